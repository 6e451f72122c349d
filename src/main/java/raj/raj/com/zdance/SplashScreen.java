/*
 * Splash screen that zooms in the logo and slides up the message text. After 2000 ms it opens
 * MainActivity and finishes itself.
 */
package raj.raj.com.zdance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    ImageView logoImage;
    TextView textMsg;
    Animation zoomIn, slideUp;
    private static int SPLASH_SCREEN_TIME_OUT = 2000;
    /**
     * Created while the activity is constructed on the main thread, so the delayed launch also
     * runs on the main thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        logoImage = findViewById(R.id.imageLogo);
        textMsg = findViewById(R.id.msgText);

        zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);

        logoImage.startAnimation(zoomIn);
        textMsg.startAnimation(slideUp);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent startAppIntent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(startAppIntent);
                // Finishing removes the splash from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        }, SPLASH_SCREEN_TIME_OUT);


    }

    @Override
    protected void onDestroy() {
        // Dropping the pending Runnable stops MainActivity from being launched when the splash is
        // destroyed before the delay ends, for example on a back press.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
