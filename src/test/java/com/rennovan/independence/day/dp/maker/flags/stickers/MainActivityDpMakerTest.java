/*
 * Robolectric tests for the home screen. They cover the storage permission request made as home
 * starts, and the ad setup on the screens that carry ads. They also cover the beep and navigation
 * of the two home buttons, and the exit dialog with its rate link and web fallback. Each test sets
 * the grants it needs on the application shadow before building its own activity, because the
 * request happens during setup.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDpMakerTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * setup runs create, start and resume, so anything home does on starting, such as asking for
     * permissions, has already happened when this returns.
     */
    private MainActivityDpMaker home() {
        return Robolectric.buildActivity(MainActivityDpMaker.class).setup().get();
    }

    /** Home asks only for the storage permissions that are still denied. */
    @Test
    public void asksOnlyForMissingStoragePermissions() {
        // With only WRITE granted, the recorded request must hold exactly one element, READ.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivityDpMaker activity = home();
        assertArrayEquals(new String[]{READ},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void asksNothingWhenAllPermissionsAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        // With both permissions granted, no request is recorded at all.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    /** Each screen with ads adds its banner and requests an interstitial, which never loads. */
    @Test
    public void screensRequestBannerAndInterstitial() {
        // The banner's unit id comes from resources. Each screen in the loop must have an AdView
        // with that id as the first child of its Ladview layout.
        String banner = RuntimeEnvironment.getApplication().getString(R.string.banner_ad_unit_id);
        MainActivityDpMaker home = home();
        AddTextActivityDpMaker addText =
                Robolectric.buildActivity(AddTextActivityDpMaker.class).setup().get();
        LogoEditorActivityDpMaker editor =
                Robolectric.buildActivity(LogoEditorActivityDpMaker.class).setup().get();
        // The editor is not part of the banner loop; only its interstitial unit id is checked.
        for (Activity activity : new Activity[]{home, addText}) {
            LinearLayout ladview = (LinearLayout) activity.findViewById(R.id.Ladview);
            assertEquals(banner, ((AdView) ladview.getChildAt(0)).getAdUnitId());
        }
        assertEquals(GlobalDpMaker.ADMOB_ID, home.mInterstitialAd.getAdUnitId());
        assertEquals(GlobalDpMaker.ADMOB_ID, addText.mInterstitialAd.getAdUnitId());
        assertEquals(GlobalDpMaker.ADMOB_ID, editor.mInterstitialAd.getAdUnitId());
        // The interstitial has not loaded at this point, so isLoaded is false.
        assertFalse(home.mInterstitialAd.isLoaded());
    }

    /** Each home button beeps and opens its screen. */
    @Test
    public void buttonsBeepAndOpenTheirScreens() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Registers a 100 ms duration and zero preparation delay for the beep's resource Uri.
        // Without it, ShadowMediaPlayer rejects that data source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.beep40),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer in creation order, so index 0 is the Start click's beep and
        // index 1 is the My Creation click's beep; each click is expected to create its own
        // player.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        MainActivityDpMaker activity = home();

        activity.findViewById(R.id.btnStart).performClick();
        // isPlaying right after the click shows the beep was started during the click handler.
        assertTrue(players.get(0).isPlaying());
        assertEquals(LogoEditorActivityDpMaker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnMyCreation).performClick();
        assertTrue(players.get(1).isPlaying());
        assertEquals(MyCreationActivtyDpMaker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back asks; No dismisses, Rate us opens the store, Yes goes home and finishes. */
    @Test
    public void exitDialogAnswers() {
        MainActivityDpMaker activity = home();
        // Back opens the exit dialog instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_no).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Rate us first tries a market: Uri. The shadow does not check whether anything resolves
        // intents unless told to, so this start goes through.
        dialog.findViewById(R.id.layoutrateus).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());

        // Yes starts the home launcher intent (MAIN with the HOME category), closes the dialog and
        // finishes the activity.
        dialog.findViewById(R.id.layout_yes).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWhenNoStoreAppHandlesIt() {
        MainActivityDpMaker activity = home();
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market: Uri fails and the web fallback runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        // A browser that accepts VIEW with an https scheme and the DEFAULT category gives the
        // fallback link an activity to resolve to.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutrateus).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id="
                + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
    }
}
