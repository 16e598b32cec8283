/*
 * Robolectric tests for the editor screen. Each test gets a new editor, built only after both
 * storage permissions are granted on the application shadow, so the editor's checks find them
 * granted. The tests drive the editor with clicks, synthetic touches and fake activity results.
 * They cover the photo-source dialog, choosing and tinting a frame, stickers from the grid and
 * from the text screen, saving into the Sticker folder, and leaving the editor.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.theartofdev.edmodo.cropper.CropImage;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LogoEditorActivityDpMakerTest {

    /**
     * Initialised per test instance, so each test works on its own newly created editor.
     */
    private final LogoEditorActivityDpMaker editor = granted();

    private static LogoEditorActivityDpMaker granted() {
        // The grants must be set before buildActivity so they already hold from onCreate onward.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LogoEditorActivityDpMaker.class).setup().get();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /**
     * Takes the next intent from the shadow's queue of started activities. Each call consumes one,
     * so consecutive calls see consecutive starts.
     */
    private String nextStarted() {
        return shadowOf(editor).getNextStartedActivity().getComponent().getClassName();
    }

    private ImageView image(int id) {
        return (ImageView) editor.findViewById(id);
    }

    /**
     * Builds a single-pointer event at view coordinates, with down time and event time both now,
     * and sends it straight to the view so the view's own touch handling runs.
     */
    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The source dialog can't be cancelled; Gallery and Camera each end in the photo view. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSourceDialogFillsThePhoto() throws Exception {
        // The source dialog is already showing after setup, before any click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.btnGallery).performClick();
        // Gallery starts a GET_CONTENT pick that uses CropImage's crop request code rather than a
        // code of the editor's own.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, pick.requestCode);
        File photo = new File(editor.getCacheDir(), "photo.png");
        // Writes a real 20 by 20 PNG, so the returned Uri decodes to an image; NATIVE graphics
        // mode makes compress produce real bytes.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(image(R.id.loadedimage).getDrawable());

        // Calls mainCustomDialog directly to open the source dialog again, because the first one
        // has been used.
        editor.mainCustomDialog(editor);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result carries its Bitmap in the "data" extra; assertSame requires the editor
        // to display that very bitmap.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, ((BitmapDrawable) image(R.id.loadedimage).getDrawable()).getBitmap());
    }

    /** The strip opens at weight 70; a tapped frame goes over the photo and the strip closes. */
    @Test
    public void tappedFrameGoesOverThePhoto() {
        // The weight of this layout shows whether the frame strip is open: 70 while it is open, 85
        // once it closes.
        LinearLayout full = (LinearLayout) editor.findViewById(R.id.linearLayoutfull);
        click(R.id.btnColor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linearLayoutHs).getVisibility());
        assertEquals(70f, ((LinearLayout.LayoutParams) full.getLayoutParams()).weight, 0);

        // Tapping the frame thumbnail tt9 puts its drawable on loadedimage1, over the photo, and
        // closes the strip.
        click(R.id.tt9);
        ImageView frame = image(R.id.loadedimage1);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertSame(image(R.id.tt9).getDrawable(), frame.getDrawable());
        assertEquals(View.GONE, editor.findViewById(R.id.linearLayoutHs).getVisibility());
        assertEquals(85f, ((LinearLayout.LayoutParams) full.getLayoutParams()).weight, 0);

        click(R.id.tt1);
        assertSame(image(R.id.tt1).getDrawable(), frame.getDrawable());
        // The newly tapped thumbnail must be fully opaque (alpha 255).
        assertEquals(255, image(R.id.tt1).getImageAlpha());
    }

    /** The tint button toggles the bar; over 100 tints the frame green, under 100 darkens it. */
    @Test
    public void seekBarTintsTheFrame() {
        SeekBar bar = (SeekBar) editor.findViewById(R.id.sb_value);
        click(R.id.btnbright);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Both expected alphas fit 255 × |progress − 100| / 100. For 40 that is 255 × 60 / 100 =
        // 153. For 150 it is 255 × 50 / 100 = 127.5, which truncates to 127. SRC_ATOP paints only
        // where the frame already has pixels, so it darkens the frame without covering the
        // transparent areas.
        bar.setProgress(150);
        assertEquals(new PorterDuffColorFilter(Color.argb(127, 0, 0x66, 0), PorterDuff.Mode.SRC_OVER),
                image(R.id.loadedimage1).getColorFilter());
        bar.setProgress(40);
        assertEquals(new PorterDuffColorFilter(Color.argb(153, 0, 0, 0), PorterDuff.Mode.SRC_ATOP),
                image(R.id.loadedimage1).getColorFilter());
        click(R.id.btnbright);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** The grid shows 30 stickers; a tapped one is added, and its delete icon removes it. */
    @Test
    public void gridStickerIsAddedAndDeleted() {
        // The emoji button opens the sticker grid, whose adapter must hold 30 items.
        click(R.id.btnemoji);
        GridView grid = (GridView) editor.findViewById(R.id.grid_item1);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.grid_layout).getVisibility());
        assertEquals(30, grid.getAdapter().getCount());
        // performItemClick with a null view still runs the grid's item listener, here for position
        // 4. The picked sticker becomes the current one and the grid closes.
        grid.performItemClick(null, 4, 4);
        assertEquals(View.GONE, editor.findViewById(R.id.grid_layout).getVisibility());
        StickerView stickers = editor.stickerView;
        Sticker added = stickers.getCurrentSticker();
        assertTrue(added instanceof DrawableSticker);

        // getCorners gives x,y pairs. A down and an up at the first corner, where the delete icon
        // is expected, must remove the sticker, leaving none current.
        float[] corners = added.getCorners();
        touch(stickers, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(stickers, MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertNull(stickers.getCurrentSticker());
    }

    /** Returned text becomes a text sticker; font and colour fall back when not returned. */
    @Test
    public void returnedTextBecomesATextSticker() {
        click(R.id.btnText);
        Intent addText = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AddTextActivityDpMaker.class.getName(), addText.getComponent().getClassName());
        // receiveResult delivers the intent as if the text screen had finished with it, with the
        // extras that screen sends.
        shadowOf(editor).receiveResult(addText, Activity.RESULT_OK, new Intent()
                .putExtra("msg", "Hi").putExtra("color", "#ff0000").putExtra("style", "font33.ttf"));
        TextSticker sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Hi", sticker.getText());
        assertEquals(Color.RED, sticker.getTextColor());

        // This time only msg is sent; a sticker is still made, with white text.
        shadowOf(editor).receiveResult(addText, Activity.RESULT_OK, new Intent().putExtra("msg", "Yo"));
        sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Yo", sticker.getText());
        assertEquals(Color.WHITE, sticker.getTextColor());
    }

    /** Save writes the picture into the folder and opens My Creations. */
    @Test
    public void saveWritesThePictureAndOpensMyCreations() {
        // One click must write exactly one non-empty file into the Sticker folder, show the
        // success toast and open My Creations.
        click(R.id.btnSave);
        File[] saved = FileUtilDpMaker.getFolder(editor, "Sticker").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("Image saved successfully ", ShadowToast.getTextOfLatestToast());
        assertEquals(MyCreationActivtyDpMaker.class.getName(), nextStarted());
    }

    @Test
    public void saveWithoutAFolderOnlyWarns() throws Exception {
        // A plain file placed where the folder belongs makes mkdirs fail, so getNewFile returns
        // null. The editor must only toast, leave the file in place and start nothing.
        File folder = FileUtilDpMaker.getFolder(editor, "Sticker");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        click(R.id.btnSave);
        assertEquals("the file is null", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.isFile());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** The back button goes home; the Back key asks, No stays and Yes goes home. */
    @Test
    public void leavingTheEditor() {
        // The on-screen back button goes straight home with no dialog, whereas the Back key asks
        // first.
        click(R.id.btnBack);
        assertEquals(MainActivityDpMaker.class.getName(), nextStarted());

        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and starts nothing, so the queue of started activities stays empty.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(MainActivityDpMaker.class.getName(), nextStarted());
    }
}
