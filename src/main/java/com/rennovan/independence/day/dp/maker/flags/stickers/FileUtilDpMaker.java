/*
 * Resolves where the editor's saved pictures live and how they are named: getFolder is a subfolder
 * of the app's external pictures directory, and getNewFile makes that folder when needed, then
 * names a PNG after the current time.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names new image files by the time they are made, in a folder of the app's pictures directory.
 */
public class FileUtilDpMaker {

    /**
     * Returns a new file in the folder, which is made when missing, or null when it can't be made.
     */
    public static File getNewFile(Context context, String folderName) {
        File folder = getFolder(context, folderName);
        // isDirectory is tried first, so mkdirs runs only when the folder is absent; a plain file
        // at this path fails both checks and gives null.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        // The fixed-width pattern with Locale.US digits makes names sort in time order, which the
        // grid's reverse sort depends on.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(folder, name + ".png");
    }

    static File getFolder(Context context, String folderName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
    }
}
