/*
 * Shows the videos of one category. onCreate reads the category id and name stored on the
 * ZumbaApplication before this screen starts, puts the name in the action bar and requests that
 * id's videos from the application's API service. The request runs on an IO thread and its
 * callbacks run on the main thread: onNext builds the list, and onComplete or onError hides the
 * shimmer placeholder. The subscription lives in a CompositeDisposable that onDestroy disposes.
 */
package raj.raj.com.zdance;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import raj.raj.com.zdance.adapter.YoutubeVideoAdapter;
import raj.raj.com.zdance.model.YoutubeVideoModel;

public class AllVideos extends AppCompatActivity {

    YoutubeVideoAdapter youtubeVideoAdapter;
    RecyclerView recyclerView;
    private ZumbaApplication zumbaApplication;
    ShimmerFrameLayout shimmerFrameLayout;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_videos);

        // The id and name come from shared application state, not from the launching Intent, so
        // whoever starts this screen sets them first.
        zumbaApplication = (ZumbaApplication) ZumbaApplication.getAppContext();

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);

        getSupportActionBar().setTitle(zumbaApplication.getCatName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // The stored id is a String; parseInt turns "12" into 12 and throws NumberFormatException
        // for anything that is not a decimal integer.
        fetchData(Integer.parseInt(zumbaApplication.getId()));


    }

    private void fetchData(int id) {
        // A new container is made for each fetch, and onDestroy disposes whichever one this field
        // holds.
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(zumbaApplication.getApiService().getDataById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<YoutubeVideoModel>>() {
                    @Override
                    public void onNext(List<YoutubeVideoModel> youtubeVideoModels) {
                        // Each emission rebuilds the recycler with a fresh adapter over the
                        // emitted list.
                        setUpRecyclerView(youtubeVideoModels);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("test", "" + e);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.INVISIBLE);
                        Toast.makeText(AllVideos.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.INVISIBLE);
                        // recyclerView is assigned only inside setUpRecyclerView, so it is
                        // non-null here only after onNext has run at least once.
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void setUpRecyclerView(List<YoutubeVideoModel> youtubeVideoModels) {
        recyclerView = findViewById(R.id.videos_recycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        youtubeVideoAdapter = new YoutubeVideoAdapter(this, youtubeVideoModels);
        recyclerView.setAdapter(youtubeVideoAdapter);
        youtubeVideoAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight so that no callback touches views of a
        // destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's Up arrow behaves exactly like the back button; returning true marks the
        // event handled.
        onBackPressed();
        return true;
    }
}
