/*
 * Plays one YouTube video, whose ID arrives as the "video_id" intent extra, and loads an
 * interstitial ad alongside it. onCreate inflates the layout, starts the ad request, stores the ID
 * in videoID and then initializes the player view. The player's initialization listener reads
 * videoID later, so the field must be set before initializeYoutubePlayer runs. mInterstitialAd is
 * shared by the ad listener set in onCreate and by onBackPressed.
 */
package raj.raj.com.zdance.main;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import raj.raj.com.zdance.R;
import raj.raj.com.zdance.utils.Constants;

public class YoutubePlayerActivity extends YouTubeBaseActivity{
    private static final String TAG = YoutubePlayerActivity.class.getSimpleName();

    private YouTubePlayerView youTubePlayerView;
    private String videoID;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player_activity);

        MobileAds.initialize(this, getResources().getString(R.string.iner_ad_unit_id1));
        mInterstitialAd = new InterstitialAd(this);
        // MobileAds is initialized with one string resource, while the interstitial takes a second
        // one as its ad unit ID.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.iner_ad_unit_id2));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // getStringExtra gives null when the extra is absent; the value is used only once the
        // player has finished initializing.
        videoID = getIntent().getStringExtra("video_id");
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        initializeYoutubePlayer();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdLeftApplication() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        mInterstitialAd.show();

       // The activity is closed with finish() directly, without calling super.onBackPressed().
       finish();
    }

    /**
     * Initialization is asynchronous: the listener is later called with either a ready player or a
     * failure result.
     */
    private void initializeYoutubePlayer() {
        youTubePlayerView.initialize(Constants.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                // When wasRestored, the player restored its previous state itself, so a video is
                // loaded only on a fresh player.
                if (!wasRestored) {

                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        youTubePlayer.loadVideo(videoID);

                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // On failure the error is only logged, and the activity stays open without a
                // video.
                Log.e(TAG, "Youtube Player View initialization failed");
            }
        });
    }
}
