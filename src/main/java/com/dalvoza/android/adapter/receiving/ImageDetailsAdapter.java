/*
 * Pages through two image sources in one pager: remote order images first, then locally saved
 * files, so page indices cover both lists back to back. Each page inflates a full-screen zoomable
 * image layout and loads its image with Picasso; local files are downscaled before display. The
 * pager keys each page by its root view, which instantiateItem returns and destroyItem removes.
 */
package com.dalvoza.android.adapter.receiving;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalvoza.android.R;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.ui.imageview.BitmapTransform;
import com.dalvoza.android.ui.imageview.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageDetailsAdapter extends PagerAdapter {
    private Activity _activity;
    private List<OrderImageDTO> _imagePaths;
    private List<DBRecordDTO> savedImages;

    private LayoutInflater inflater;

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    /**
     * Side of a square with the same pixel area as 1024 by 768: sqrt(786432) ≈ 886.8, rounded up
     * to 887.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));

    // constructor
    public ImageDetailsAdapter(Activity activity, List<OrderImageDTO> imagePaths, List<DBRecordDTO> savedImages) {
        this._activity = activity;
        this.savedImages = savedImages;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // Pages span both lists; with 3 remote and 2 saved images there are 5 pages.
        return this._imagePaths.size() + savedImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned for each page is its root view, so the cast expects the layout root to
        // be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imgDisplay;

        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.view_fullscreen_image, container,
                false);
        imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        try {
            // Example: with 3 remote images, position 4 maps to saved image 4 - 3 = 1.
            if (position < this._imagePaths.size()) {
                Picasso.with(_activity).load(this._imagePaths.get(position).getDoc()).into(imgDisplay);
            } else {
                // Saved files are resized to fit inside the 887 square with their aspect ratio
                // kept, then passed through BitmapTransform with the 1024 by 768 limits.
                Picasso.with(_activity).load(new File(savedImages.get(position - this._imagePaths.size()).getFile())).resize(size, size).centerInside().transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT)).into(imgDisplay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is added even when loading throws, so the pager still has a view at this
        // position.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}
