/*
 * Robolectric tests for My Creations and the single picture view. Pictures are written directly
 * into the Sticker folder before the activities are built, because the grid reads the folder only
 * when its adapter is made. myUri carries the chosen picture from one screen to the other.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivtyDpMakerTest {

    /**
     * Writes a real 10 by 10 PNG under the given name; the name alone, not the content, decides
     * where it sits in the grid.
     */
    private static File savePicture(String name) throws Exception {
        File folder = FileUtilDpMaker.getFolder(RuntimeEnvironment.getApplication(), "Sticker");
        // The folder exists only after something has been saved, so it is made here; when it
        // already exists, mkdirs returning false is harmless.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Saved pictures fill the grid, newest first; a tap opens the tapped one. */
    @Test
    public void gridOpensTheTappedPicture() throws Exception {
        // The second name's time part sorts after the first's, so the grid must list it first.
        savePicture("20260801_100000_000.png");
        File newest = savePicture("20260802_100000_000.png");
        Activity activity = Robolectric.buildActivity(MyCreationActivtyDpMaker.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 0 is the newest picture. The stored value must be a content Uri whose last
        // segment is that file's name.
        grid.performItemClick(null, 0, 0);
        assertEquals("content", MyCreationActivtyDpMaker.myUri.getScheme());
        assertEquals(newest.getName(), MyCreationActivtyDpMaker.myUri.getLastPathSegment());
        assertEquals(SingleItemViewDpMaker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The single view shows the picture at myUri and shares it through a chooser. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void singleViewShowsAndSharesThePicture() throws Exception {
        // Built but never set up: this activity is only a Context for getUriForFile.
        Activity grid = Robolectric.buildActivity(MyCreationActivtyDpMaker.class).get();
        Uri uri = android.support.v4.content.FileProvider.getUriForFile(grid,
                grid.getPackageName() + ".fileprovider", savePicture("20260803_100000_000.png"));
        // Setting myUri directly has the same effect as tapping the picture in the grid before the
        // single view opens.
        MyCreationActivtyDpMaker.myUri = uri;
        Activity single = Robolectric.buildActivity(SingleItemViewDpMaker.class).setup().get();
        assertNotNull(((ImageView) single.findViewById(R.id.image)).getDrawable());
        // INVISIBLE hides the save button but keeps its space in the layout.
        assertEquals(View.INVISIBLE, single.findViewById(R.id.btnSave).getVisibility());

        single.findViewById(R.id.btnSharehome).performClick();
        Intent chooser = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
