/*
 * Lets the user type a line of text, style it with one of thirty bundled fonts and a colour, and
 * hand it back to the calling activity as a result. onCreate wires everything: it loads a banner
 * and an interstitial ad, draws each of thirty preview labels in its own asset font and attaches
 * click listeners. A tapped preview applies its font to edtText and records the asset path in
 * fontName, and the colour picker's OK button records the colour. Fields shared by the listeners
 * carry these choices until Done puts them into the result Intent under "color", "msg" and "style"
 * and finishes.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.TextSticker;

public class AddTextActivityDpMaker extends AppCompatActivity {

    /**
     * The single text box that the keyboard, font and colour listeners act on; Done reads its
     * content as the message.
     */
    public EditText edtText;
    /**
     * Toolbar buttons: btnTT toggles the font strip, btnDone returns the result, btnColor opens
     * the picker and btnKeyboard raises the soft keyboard.
     */
    ImageView btnDone, btnColor, btnKeyboard, btnTT;
    /**
     * A "#"-prefixed lowercase hex ARGB string, written only by the picker's OK button and
     * returned as the "color" extra.
     */
    String fontColor;
    /**
     * Thirty preview labels, each drawn in one asset font; tapping a label selects that font for
     * edtText.
     */
    TextView tt1, tt2, tt3, tt4, tt5, tt6, tt7, tt8, tt9, tt10, tt11, tt12, tt13, tt14, tt15, tt16, tt17, tt18, tt19, tt20, tt21, tt22, tt23, tt24, tt25, tt26, tt27, tt28, tt29, tt30;
    /**
     * The horizontal strip holding the preview labels, shown and hidden by btnTT.
     */
    HorizontalScrollView hs;
    /**
     * adlayout is the container that the banner AdView is added to in code.
     */
    LinearLayout adlayout, l2;
    /**
     * The Typeface most recently applied to edtText by a preview tap.
     */
    Typeface tf;
    /**
     * Asset path of the last tapped font, exactly as passed to createFromAsset; it stays null
     * until a preview is tapped, and that null is what the "style" extra then carries.
     */
    String fontName;
    AdView mAdView;
    /**
     * Created by InterstitialAdmob and shown from onBackPressed; its listener reloads it after
     * every close.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise the lookups return
        // null.
        setContentView(R.layout.activity_add_text_dpmaker);
        // Runs first so mInterstitialAd exists before the user can press back, which onBackPressed
        // depends on.
        InterstitialAdmob();
        adlayout = (LinearLayout) findViewById(R.id.Ladview);
        // The banner is built in code rather than in the layout, so its size and ad unit id must
        // both be set before loadAd is called.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id comes from a string resource, while the interstitial takes its id from
        // GlobalDpMaker.ADMOB_ID.
        mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // Adding the view to adlayout before loading lets the ad appear as soon as it arrives.
        adlayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        btnTT=(ImageView)findViewById(R.id.btnTT);
        btnDone = (ImageView) findViewById(R.id.btnDone);
        btnColor = (ImageView) findViewById(R.id.btnColor);
        btnKeyboard = (ImageView) findViewById(R.id.btnKeyboard);
        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edtText is only assigned further down in onCreate, but this runs on a click
                // after onCreate has returned, so the field is set by then.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline if edtText cannot take input.
                imm.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap; initialColor(currentTextColor) makes it open
                // on the last confirmed colour, which is white before any OK.
                ColorPickerDialogBuilder
                        .with(AddTextActivityDpMaker.this)
                        .setTitle("Select any color")
                        .initialColor(currentTextColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorChangedListener(new OnColorChangedListener() {
                            @Override
                            public void onColorChanged(int selectedColor) {
                                // Handle on color change
                                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                            }
                        })
                        .setPositiveButton("ok" , new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Only OK changes edtText's colour, the wheel's next starting
                                // colour and the returned fontColor. Cancel leaves all three as
                                // they were, so fontColor stays null until OK is pressed.
                                // Integer.toHexString writes the full ARGB value, so opaque red
                                // 0xFFFF0000 becomes "#ffff0000".
                                changeTextColor(selectedColor);
                                fontColor="#"+Integer.toHexString(selectedColor);
                                // The picker can pass a null or empty array, and entries can be
                                // null; both cases are skipped here.
                                if (allColors != null && allColors.length != 0) {
                                    StringBuilder sb = null;
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        // The builder is created lazily on the first non-null
                                        // entry, so an array holding only nulls never allocates
                                        // one.
                                        if (sb == null)
                                            sb = new StringBuilder("Color List:");
                                        // Uppercases the hex digits, so 0xFFFF0000 is appended as
                                        // "#FFFF0000", unlike the lowercase fontColor.
                                        sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());

                                    }

                                }
                            }
                        })
                        .setNegativeButton("cancel" , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .showColorEdit(true)
                        .setColorEditTextColor(ContextCompat.getColor(AddTextActivityDpMaker.this, android.R.color.holo_blue_bright))
                        .build()
                        .show();
            }
        });

        // Assigned after the button listeners above were created; they read the field only when
        // clicked, so the order is harmless.
        edtText = (EditText) findViewById(R.id.edText);
        l2 = (LinearLayout) findViewById(R.id.l2);
        hs = (HorizontalScrollView) findViewById(R.id.hs);
        //Textview
        tt1 = (TextView) findViewById(R.id.tt1);
        // Each preview is drawn in the same asset file its click listener applies, so the strip
        // previews every font; createFromAsset throws if the file is missing, which would abort
        // onCreate.
        Typeface tff = Typeface.createFromAsset(getAssets(), "font1.ttf");
        tt1.setTypeface(tff);
        tt2 = (TextView) findViewById(R.id.tt2);
        Typeface tff2 = Typeface.createFromAsset(getAssets(), "font2.ttf");
        tt2.setTypeface(tff2);
        tt3 = (TextView) findViewById(R.id.tt3);
        Typeface tff3 = Typeface.createFromAsset(getAssets(), "font3.ttf");
        tt3.setTypeface(tff3);
        tt4 = (TextView) findViewById(R.id.tt4);
        // Asset names are case-sensitive, so the uppercase ".TTF" here must match the packaged
        // file exactly.
        Typeface tff4 = Typeface.createFromAsset(getAssets(), "font4.TTF");
        tt4.setTypeface(tff4);
        tt5 = (TextView) findViewById(R.id.tt5);
        Typeface tff5 = Typeface.createFromAsset(getAssets(), "font5.ttf");
        tt5.setTypeface(tff5);
        tt6 = (TextView) findViewById(R.id.tt6);
        Typeface tff6 = Typeface.createFromAsset(getAssets(), "font6.TTF");
        tt6.setTypeface(tff6);
        tt7 = (TextView) findViewById(R.id.tt7);
        Typeface tff7 = Typeface.createFromAsset(getAssets(), "font7.ttf");
        tt7.setTypeface(tff7);
        tt8 = (TextView) findViewById(R.id.tt8);
        Typeface tff8 = Typeface.createFromAsset(getAssets(), "font8.ttf");
        tt8.setTypeface(tff8);
        tt9 = (TextView) findViewById(R.id.tt9);
        Typeface tff9 = Typeface.createFromAsset(getAssets(), "font9.ttf");
        tt9.setTypeface(tff9);
        tt10 = (TextView) findViewById(R.id.tt10);
        Typeface tff10 = Typeface.createFromAsset(getAssets(), "font10.TTF");
        tt10.setTypeface(tff10);
        tt11 = (TextView) findViewById(R.id.tt11);
        Typeface tff11 = Typeface.createFromAsset(getAssets(), "font11.ttf");
        tt11.setTypeface(tff11);
        tt12 = (TextView) findViewById(R.id.tt12);
        Typeface tff12 = Typeface.createFromAsset(getAssets(), "font12.ttf");
        tt12.setTypeface(tff12);
        tt13 = (TextView) findViewById(R.id.tt13);
        // The label index and asset number differ here, as they do for tt14, tt15, tt21 and tt28;
        // the matching click listener must name the same file.
        Typeface tff13 = Typeface.createFromAsset(getAssets(), "font33.ttf");
        tt13.setTypeface(tff13);

        tt14 = (TextView) findViewById(R.id.tt14);
        // An OpenType file; createFromAsset loads it the same way as the .ttf assets.
        Typeface tff14 = Typeface.createFromAsset(getAssets(), "font39.otf");
        tt14.setTypeface(tff14);
        tt15 = (TextView) findViewById(R.id.tt15);
        Typeface tff15 = Typeface.createFromAsset(getAssets(), "font32.ttf");
        tt15.setTypeface(tff15);
        tt16 = (TextView) findViewById(R.id.tt16);
        Typeface tff16 = Typeface.createFromAsset(getAssets(), "font16.TTF");
        tt16.setTypeface(tff16);
        tt17 = (TextView) findViewById(R.id.tt17);
        Typeface tff17 = Typeface.createFromAsset(getAssets(), "font17.ttf");
        tt17.setTypeface(tff17);
        tt18 = (TextView) findViewById(R.id.tt18);
        Typeface tff18 = Typeface.createFromAsset(getAssets(), "font18.ttf");
        tt18.setTypeface(tff18);
        tt19 = (TextView) findViewById(R.id.tt19);
        Typeface tff19 = Typeface.createFromAsset(getAssets(), "font19.ttf");
        tt19.setTypeface(tff19);
        tt20 = (TextView) findViewById(R.id.tt20);
        Typeface tff20 = Typeface.createFromAsset(getAssets(), "font20.ttf");
        tt20.setTypeface(tff20);
        tt21 = (TextView) findViewById(R.id.tt21);
        Typeface tff21 = Typeface.createFromAsset(getAssets(), "font38.ttf");
        tt21.setTypeface(tff21);

        tt22 = (TextView) findViewById(R.id.tt22);
        Typeface tff22 = Typeface.createFromAsset(getAssets(), "font22.ttf");
        tt22.setTypeface(tff22);
        tt23 = (TextView) findViewById(R.id.tt23);
        Typeface tff23 = Typeface.createFromAsset(getAssets(), "font23.ttf");
        tt23.setTypeface(tff23);
        tt24 = (TextView) findViewById(R.id.tt24);
        Typeface tff24 = Typeface.createFromAsset(getAssets(), "font24.ttf");
        tt24.setTypeface(tff24);
        tt25 = (TextView) findViewById(R.id.tt25);
        Typeface tff25 = Typeface.createFromAsset(getAssets(), "font25.ttf");
        tt25.setTypeface(tff25);
        tt26 = (TextView) findViewById(R.id.tt26);
        Typeface tff26 = Typeface.createFromAsset(getAssets(), "font26.ttf");
        tt26.setTypeface(tff26);
        tt27 = (TextView) findViewById(R.id.tt27);
        Typeface tff27 = Typeface.createFromAsset(getAssets(), "font27.ttf");
        tt27.setTypeface(tff27);
        tt28 = (TextView) findViewById(R.id.tt28);
        Typeface tff28 = Typeface.createFromAsset(getAssets(), "font34.ttf");
        tt28.setTypeface(tff28);

        tt29 = (TextView) findViewById(R.id.tt29);
        Typeface tff29 = Typeface.createFromAsset(getAssets(), "font29.ttf");
        tt29.setTypeface(tff29);

        tt30 = (TextView) findViewById(R.id.tt30);
        Typeface tff30 = Typeface.createFromAsset(getAssets(), "font30.ttf");
        tt30.setTypeface(tff30);


        btnTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between VISIBLE and GONE; GONE also frees the strip's space, and any
                // state other than VISIBLE is treated as hidden and becomes VISIBLE.
                if(hs.getVisibility()==View.VISIBLE){
                    hs.setVisibility(View.GONE);
                }else{
                    hs.setVisibility(View.VISIBLE);
                }

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editable.toString() takes the text as typed, including surrounding whitespace.
                String text = edtText.getText().toString();
                // isEmpty checks length only, so a text of spaces is accepted and returned.
                if (text.isEmpty()) {
                    Toast.makeText(AddTextActivityDpMaker.this, "TextBox is empty!", Toast.LENGTH_SHORT).show();
                } else {
                    TextSticker sticker = new TextSticker(AddTextActivityDpMaker.this);
                    sticker.setText(text);
                    sticker.setTextColor(Color.WHITE);
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    // A plain Intent with no target, used only to carry the result back to the
                    // caller.
                    Intent intent = new Intent();
                    // All three extras are Strings; color and style can be null when the user
                    // never chose them.
                    intent.putExtra("color", fontColor);
                    intent.putExtra("msg", text);
                    intent.putExtra("style", fontName);
                    // setResult must come before finish, otherwise the caller receives
                    // RESULT_CANCELED with no data.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        tt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fontName and tf are updated together, so the returned "style" always names the
                // font currently shown in edtText.
                fontName = "font1.ttf";
                // A fresh Typeface is created from the asset on each tap instead of reusing the
                // preview's tff instance.
                tf = Typeface.createFromAsset(getAssets(), "font1.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font2.ttf";
                tf = Typeface.createFromAsset(getAssets(),
                        "font2.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font3.ttf";
                tf = Typeface.createFromAsset(getAssets(),
                        "font3.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uppercase extension is returned verbatim, so the caller must open the asset
                // with exactly this path.
                fontName = "font4.TTF";
                tf = Typeface.createFromAsset(getAssets(),
                        "font4.TTF");
                edtText.setTypeface(tf);
            }
        });
        tt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font5.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font5.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font6.TTF";
                // As with tt4, the returned name keeps the ".TTF" case of the packaged file.
                tf = Typeface.createFromAsset(getAssets(), "font6.TTF");
                edtText.setTypeface(tf);
            }
        });
        tt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font7.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font7.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font8.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font8.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font9.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font9.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font10.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font10.TTF");
                edtText.setTypeface(tf);
            }
        });
        tt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font11.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font11.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font12.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font12.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thirteenth label returns "font33.ttf", the same asset its preview was drawn
                // with.
                fontName = "font33.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font33.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only OpenType choice; the returned name keeps the ".otf" extension.
                fontName = "font39.otf";
                tf = Typeface.createFromAsset(getAssets(), "font39.otf");
                edtText.setTypeface(tf);
            }
        });
        tt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifteenth label returns "font32.ttf", matching the asset loaded for its
                // preview.
                fontName = "font32.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font32.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uppercase extension again, returned as written.
                fontName = "font16.TTF";
                tf = Typeface.createFromAsset(getAssets(), "font16.TTF");
                edtText.setTypeface(tf);
            }
        });
        tt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font17.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font17.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font18.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font18.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font19.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font19.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font20.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font20.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The twenty-first label returns "font38.ttf", matching its preview's asset.
                fontName = "font38.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font38.ttf");
                edtText.setTypeface(tf);
            }
        });


        tt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font22.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font22.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font23.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font23.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font24.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font24.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font25.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font25.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font26.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font26.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font27.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font27.ttf");
                edtText.setTypeface(tf);
            }
        });
        tt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The twenty-eighth label returns "font34.ttf", matching its preview's asset.
                fontName = "font34.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font34.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontName = "font29.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font29.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last preview; all thirty listeners follow the same pattern of setting
                // fontName, creating tf and applying it.
                fontName = "font30.ttf";
                tf = Typeface.createFromAsset(getAssets(), "font30.ttf");
                edtText.setTypeface(tf);
            }
        });

    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so the first picker
     * opens on white; only changeTextColor updates it afterwards.
     */
    private int currentTextColor = Color.WHITE;

    /**
     * Sets the text colour of edtText and records it so the picker reopens on it.
     */
    private void changeTextColor(int selectedColor) {
        // Recording the colour keeps the next dialog's starting colour in step with what edtText
        // shows.
        currentTextColor = selectedColor;
        // Affects only the on-screen text box; the caller learns the colour through fontColor.
        edtText.setTextColor(selectedColor);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is shown only when a load has completed; while one is still loading or
        // has failed, back simply leaves.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void InterstitialAdmob(){
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before the first loadAd in requestNewInterstitial.
        mInterstitialAd.setAdUnitId(GlobalDpMaker.ADMOB_ID);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Each closed interstitial triggers a new request, so another ad can be ready for
                // the next back press.
                requestNewInterstitial();
            }
        });
        // The first request is made at once so an ad may be loaded by the time the user presses
        // back.
        requestNewInterstitial();
    }
    protected void requestNewInterstitial() {
        // Each call builds a new default request with no targeting and starts a fresh load into
        // the same InterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
