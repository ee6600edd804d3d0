/*
 * Takes one order passed in as JSON and shows a grid of its remote challan document images, then
 * the images saved locally for that order. The toolbar title is the order contact's name. populate
 * reads the order, loads both lists, sets up the toolbar and measures the screen, and only then
 * gives the grid an adapter. The adapter maps grid positions onto the two lists in that order and
 * loads each image with Picasso. Tapping an image opens ImageDetailsActivity with the order and
 * the tapped position.
 */
package com.dalvoza.android.screen.receiving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.ui.imageview.BitmapTransform;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PhotoReceivingDetailsActivity extends AppCompatActivity {
    private static final int CAMERA_RQ = 6969;
    private static final int PERMISSION_RQ = 84;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    private Strings strings = new Strings(this);
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnLeft)
    FontButton btnLeft;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.grid)
    GridView grid;
    /**
     * Overwritten with the screen width in pixels in populate before the adapter exists, so cells
     * never use 260; each cell is width / 2 square.
     */
    private int width = 260;
    private List<DBRecordDTO> savedImages = new ArrayList<>();
    private List<OrderImageDTO> imagesList;
    ImageAdapterGridView adapter;
    private OrderDTO orderDTO;
    /**
     * Side of a square holding about as many pixels as MAX_WIDTH x MAX_HEIGHT: sqrt(1024 * 768) =
     * sqrt(786432) ≈ 886.8, rounded up to 887. Local files are resized to 887 x 887 before
     * BitmapTransform.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_receiving);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // The intent must carry an "order" extra holding OrderDTO JSON; without an extras bundle
        // this line throws.
        orderDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        imagesList = orderDTO.getChallan_docs();
        // Locally saved images for this order id; they follow the remote documents in the grid.
        savedImages = DBRecordDTO.getOrderImages(orderDTO.getId());
        btnLeft.setText(strings.update_challan_add_pages());
        btnRight.setText(strings.update_challan_upload());
        // Both buttons get labels but stay hidden, so the screen only displays images.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The built-in title is turned off, and the contact's name goes into the toolbar's own
        // txtTitle view instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView centerTitle = toolbar.findViewById(R.id.txtTitle);
        centerTitle.setText(StringUtility.caps(orderDTO.getContact().getName()));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // For example, a 1080-pixel-wide screen gives cells of 540 x 540 pixels.
        width = displaymetrics.widthPixels;
        adapter = new ImageAdapterGridView(this);
        grid.setAdapter(adapter);
    }

    /**
     * Presents imagesList and savedImages as one sequence. With 3 remote and 2 saved images,
     * getCount is 5, positions 0 to 2 are remote, and position 4 is savedImages.get(4 - 3).
     */
    private class ImageAdapterGridView extends BaseAdapter {
        private Context mContext;

        public ImageAdapterGridView(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            // imagesList must be non-null here, since it comes straight from the order's challan
            // docs.
            return imagesList.size() + savedImages.size();
        }

        @Override
        public Object getItem(int position) {
            if (position < imagesList.size())
                return imagesList.get(position);
            else
                return savedImages.get(position - imagesList.size());

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the cell size is set explicitly a few lines below
                // through GridView.LayoutParams.
                convertView = getLayoutInflater().inflate(R.layout.row_image, null);
                holder.loading = ButterKnife.findById(convertView, R.id.loading);
                holder.imgDelete = ButterKnife.findById(convertView, R.id.imgDelete);
                holder.img = ButterKnife.findById(convertView, R.id.img);
                convertView.setLayoutParams(new GridView.LayoutParams(width / 2, width / 2));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Remote documents load by URL at their natural size. Success and failure are handled
            // alike: the image is revealed and the loading GIF and delete icon are hidden.
            if (position < imagesList.size()) {
                final ViewHolder finalHolder = holder;
                Picasso.with(mContext).load(imagesList.get(position).getDoc()).placeholder(R.mipmap.ic_launcher).into(holder.img, new Callback() {
                    @Override
                    public void onSuccess() {
                        finalHolder.imgDelete.setVisibility(View.GONE);
                        finalHolder.img.setVisibility(View.VISIBLE);
                        finalHolder.loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        finalHolder.imgDelete.setVisibility(View.GONE);
                        finalHolder.img.setVisibility(View.VISIBLE);
                        finalHolder.loading.setVisibility(View.GONE);
                    }
                });
            } else {
                final ViewHolder finalHolder1 = holder;
                // Local files are decoded from disk, resized to size x size, then passed through
                // BitmapTransform bounded by MAX_WIDTH and MAX_HEIGHT; the callbacks match the
                // remote branch.
                Picasso.with(mContext).load(new File(savedImages.get(position - imagesList.size()).getFile())).placeholder(R.mipmap.ic_launcher).resize(size, size).transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT)).into(holder.img, new Callback() {
                    @Override
                    public void onSuccess() {
                        finalHolder1.imgDelete.setVisibility(View.GONE);
                        finalHolder1.img.setVisibility(View.VISIBLE);
                        finalHolder1.loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        finalHolder1.imgDelete.setVisibility(View.GONE);
                        finalHolder1.img.setVisibility(View.VISIBLE);
                        finalHolder1.loading.setVisibility(View.GONE);
                    }
                });
            }
            // The listener is set on every call, not only on inflation, so a recycled cell reports
            // its current position rather than the one it was first built for.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The saved-image list reaches ImageDetailsActivity through the static
                    // AppConfig.images, while the order travels as JSON in the extras.
                    AppConfig.images = savedImages;
                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("order", new Gson().toJson(orderDTO));
                    extras.putInt("position", position);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            });
            return convertView;

        }

        private class ViewHolder {
            GifImageView loading;
            ImageView imgDelete, img;
        }
    }
}
