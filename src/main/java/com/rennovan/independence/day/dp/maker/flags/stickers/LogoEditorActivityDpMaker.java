/*
 * Lets the user pick a photo at startup, either from the camera or cropped from a chosen image,
 * then layers a frame image, drawable stickers and text stickers over it and saves the result.
 * onCreate wires every view and listener. The startup dialog launches the camera or the cropper,
 * and their results come back through onActivityResult into the image views or the sticker view.
 * Tapping a thumbnail in the horizontal strip copies it into the loadedimage1 overlay, and the
 * seek bar tints that overlay through setBrightness. An interstitial ad is loaded at creation,
 * reloaded after each close, and shown after several actions, but only when one is already loaded.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class LogoEditorActivityDpMaker extends AppCompatActivity  implements StickerIconEvent {
 
    /**
     * Grid of sticker choices inside grid_layout. It is assigned near the end of onCreate, which
     * is still before any click on btnPlus can use it.
     */
    GridView androidGridView;
    Button btnCamera, btnGallery;
    TextView btnYes, btnNo;
    /**
     * dialog is the startup camera/gallery chooser; dialog2 is the back-press confirmation,
     * rebuilt on every back press.
     */
    Dialog dialog, dialog2;
    
    /**
     * Toolbar and editor views bound in onCreate; loadImage is the loadedimage view that receives
     * the camera bitmap.
     */
    ImageView btnColor, btnSave, btnSharehome, btnbright, btnBack, btnPlus,
            loadImage,btnText;
    ImageView s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14;
    /**
     * Thumbnails in the horizontal strip; a tap copies the tapped thumbnail's current drawable
     * into the loadedimage1 overlay.
     */
    ImageView tt1,tt2,tt3,tt4,tt5,tt6,tt7,tt8,tt9,tt10,tt11,tt12,tt13,tt14,tt15;

    /**
     * linearLayoutfull's layout weight is switched between 85 (strip hidden) and 70 (strip shown);
     * layhs is the strip's container.
     */
    LinearLayout linearLayoutfull,layhs;
    HorizontalScrollView hs;
    FrameLayout grid_layout;
    /**
     * URI string of the most recent successful crop, written in onActivityResult.
     */
    String imagePath;
    /**
     * Two-state toggle for the brightness bar: 1 means the bar was just shown, and the second
     * click hides it and resets the count to 0.
     */
    int clickcount = 0;
    /**
     * Drawable resource ids filled by logos1. The same list is handed to the grid adapter and
     * indexed by the item-click handler, so a grid position maps to the same id in both places.
     */
    ArrayList<Integer> gridViewImageId = new ArrayList<>();
    ArrayList<Integer> gridViewImageId2 = new ArrayList<>();

    
    private static final String TAG = LogoEditorActivityDpMaker.class.getSimpleName();
    /**
     * Text sticker reference. onCreate builds and styles one, and each text result in
     * onActivityResult replaces it with a fresh sticker that is added to stickerView.
     */
    private TextSticker sticker;
    public StickerView stickerView;
    /**
     * Request code for the camera intent. It must differ from the add-text code 2 because
     * onActivityResult switches on these codes.
     */
    private static final int CAMERA_REQUEST = 3;
    /**
     * Request code passed to the storage permission request at the end of onCreate.
     */
    public static final int PERM_RQST_CODE = 110;
    /**
     * Created by InterstitialAdmob before any listener can run, because every show site calls
     * isLoaded on it without a null check.
     */
    InterstitialAd mInterstitialAd;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_editor_dpmaker);
        // Runs first so mInterstitialAd exists before the click listeners below can dereference
        // it.
        InterstitialAdmob();
        // Opens the non-cancelable chooser at once, so the user must choose camera or gallery
        // before editing.
        mainCustomDialog(this);
        final SeekBar sb_value = (SeekBar)findViewById(R.id.sb_value);
        // Set before the listener is attached, so this starting value applies no filter; the
        // overlay is tinted only once the user moves the bar.
        sb_value.setProgress(125);
        sb_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Looked up on each change. The filter from setBrightness replaces any earlier
                // one, so the tint reflects only the latest progress.
                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setColorFilter(setBrightness(progress));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Fills gridViewImageId before btnPlus can build an adapter over it.
        logos1();

        ImageView shareImage=(ImageView)findViewById(R.id.btnSharehome);
        shareImage.setVisibility(View.VISIBLE);

        

        btnbright = (ImageView) findViewById(R.id.btnbright);

       

        btnText = (ImageView) findViewById(R.id.btnText);
       

        btnColor = (ImageView) findViewById(R.id.btnColor);        
        btnSharehome = (ImageView) findViewById(R.id.btnSharehome);
        // Same view as shareImage above, so this later call wins and the share button ends up
        // invisible.
        btnSharehome.setVisibility(View.INVISIBLE);
 

        btnSave = (ImageView) findViewById(R.id.btnSave);
       
        btnBack = (ImageView) findViewById(R.id.btnBack);
        
        btnPlus = (ImageView) findViewById(R.id.btnemoji);
        loadImage = (ImageView) findViewById(R.id.loadedimage);

        layhs = (LinearLayout) findViewById(R.id.linearLayoutHs);


        tt1 = (ImageView) findViewById(R.id.tt1);
        tt2 = (ImageView) findViewById(R.id.tt2);
        tt3 = (ImageView) findViewById(R.id.tt3);
        tt4 = (ImageView) findViewById(R.id.tt4);
        tt5 = (ImageView) findViewById(R.id.tt5);
        tt6 = (ImageView) findViewById(R.id.tt6);
        tt7 = (ImageView) findViewById(R.id.tt7);
        tt8 = (ImageView) findViewById(R.id.tt8);
        tt9 = (ImageView) findViewById(R.id.tt9);
        tt10 = (ImageView) findViewById(R.id.tt10);
        tt11 = (ImageView) findViewById(R.id.tt11);
        tt12 = (ImageView) findViewById(R.id.tt12);
        tt13 = (ImageView) findViewById(R.id.tt13);
        tt14 = (ImageView) findViewById(R.id.tt14);
        tt15 = (ImageView) findViewById(R.id.tt15);

        btnbright.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Each click advances the count. The first click shows the bar, and the second
                // hides it and returns the count to 0.
                clickcount = clickcount + 1;
                if (clickcount == 1) {
                    sb_value.setVisibility(View.VISIBLE);
                } else if (clickcount == 2) {
                    sb_value.setVisibility(View.GONE);
                    clickcount = 0;
                }
            }
        });

        // Shows the tapped frame over the photo: it shrinks the main area to weight 85, copies the
        // thumbnail into loadedimage1, hides the strip and shows an ad if one is ready.
        tt1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Height 0 with weight 85 lets the parent LinearLayout size this area from its
                // weight share rather than its content.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                // linearLayoutfull is assigned later in onCreate, but this line only runs on a
                // click, after onCreate has finished and set the field.
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt1.getDrawable());
                // Only tt1 resets its own alpha to fully opaque; the other thumbnail handlers skip
                // this step.
                tt1.setImageAlpha(255);
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        // tt2 through tt15 repeat tt1's steps with their own drawable, apart from the alpha reset.
        tt2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt2.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt3.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt4.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt5.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);


                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt5.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt6.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt6.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt7.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);


                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt7.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt8.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);


                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt8.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // Assigned after the listeners above are created, which is fine because they only read the
        // field when clicked.
        linearLayoutfull = (LinearLayout) findViewById(R.id.linearLayoutfull);




        tt9.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt9.getDrawable());
                layhs.setVisibility(View.GONE);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        tt10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt10.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        tt11.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt11.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt12.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt13.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt13.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);


                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt14.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        tt15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        85
                );
                linearLayoutfull.setLayoutParams(param);

                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage1);
                imag2.setVisibility(View.VISIBLE);
                imag2.setImageDrawable(tt15.getDrawable());
                layhs.setVisibility(View.GONE);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });


        // Overlay container for the sticker grid; btnPlus shows it and a grid item click hides it
        // again.
        grid_layout = (FrameLayout) findViewById(R.id.grid_layout);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // sticker control icons: delete, zoom and flip
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        // Each corner icon gets a library event: delete at the left top, zoom at the right bottom
        // and horizontal flip at the right top.
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.WHITE);
        // Unlocked so stickers respond to touch for moving and the icon actions.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // Styled template text sticker. It is not added to stickerView here; only stickers built
        // from AddTextActivityDpMaker results are added.
        sticker = new TextSticker(this);
        sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.sticker_transparent_background));
        sticker.setText("Hello, world!");
        sticker.setTextColor(Color.WHITE);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        // Every callback only logs. onActionUp below also calls onStickerZoomFinished through this
        // listener, so it logs there too.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });

     



        // start actviity add text
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Request code 2 must match case 2 in onActivityResult, which turns the returned
                // extras into a text sticker.
                Intent i = new Intent(
                        LogoEditorActivityDpMaker.this,
                        AddTextActivityDpMaker.class);
                startActivityForResult(i, 2);
                // The ad is shown right after the text activity is started, so it can appear while
                // that activity opens.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                grid_layout.setVisibility(View.VISIBLE);
                // A new adapter is built on every click over the same shared id list; positions
                // stay valid as long as the list is not changed between opening the grid and
                // tapping it.
                CustomAdapter1DpMaker adapterViewAndroid = new CustomAdapter1DpMaker(
                        LogoEditorActivityDpMaker.this, gridViewImageId);
                androidGridView.setAdapter(adapterViewAndroid);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Hides the brightness bar before saving.
                sb_value.setVisibility(View.GONE);

                // A null file takes the else branch, which only shows a toast and leaves the
                // editor open.
                File file = FileUtilDpMaker.getNewFile(
                        LogoEditorActivityDpMaker.this,
                        "Sticker");
                // On success the sticker view is written to the file and MyCreationActivtyDpMaker
                // is opened without finishing this activity.
                if (file != null) {
                    stickerView.save(file);

                    Toast.makeText(LogoEditorActivityDpMaker.this, "Image saved successfully ", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(LogoEditorActivityDpMaker.this, MyCreationActivtyDpMaker.class);
                    startActivity(i);
                } else {
                    Toast.makeText(LogoEditorActivityDpMaker.this, "the file is null",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // startActivity alone leaves this editor on the back stack underneath
                // MainActivityDpMaker.
                Intent i = new Intent(LogoEditorActivityDpMaker.this, MainActivityDpMaker.class);
                startActivity(i);
            }
        });
        hs = (HorizontalScrollView) findViewById(R.id.hs);

        androidGridView = (GridView) findViewById(R.id.grid_item1);
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                grid_layout.setVisibility(View.GONE);
                // position indexes gridViewImageId, the list backing the adapter, so the added
                // sticker matches the tapped cell. Each tap adds another DrawableSticker, even for
                // the same image.
                final Drawable drawable = ContextCompat.getDrawable(
                        LogoEditorActivityDpMaker.this,
                        gridViewImageId.get(position));
                stickerView.addSticker(new DrawableSticker(drawable));

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        // Shows the strip again and sets the main area to weight 70, which frees room for the
        // strip, the reverse of the weight-85 thumbnail handlers.
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                layhs.setVisibility(View.VISIBLE);
                hs.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0,
                        70
                );
                linearLayoutfull.setLayoutParams(param);

            }
        });



        // If either storage permission is missing, the request is made for WRITE_EXTERNAL_STORAGE
        // only. requestPermissions is asynchronous, so onCreate returns without waiting for the
        // answer.
        if (ActivityCompat.checkSelfPermission(this
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this
                , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PERM_RQST_CODE);
        }

    }

    /**
     * Handles three result kinds: the cropper's code in the if block, and then the add-text code 2
     * and CAMERA_REQUEST in the switch.
     */
    @Override public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the switch, since the cropper's request code is the library's constant
        // and not one of this class's codes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled or failed crop leaves the displayed photo and imagePath unchanged.
            if (resultCode == RESULT_OK) {
                ImageView imag2 = (ImageView) findViewById(R.id.loadedimage);
                imag2.setImageURI(result.getUri());
                // Keeps the cropped image's URI as a string alongside showing it in the
                // loadedimage view.
                imagePath = result.getUri().toString();
            }

        }

        switch (requestCode)
        {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // Extras come from AddTextActivityDpMaker. A missing style falls back to
                    // font14.TTF and a missing color to white; message is used as returned.
                    String color = data.getStringExtra("color");
                    String message = data.getStringExtra("msg");
                    String style = data.getStringExtra("style");
                    if (style == null) {
                        style = "font14.TTF";
                    }
                    if (color == null) {
                        color = "#ffffff";
                    }
                    // style is a path inside the app's assets. createFromAsset throws if no such
                    // font file exists.
                    Typeface tf = Typeface.createFromAsset(getAssets(), style);
                    sticker = new TextSticker(this);
                    sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.sticker_transparent_background));
                    sticker.setText(message);
                    // parseColor accepts forms like "#ffffff"; an unparsable string throws
                    // IllegalArgumentException, which would crash this callback.
                    sticker.setTextColor(Color.parseColor(color));
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    sticker.setTypeface(tf);
                    stickerView.addSticker(sticker);

                }
                break;
            case CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // With no output URI on the capture intent, the camera returns a small bitmap
                    // under the "data" extra, and that is what the loadedimage view shows.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    loadImage.setImageBitmap(photo);
                }
                break;
        }
    }
    

    
    /**
     * Builds the chooser with no title, shows it, then sets its layout and binds the buttons from
     * it. btnYes and btnNo are looked up here but given listeners only in onBackDialog.
     */
    public void mainCustomDialog(final LogoEditorActivityDpMaker context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.my_dialog_dpmaker);

        btnCamera = (Button) dialog.findViewById(R.id.btnCamera);
        btnGallery = (Button) dialog.findViewById(R.id.btnGallery);
        btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        btnNo = (TextView) dialog.findViewById(R.id.btnNo);

        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // No source URI is given, so the cropper first lets the user pick an image. It is
                // started against this activity, so its result arrives in onActivityResult's crop
                // branch.
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON) // enable image guidlines
                        .start(LogoEditorActivityDpMaker.this);
                // Dismissed right after the launch; the chooser is not shown again if the user
                // backs out of the picker.
                dialog.dismiss();

            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The result returns under CAMERA_REQUEST and is shown in loadImage.
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                dialog.dismiss();
            }
        });

    }
    /**
     * Each call makes a new dialog and overwrites dialog2, btnYes and btnNo. Yes opens
     * MainActivityDpMaker without dismissing the dialog or finishing this activity; No only
     * dismisses it.
     */
    public void onBackDialog(final LogoEditorActivityDpMaker context) {
        dialog2 = new Dialog(context);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog2.show();
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.on_back_dialog_dpmaker);

        btnYes = (TextView) dialog2.findViewById(R.id.btnYes);
        btnNo = (TextView) dialog2.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {

                Intent i = new Intent(LogoEditorActivityDpMaker.this, MainActivityDpMaker.class);
                startActivity(i);

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    /**
     * Appends 30 ids in grid order, with bg22 at positions 1 and 21, so both of those cells add
     * the same sticker. It appends without clearing, so a second call would double the list.
     */
    public void logos1(){
 

        gridViewImageId.add(R.drawable.bg1);
        gridViewImageId.add(R.drawable.bg22);
        gridViewImageId.add(R.drawable.bg3);
        gridViewImageId.add(R.drawable.bg4);
        gridViewImageId.add(R.drawable.bg5);
        gridViewImageId.add(R.drawable.bg6);
        gridViewImageId.add(R.drawable.bg7);
        gridViewImageId.add(R.drawable.bg8);
        gridViewImageId.add(R.drawable.bg9);
        gridViewImageId.add(R.drawable.bg10);
        gridViewImageId.add(R.drawable.bg11);
        gridViewImageId.add(R.drawable.bg12);
        gridViewImageId.add(R.drawable.bg13);
        gridViewImageId.add(R.drawable.bg14);
        gridViewImageId.add(R.drawable.bg15);
        gridViewImageId.add(R.drawable.bg16);
        gridViewImageId.add(R.drawable.bg17);
        gridViewImageId.add(R.drawable.bg18);
        gridViewImageId.add(R.drawable.bg19);
        gridViewImageId.add(R.drawable.bg20);
        gridViewImageId.add(R.drawable.bg21);
        gridViewImageId.add(R.drawable.bg22);
        gridViewImageId.add(R.drawable.bg23);
        gridViewImageId.add(R.drawable.bg24);
        gridViewImageId.add(R.drawable.bg25);
        gridViewImageId.add(R.drawable.bg26);

        gridViewImageId.add(R.drawable.bg27);
        gridViewImageId.add(R.drawable.bg28);
        gridViewImageId.add(R.drawable.bg29);
        gridViewImageId.add(R.drawable.bg30);

    }

    /**
     * StickerIconEvent callback: a touch-down needs no action, while move and up carry the work.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Each move event lets the sticker view scale and rotate the current sticker from the
        // touch position.
        stickerView.zoomAndRotateCurrentSticker(event);
    }
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            // On release, the listener is told the zoom finished, but only when one is set; here
            // that is the logging listener from onCreate.
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }

    /**
     * Back never closes the editor directly; it always routes through the confirmation dialog.
     */
    @Override public void onBackPressed() {
        onBackDialog(LogoEditorActivityDpMaker.this);

    }

    /**
     * Maps seek bar progress to a tint, with 100 as the neutral point where alpha is 0 on both
     * branches. Integer division truncates: 150 gives (50*255)/100 = 127, and 40 gives
     * (60*255)/100 = 153.
     */
    public static PorterDuffColorFilter setBrightness(int progress)
    {

        PorterDuffColorFilter filter;
        if(progress >= 100)
        {
            int value = (progress-100)*255/100;
            // At 100 or above, a green (0x66) color is composited over every pixel with SRC_OVER,
            // so transparent areas get tinted too, with strength growing as progress rises.
            filter = new PorterDuffColorFilter(Color.argb(value,0, 0x66, 0), PorterDuff.Mode.SRC_OVER);
        }
        else
        {
            int value = (100-progress)*255/100;
            // Below 100, black is drawn with SRC_ATOP, which darkens only where the image has
            // coverage and leaves transparent pixels clear. Lower progress gives a darker result,
            // up to alpha 255 at 0.
            filter = new PorterDuffColorFilter(Color.argb(value,0,0,0), PorterDuff.Mode.SRC_ATOP);
        }

        return filter;
    }

   

    /**
     * Sets the unit id from GlobalDpMaker.ADMOB_ID and starts the first load. Shows elsewhere are
     * skipped until a load completes.
     */
    public void InterstitialAdmob() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(
                GlobalDpMaker.ADMOB_ID);
        // Reloading on close means each shown ad is followed by a fresh request, so later isLoaded
        // checks can succeed again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and loads in the background; isLoaded stays false until that
        // finishes.
        mInterstitialAd.loadAd(adRequest);
    }
}
