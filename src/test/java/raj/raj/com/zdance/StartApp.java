/*
 * Runs the app headlessly, the way a launcher would, and prints what the home screen lists. It
 * starts the splash from the package's launch intent and advances the looper two seconds so the
 * splash queues the main screen. It then builds that screen from the queued intent, waits for the
 * category list to fill, and prints each row's fields separated by " | ". The waiting and text
 * reading come from AppTest's helpers. Unlike AppTest, it leaves Constants.BASE_URL unchanged, so
 * the data comes from whatever host that constant names by default.
 */
package raj.raj.com.zdance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The app's start, not a test: see the README. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Builds whichever activity the intent's component names, so the same helper starts the splash
     * and then the main screen.
     */
    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout, so app logs such as a failed connection appear
        // beside the printed rows.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity main = start(shadowOf(splash).getNextStartedActivity());

        RecyclerView list = main.findViewById(R.id.category_recycler);
        // Returns on the first child, or after the wait times out; the assertion then fails with a
        // hint when no category arrived.
        AppTest.waitUntil(main, () -> list.getChildCount() > 0);
        assertTrue("no category came; is stubs/server served?", list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Prints the rating before the member count, an order that differs from AppTest's key
            // list.
            for (int id : new int[] {R.id.cat_name, R.id.cat_rating, R.id.cat_member, R.id.video_count, R.id.desc_txt}) {
                System.out.print(AppTest.text(list.getChildAt(i), id) + " | ");
            }
            System.out.println();
        }
    }
}
