package raj.raj.com.zdance.retrofit;

import io.reactivex.Observable;

import java.util.List;

import raj.raj.com.zdance.model.YoutubeVideoModel;
import raj.raj.com.zdance.model.ZumbaCategory;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
    @GET("zumba_type.json")
    Observable<ZumbaCategory> getAllCategory();

    /**
     * id fills the path segment. For example, 3 requests "3/data.json" relative to the Retrofit
     * base URL.
     */
    @GET("{id}/data.json")
    Observable<List<YoutubeVideoModel>> getDataById(@Path("id") int id);

}
