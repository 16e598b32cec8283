/*
 * Shows the saved pictures as a grid and hands the tapped one to the single view. The adapter
 * reads the Sticker folder once, when it is built. Pictures saved while this screen is open appear
 * only after the activity is created again. Each cell loads its file through Glide. A tap converts
 * the file at the tapped position into a FileProvider content Uri before the next screen starts,
 * so that screen can read it.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My Creations: a grid of the pictures that the editor saved, newest first. A tap keeps the
 * picture's content Uri in myUri and opens it in SingleItemViewDpMaker.
 */
public class MyCreationActivtyDpMaker extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is shared by every instance; each tap overwrites
     * the previous value.
     */
    public static Uri myUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation_dpmaker);
        final ImageAdapter adapter = new ImageAdapter(this);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // IllegalArgumentException if the file is outside the provider's configured paths.
                // position indexes the same array the grid counts, so it is in range.
                myUri = FileProvider.getUriForFile(MyCreationActivtyDpMaker.this,
                        getPackageName() + ".fileprovider", adapter.files[position]);
                startActivity(new Intent(MyCreationActivtyDpMaker.this, SingleItemViewDpMaker.class));
            }
        });
    }

    /**
     * Cells for the files in the editor's "Sticker" folder. Their names are their times, so the
     * reversed name order is newest first.
     */
    static class ImageAdapter extends BaseAdapter {
        private final Context mContext;
        final File[] files;

        ImageAdapter(Context context) {
            mContext = context;
            // listFiles gives null when the folder is missing or is not a directory, as before the
            // first save; the empty array then yields a grid of zero cells.
            File[] found = FileUtilDpMaker.getFolder(context, "Sticker").listFiles();
            files = found == null ? new File[0] : found;
            // File compares by path, so reverse order puts later times first: a name ending
            // 100001_000.png sorts ahead of one ending 100000_000.png. Any other file in the
            // folder is ordered by its name too.
            Arrays.sort(files, Collections.<File>reverseOrder());
        }

        public int getCount() {
            return files.length;
        }

        public Object getItem(int i) {
            return files[i];
        }

        public long getItemId(int i) {
            // The position serves as the id; it stays valid because the array never changes during
            // the adapter's life.
            return i;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled cells keep their inflated layout, and Glide replaces whatever image the
            // reused ImageView held.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.grid_layout_dpmaker, viewGroup, false);
            }
            ImageView icon = (ImageView) view.findViewById(R.id.grid_image);
            Glide.with(mContext).load(files[position]).into(icon);
            return view;
        }
    }
}
