/*
 * Shows the splash layout, then after a fixed delay opens the home screen and closes itself. The
 * pending start is dropped if the splash is destroyed first.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashscreenActivityDpMaker extends AppCompatActivity {

    /**
     * The delay is in milliseconds: 3000 gives three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_dpmaker);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(SplashscreenActivityDpMaker.this, MainActivityDpMaker.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from the home screen
                // does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends cancels the pending start of the home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
