/*
 * Shows the server images of one inventory check in a read-only, two-column grid. It reuses the
 * add-page screen's layout but hides both action buttons and every delete icon. The check is
 * decoded from the "item" JSON extra, and its docs list backs the adapter directly. Tapping an
 * image opens ImageDetailsActivity at that position with an empty local image list.
 */
package com.dalvoza.android.screen.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.screen.receiving.ImageDetailsActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PhotoInventoryDetailsActivity extends AppCompatActivity {

    /**
     * Created at field-initialisation time with the activity; kept although the hidden buttons get
     * no labels here.
     */
    private Strings strings = new Strings(this);
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnLeft)
    FontButton btnLeft;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    private List<OrderImageDTO> imagesList;
    private InventoryCheckDTO inventoryDTO;
    /**
     * Replaced with the real screen width in populate() before the adapter is built; cells are
     * width / 2 square.
     */
    private int width = 260;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    /**
     * 1024 * 768 = 786432, whose square root of about 886.8 rounds up to 887.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    ImageAdapterGridView adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_receiving);
        populate();
    }

    private void populate() {
        // Binding has to run before the buttons and toolbar are touched below, since the fields
        // are null until then.
        ButterKnife.bind(this);

        // Read-only view: no adding or uploading
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.GONE);

        // Requires the "item" extra holding InventoryCheckDTO JSON with a numeric date, as in the
        // editable screen.
        inventoryDTO = new Gson().fromJson(getIntent().getExtras().getString("item"), InventoryCheckDTO.class);
        imagesList = inventoryDTO.getDocs();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.getDateString(Long.valueOf(inventoryDTO.getDate())));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Read before the adapter is created, because getView sizes each cell from width; a
        // 720-pixel-wide screen gives 360 by 360 cells.
        width = metrics.widthPixels;
        adapter = new ImageAdapterGridView(this);
        grid.setAdapter(adapter);
    }

    private class ImageAdapterGridView extends BaseAdapter {

        private Context mContext;

        public ImageAdapterGridView(Context c) {
            mContext = c;
        }

        /**
         * Only server images are listed; no local records are loaded on this screen.
         */
        public int getCount() {
            return imagesList.size();
        }

        public Object getItem(int position) {
            return imagesList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            final ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and the holder kept in
            // the tag is reused otherwise.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.row_image, null);
                holder.loading = ButterKnife.findById(rowView, R.id.loading);
                holder.imgDelete = ButterKnife.findById(rowView, R.id.imgDelete);
                holder.img = ButterKnife.findById(rowView, R.id.img);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width / 2, width / 2);
                rowView.setLayoutParams(lp);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            Picasso.with(mContext)
                    .load(imagesList.get(position).getDoc())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.img, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The shared row layout includes a delete icon, which stays hidden
                            // after both success and failure so images cannot be removed here.
                            holder.imgDelete.setVisibility(View.GONE);
                            holder.img.setVisibility(View.VISIBLE);
                            holder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            holder.imgDelete.setVisibility(View.GONE);
                            holder.img.setVisibility(View.VISIBLE);
                            holder.loading.setVisibility(View.GONE);
                        }
                    });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh empty list replaces whatever an earlier screen left in the shared
                    // static, so the details screen shows only the server images passed in the
                    // OrderDTO.
                    AppConfig.images = new ArrayList<>();
                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    OrderDTO dto = new OrderDTO();
                    dto.setChallan_docs(inventoryDTO.getDocs());
                    bundle.putString("order", new Gson().toJson(dto));
                    // Since there are no local images, the grid position is also the index into
                    // the server docs.
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return rowView;
        }

        private class ViewHolder {
            ImageView img, imgDelete;
            GifImageView loading;
        }
    }
}
