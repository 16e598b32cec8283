/*
 * Runs the home screen. It asks for runtime permissions where the platform needs them, shows a
 * banner ad, and keeps an interstitial ad loaded in the background. The Start and My Creation
 * buttons each play a beep, open their screen and show the interstitial if one is ready. Back
 * never leaves directly: it opens an exit dialog with a native ad and choices to quit, rate or
 * stay.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainActivityDpMaker extends AppCompatActivity {

    ImageView btnStart,btnMyCreation,btnexit,btnMore;
    Dialog dialog;
    RuntimePermissionHelper runtimePermissionHelper;
    LinearLayout adlayout;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    // Each click makes its own player for the beep, which frees itself once the beep has played.
    final MediaPlayer.OnCompletionListener releaseOnCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dpmaker);
        /*************** Runtime permissions code *****************/
        if (Build.VERSION.SDK_INT >= 23){
            runtimePermissionHelper= RuntimePermissionHelper.getInstance(this);
            if(!runtimePermissionHelper.isAllPermissionAvailable()) {
                runtimePermissionHelper.setActivity(this);
                runtimePermissionHelper.requestPermissionsIfDenied();
            }
        }
        adlayout = (LinearLayout) findViewById(R.id.Ladview);
        // The smart banner is built in code and added to the Ladview layout before its ad is
        // requested.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adlayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial must exist before either click handler runs, because both call isLoaded
        // on it.
        InterstitialAdmob();

        btnStart =(ImageView)findViewById(R.id.btnStart);
        btnMyCreation =(ImageView) findViewById(R.id.btnMyCreation);

        /******************** Start click ************************/
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new screen opens at once. The interstitial appears over it only if it has
                // already finished loading, and a click never waits for it.
                final MediaPlayer mp = MediaPlayer.create(MainActivityDpMaker.this, R.raw.beep40);
                mp.setOnCompletionListener(releaseOnCompletion);
                mp.start();
                Intent i = new Intent(MainActivityDpMaker.this, LogoEditorActivityDpMaker.class);
                startActivity(i);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
        /******************** MyCreation click ************************/
        btnMyCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MediaPlayer mp = MediaPlayer.create(MainActivityDpMaker.this, R.raw.beep40);
                mp.setOnCompletionListener(releaseOnCompletion);
                mp.start();
                // Same order as Start: beep, open the saved images screen, then show the
                // interstitial only if it is ready.
                Intent i = new Intent(MainActivityDpMaker.this, MyCreationActivtyDpMaker.class);
                startActivity(i);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

    }
    /**
     * Creates the interstitial and requests its first ad. Closing a shown ad triggers a new
     * request, so one is usually ready by the next click.
     */
    public void  InterstitialAdmob()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(GlobalDpMaker.ADMOB_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    /**
     * A fresh default request is built each time because one is needed after every close.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    //Dialog for Exit Application From Back Button

    public void dialogback(Context context) {
        final String packageName = context.getPackageName();
        dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.down_exitdialog_dpmaker);
        NativeExpressAdView adView = (NativeExpressAdView)dialog. findViewById( R.id.adViewnative);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        dialog.show();
        LinearLayout btnok=(LinearLayout) dialog.findViewById(R.id.layout_yes);
        LinearLayout btnrate=(LinearLayout) dialog.findViewById(R.id.layoutrateus);
        LinearLayout btnNo=(LinearLayout) dialog.findViewById(R.id.layout_no);
        btnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Quit sends the user to the launcher home screen, then closes the dialog and this
                // activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        btnrate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tries the store app's market link first. If no app can handle it, the same page
                // opens through the web URL.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + packageName)));

                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stay just closes the dialog and leaves the home screen as it was.
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        // Back always goes through the exit dialog instead of finishing the activity.
        dialogback(this);
    }
}
