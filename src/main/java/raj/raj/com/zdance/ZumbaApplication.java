/*
 * Holds process-wide state for the app: a static reference to itself, set in onCreate, a lazily
 * built Retrofit client for ApiInterface, and the id and name of the chosen category. The tests
 * show a tap on a category storing both values here before the videos screen opens, and setting
 * the id directly before opening that screen.
 */
package raj.raj.com.zdance;

import android.app.Application;
import android.content.Context;

import raj.raj.com.zdance.retrofit.ApiInterface;
import raj.raj.com.zdance.utils.Constants;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZumbaApplication extends Application {

    /**
     * Set in onCreate. Until then getAppContext returns null.
     */
    private static ZumbaApplication instance;
    private ApiInterface apiService;
    private String id;
    private String catName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public ApiInterface getApiService() {
        // Built on the first call and then reused. Constants.BASE_URL is read only at that moment,
        // so changing it afterwards does not affect an existing client.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiService;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
