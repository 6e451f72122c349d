/*
 * Home screen that loads the dance categories through the application's API service, showing a
 * shimmer placeholder until the request ends, and hosts a navigation drawer and an interstitial
 * ad. The response arrives as a ZumbaCategory: onNext only keeps its type list, and onComplete
 * hands that list to a CategoryAdapter, whose row clicks open the category's videos. Drawer items
 * open the store listing, a share chooser or the AboutUs screen. The request is tracked in a
 * CompositeDisposable that onDestroy releases.
 */
package raj.raj.com.zdance;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import raj.raj.com.zdance.adapter.CategoryAdapter;
import raj.raj.com.zdance.model.ZumbaCategory;
import raj.raj.com.zdance.model.ZumbaType;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Written by onNext and read by onComplete, so it holds the last list emitted.
     */
    private List<ZumbaType> zumbaTypeList;
    private CategoryAdapter categoryAdapter;
    private RecyclerView categoryRecycler;
    private ZumbaApplication zumbaApplication;

    ShimmerFrameLayout shimmerFrameLayout;

    private InterstitialAd mInterstitialAd;
    private CompositeDisposable compositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        zumbaApplication = (ZumbaApplication) ZumbaApplication.getAppContext();
        // The request starts before the toolbar and drawer are set up. Its callbacks are delivered
        // on the main thread, so none can run until onCreate has returned.
        fetchData();

        // initialize ad
        MobileAds.initialize(this, getResources().getString(R.string.iner_ad_unit_id1));
        // The interstitial is created and loaded once per activity instance, and onBackPressed
        // reuses this same object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.iner_ad_unit_id2));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a category request that has not finished, so its callbacks never reach this
        // destroyed screen's views.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mInterstitialAd.show();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the drawer is open, back only closes it; otherwise the default handling finishes
        // the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            mInterstitialAd.show();
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            mInterstitialAd.show();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();



        if (id == R.id.nav_camera) {

        } else if (id == R.id.nav_gallery) {
            // Opens this app's store listing through the market: scheme. If no installed activity
            // handles that scheme, ActivityNotFoundException is caught, nothing opens, and the
            // drawer still closes below.
            Intent rate = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=raj.raj.com.zdance"));
            try {
                startActivity(rate);
            } catch (ActivityNotFoundException e) {
            }
        } else if (id == R.id.nav_share) {
            // Sends a plain-text recommendation carrying the store link through a chooser; any
            // exception while launching it is swallowed.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Haryanvi Tadka");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=raj.raj.com.zdance");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_send) {
            startActivity(new Intent(this, AboutUs.class));

        }

        // Reached after every branch that returns normally, including ids with no branch, so the
        // drawer closes and the selection is reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void fetchData() {
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(zumbaApplication.getApiService().getAllCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ZumbaCategory>() {
                    @Override
                    public void onNext(ZumbaCategory zumbaCategory) {
                        Log.e("test", zumbaCategory.getZumbaTypes().toString());
                        // Only stores the list; the view is built once in onComplete, so an
                        // emission that is not followed by completion is never shown.
                        zumbaTypeList = zumbaCategory.getZumbaTypes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("test", "" + e);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.INVISIBLE);
                        Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        // setCategoryRecycler is what assigns categoryRecycler, so it has to run
                        // before the visibility change two lines below.
                        setCategoryRecycler(zumbaTypeList);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.INVISIBLE);
                        categoryRecycler.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Builds a vertical, non-reversed list with a new CategoryAdapter that wraps the given list
     * directly.
     */
    private void setCategoryRecycler(List<ZumbaType> list) {
        categoryRecycler = findViewById(R.id.category_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        categoryAdapter = new CategoryAdapter(this, list);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

    }

}
