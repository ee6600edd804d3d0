/*
 * Reads an order passed as JSON in the "order" extra, its challan documents, and the saved
 * reconcile images stored for its id. An inner adapter indexes the remote documents first and the
 * saved images after them. Each cell is a square half the screen width. Remote documents load from
 * their doc value, and saved images load from file, resized and passed through BitmapTransform.
 * Tapping any cell puts savedImages in AppConfig.images and opens ImageDetailsActivity with the
 * order JSON and the tapped position. Both buttons get their text but stay hidden.
 */
package com.dalvoza.android.screen.reconcile;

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
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.screen.receiving.ImageDetailsActivity;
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

/**
 * Shows an order's challan pages in a grid: the remote documents from the order first, then the
 * images queued locally for reconciling that order.
 */
public class PhotoReconcileOrderDetailsActivity extends AppCompatActivity {

  private List<OrderImageDTO> imagesList;
  private OrderDTO orderDTO;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.btnLeft) FontButton btnLeft;
  @BindView(R.id.btnRight) FontButton btnRight;
  @BindView(R.id.grid) GridView grid;
  ImageAdapterGridView adapter;
  private Strings strings = new Strings(this);
  /**
   * The initial 260 is replaced by the screen width in populate before the adapter is created, so
   * no cell is sized from it.
   */
  private int width = 260;
  private static final int MAX_WIDTH = 1024;
  private static final int MAX_HEIGHT = 768;
  private List<DBRecordDTO> savedImages = new ArrayList<>();
  private int size;
  private static final int PERMISSION_RQ = 84;
  private static final int CAMERA_RQ = 6969;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_receiving);
    // ceil(sqrt(1024 × 768)) = ceil(886.8…) = 887, a square side with about the same pixel count
    // as a 1024×768 image.
    size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    populate();
  }

  private void populate() {
    ButterKnife.bind(this);
    // Without extras getExtras returns null and this line throws; the "order" value must be
    // OrderDTO JSON.
    orderDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
    // getCount and getView call imagesList.size(), so the order must carry a non-null challan_docs
    // list.
    imagesList = orderDTO.getChallan_docs();
    // Replaces the empty list set at construction with the saved images for this order id.
    savedImages = DBRecordDTO.getReconcileImages(orderDTO.getId());

    btnLeft.setText(strings.update_challan_add_pages());
    btnRight.setText(strings.update_challan_upload());
    btnLeft.setVisibility(View.GONE);
    btnRight.setVisibility(View.GONE);

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    ((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(
        StringUtility.caps(orderDTO.getContact().getName()));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    // Example: a screen 1080 px wide gives cells of 540 × 540 px.
    width = displaymetrics.widthPixels;
    adapter = new ImageAdapterGridView(this);
    grid.setAdapter(adapter);
  }

  private class ImageAdapterGridView extends BaseAdapter {
    private Context mContext;

    public ImageAdapterGridView(Context c) {
      mContext = c;
    }

    public int getCount() {
      // Example: 3 documents and 2 saved images give 5 cells. Positions 0–2 are documents, and
      // positions 3–4 map to saved indexes 0–1.
      return imagesList.size() + savedImages.size();
    }

    public Object getItem(int position) {
      if (position < imagesList.size()) {
        return imagesList.get(position);
      } else {
        return savedImages.get(position - imagesList.size());
      }
    }

    public long getItemId(int position) {
      return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
      final ViewHolder holder;
      // A new row is inflated and sized only when no recycled view is given. Recycled views keep
      // their holder in the tag and keep their size.
      if (convertView == null) {
        holder = new ViewHolder();
        LayoutInflater inflater = getLayoutInflater();
        convertView = inflater.inflate(R.layout.row_image, null);
        holder.loading = ButterKnife.findById(convertView, R.id.loading);
        holder.imgDelete = ButterKnife.findById(convertView, R.id.imgDelete);
        holder.img = ButterKnife.findById(convertView, R.id.img);
        convertView.setLayoutParams(new AbsListView.LayoutParams(width / 2, width / 2));
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      // Same split as getItem: positions below the document count are remote documents.
      if (position < imagesList.size()) {
        Picasso.with(mContext)
            .load(imagesList.get(position).getDoc())
            .placeholder(R.mipmap.ic_launcher)
            .into(holder.img, new Callback() {
              // Success and error set the same visibilities, so a failed load still hides the
              // spinner and leaves the placeholder shown.
              @Override public void onSuccess() {
                holder.imgDelete.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);
              }

              @Override public void onError() {
                holder.imgDelete.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);
              }
            });
      } else {
        // Local files are resized to 887 × 887 and then transformed within the 1024 × 768 bounds
        // before display.
        Picasso.with(mContext)
            .load(new File(savedImages.get(position - imagesList.size()).getFile()))
            .placeholder(R.mipmap.ic_launcher)
            .resize(size, size).transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
            .into(holder.img, new Callback() {
              @Override public void onSuccess() {
                holder.imgDelete.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);
              }

              @Override public void onError() {
                holder.imgDelete.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);
              }
            });
      }
      holder.img.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The saved list is shared through the static AppConfig.images rather than the intent.
          // The bundle carries the order JSON and the grid position as given.
          AppConfig.images = savedImages;
          Intent i = new Intent(mContext, ImageDetailsActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("order", new Gson().toJson(orderDTO));
          bundle.putInt("position", position);
          i.putExtras(bundle);
          startActivity(i);
        }
      });
      return convertView;
    }

    /**
     * Holds the row's spinner, delete icon and image so recycled rows skip the lookups.
     */
    private class ViewHolder {
      GifImageView loading;
      ImageView imgDelete;
      ImageView img;
    }
  }
}
