/*
 * Fills a grid with one cell per drawable resource id in the given list. Each cell inflates
 * grid_layout_dpmaker, and Glide loads that id's image into its grid_image view. The count, item
 * and view methods all read the same list, so position i always maps to list element i.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CustomAdapter1DpMaker extends BaseAdapter {
     /**
      * Reassigned on every getView call, so it only ever holds the image view of the cell bound
      * most recently.
      */
     ImageView icon;
     LayoutInflater inflater;
     private Context mContext;
    private final ArrayList<Integer> gridViewImageId;


    public CustomAdapter1DpMaker(Context context, ArrayList<Integer> gridViewImageId) {
        this.mContext = context;
        this.gridViewImageId = gridViewImageId;
        inflater = LayoutInflater.from(context);
    }


    /**
     * The number of cells is the size of the list, so an empty list shows an empty grid.
     */
    public int getCount() {
        return gridViewImageId.size();
    }

    public Object getItem(int i) {
        return gridViewImageId.get(i);
    }

    /**
     * The position doubles as the item id, so ids are stable only while the list keeps its order.
     */
    public long getItemId(int i) {
        return i;
    }


    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused as is, and a new one is inflated only when the grid has none
        // to give back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_layout_dpmaker, null);
        }
        icon = (ImageView) convertView.findViewById(R.id.grid_image);
        // The cell's image is reset on every bind because a recycled cell still shows its earlier
        // image. Glide ties the load to the target view, so a newer load replaces any pending one
        // for that view.
        Glide.with(mContext).load(gridViewImageId.get(position)).into(icon);



        return convertView;
    }
}
