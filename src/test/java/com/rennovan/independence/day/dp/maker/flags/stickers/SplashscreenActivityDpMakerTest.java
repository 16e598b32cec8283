/*
 * Checks that the manifest's launcher activity is the splash screen, that it shows the app name,
 * and that it hands over to home only after its delay. Time is advanced in two steps on
 * Robolectric's paused main looper.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityDpMakerTest {

    /** The manifest's launcher shows the splash, and after 3 s it hands over to home. */
    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        // The launch intent comes from the package manager, so the manifest's launcher entry is
        // what gets tested, not a hard-coded class name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplashscreenActivityDpMaker.class, splash.getClass());
        // The first child of the content frame is the TextView that must show the app name.
        TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());

        // At 2.9 s nothing has started. Another 200 ms brings the total to 3.1 s, past the 3 s
        // delay, so home starts and the splash finishes.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityDpMaker.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
