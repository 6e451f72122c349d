/*
 * Robolectric tests that drive the app's screens against canned JSON. A MockWebServer rule answers
 * each request with the file under stubs/server named by the request path. The @Before step points
 * Constants.BASE_URL at that server before any activity builds its client. Each test builds an
 * activity, waits for asynchronous loads by idling the main looper and drawing, then checks views,
 * logs and queued intents against the same stub files. Started activities are not run by
 * Robolectric: tests read the queued intent and build the next screen from it.
 */
package raj.raj.com.zdance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import raj.raj.com.zdance.main.YoutubePlayerActivity;
import raj.raj.com.zdance.utils.Constants;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class AppTest {

    @Rule
    public final MockWebServer server = new MockWebServer();

    /** Serves stubs/server on 127.0.0.1 to the app. */
    @Before
    public void serveStubs() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // The request path already starts with a slash. For example, /2/data.json maps
                    // to the file stubs/server/2/data.json.
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/server" + request.getPath()))));
                } catch (IOException e) {
                    // A missing or unreadable file becomes a 404 reply instead of an exception
                    // thrown inside the dispatcher.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Must be set before the app first builds its API client, because that client reads the
        // URL only once.
        Constants.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Idles and draws (DrawerLayout moves only then) until done, ten seconds at most. */
    static void waitUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        // A 1x1 bitmap is enough, because only the draw pass matters and not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The condition is checked before each round, so if it already holds nothing is idled.
        // Each round adds 20 ms of looper time and 20 ms of real sleep; the sleep gives
        // off-main-thread work such as network replies time to post back. On timeout it returns
        // quietly, and the caller's asserts report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
            Thread.sleep(20);
        }
    }

    /**
     * Works on any TextView subclass, including the player view, and throws ClassCastException for
     * other view types.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the list even if the wait times out, leaving the caller's asserts to fail.
     */
    private static RecyclerView shownList(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        waitUntil(activity, () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    private static JsonElement stub(String path) throws IOException {
        // Reads the same file the server serves, so the expectations follow the stub data. The
        // path is relative to the working directory.
        return new JsonParser().parse(new FileReader("stubs/server/" + path));
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        // Only peeks, so a later getNextStartedActivity still returns this same intent.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheAnimatedSplashThenStartsMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the package's launch intent, so the next assertion also checks that the
        // launcher entry is the splash.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        assertTrue(splash.logoImage.getAnimation() instanceof ScaleAnimation && splash.zoomIn.hasStarted());
        assertTrue(splash.textMsg.getAnimation() instanceof TranslateAnimation && splash.slideUp.hasStarted());

        // Two seconds of looper time, by which the splash must have queued the main screen and
        // begun finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listsEveryCategoryOfTheDataHost() throws Exception {
        MainActivity activity = startMain();
        RecyclerView list = shownList(activity, R.id.category_recycler);
        // The loading shimmer is hidden once the categories are shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        JsonArray types = stub("zumba_type.json").getAsJsonObject().getAsJsonArray("zumbaTypes");
        assertEquals(types.size(), list.getAdapter().getItemCount());
        // keys and ids are parallel arrays: the value of keys[k] must appear in the view ids[k].
        // For example, "rating" is shown in cat_rating.
        String[] keys = {"name", "member", "rating", "totalVideos", "desc"};
        int[] ids = {R.id.cat_name, R.id.cat_member, R.id.cat_rating, R.id.video_count, R.id.desc_txt};
        for (int i = 0; i < types.size(); i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so every
            // category must fit on the h720dp screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (int k = 0; k < keys.length; k++) {
                assertEquals(types.get(i).getAsJsonObject().get(keys[k]).getAsString(), text(row, ids[k]));
            }
            // The stars must match the rating text to within 0.01. For example, the text "4.5"
            // requires a bar rating of 4.5.
            assertEquals(Float.parseFloat(text(row, R.id.cat_rating)), ((RatingBar) row.findViewById(R.id.cat_rating_bar)).getRating(), 0.01f);
        }
    }

    @Test
    public void anUnreachableHostIsLoggedAndTheShimmerStops() throws Exception {
        // With the server down, every request is refused.
        server.shutdown();
        MainActivity activity = startMain();
        // Waits for the first entry under the tag "test", whose message must name the
        // ConnectException.
        waitUntil(activity, () -> !ShadowLog.getLogsForTag("test").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("test").get(0).msg.contains("ConnectException"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        // On failure the list is GONE, not merely empty.
        assertEquals(View.GONE, activity.findViewById(R.id.category_recycler).getVisibility());
    }

    @Test
    public void homeAndBackCloseAnOpenDrawerThenBackLeaves() throws Exception {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation shows the drawer at once. The nav_camera action below must
        // then close it without starting any screen, and closing moves only while drawing, hence
        // the wait.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_camera, 0);
        waitUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(activity).getNextStartedActivity());

        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open only closes the drawer and keeps the activity.
        activity.onBackPressed();
        waitUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START) || activity.isFinishing());
        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsRateShareAndAboutUs() {
        MainActivity activity = startMain();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_gallery, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=raj.raj.com.zdance", rate.getAction() + " " + rate.getDataString());

        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps a plain-text ACTION_SEND in a chooser, and the inner intent travels as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "text/plain", chooser.getAction() + send.getAction() + send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=raj.raj.com.zdance"));

        menu.performIdentifierAction(R.id.nav_send, 0);
        assertEquals(AboutUs.class.getName(), started(activity));
        // started only peeked, so getNextStartedActivity yields the same AboutUs intent to build
        // the screen from.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(aboutUs.getString(R.string.about_us_text), text(aboutUs.getWindow().getDecorView(), R.id.about_text));
    }

    @Test
    public void tappingTheSecondCategoryListsItsVideos() throws Exception {
        MainActivity main = startMain();
        // Adapter position 1 is the second category row.
        View second = shownList(main, R.id.category_recycler).findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        ZumbaApplication app = (ZumbaApplication) ZumbaApplication.getAppContext();
        // The tap must store id "2" and the row's name in the application before AllVideos starts.
        // Joining the two values checks both at once.
        assertEquals("2" + text(second, R.id.cat_name), app.getId() + app.getCatName());
        assertEquals(AllVideos.class.getName(), started(main));

        AllVideos videos = Robolectric.buildActivity(AllVideos.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The videos screen takes its action bar title from the stored category name.
        assertEquals(app.getCatName(), videos.getSupportActionBar().getTitle());
        RecyclerView list = shownList(videos, R.id.videos_recycler);
        // takeRequest blocks until a request has been recorded. The first one, the main screen's
        // category load, is discarded so the next one is the videos request.
        server.takeRequest();
        // Videos for a category come from /<id>/data.json, here with id 2.
        assertEquals("/2/data.json", server.takeRequest().getPath());
        JsonArray data = stub("2/data.json").getAsJsonArray();
        assertEquals(data.size(), list.getAdapter().getItemCount());
        // Assumes child views are in adapter order, so child 1 shows the second entry's title.
        assertEquals(data.get(1).getAsJsonObject().get("title").getAsString(), text(list.getChildAt(1), R.id.video_title));
        shadowOf(videos).clickMenuItem(android.R.id.home);
        assertTrue(videos.isFinishing());
    }

    @Test
    public void tappingAVideoHandsItsIdToThePlayer() throws Exception {
        ((ZumbaApplication) ZumbaApplication.getAppContext()).setId("1");
        // With id "1" set directly, no tap is needed; AllVideos then loads that category's videos.
        AllVideos videos = Robolectric.buildActivity(AllVideos.class).setup().get();
        // Tapping the second video row must hand its id on in the intent.
        shownList(videos, R.id.videos_recycler).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(YoutubePlayerActivity.class.getName(), started(videos));
        Intent play = shadowOf(videos).getNextStartedActivity();
        String id = "zdBasics002";
        assertEquals(id, play.getStringExtra("video_id"));

        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, play).setup().get();
        // YouTubePlayerView here is a TextView whose loadVideo sets its text to "Video " plus the
        // id, so reading that text shows which id the player received.
        assertEquals("Video " + id, text(player.getWindow().getDecorView(), R.id.youtube_player_view));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
