/*
 * Shows the photo pages of one inventory check in a two-column grid and lets the user add pages
 * from the camera or the gallery, delete them, and save the new ones. The check arrives as JSON in
 * the "item" intent extra. Its server images are held in imagesList, and locally stored records
 * for the same date are held in savedImages. Both lists are shared with the inner adapter, which
 * treats them as one sequence with the server images first. New photos go into savedImages as
 * temporary records and are written to storage only when the user confirms in done(), which then
 * restarts the task at DashboardActivity.
 */
package com.dalvoza.android.screen.inventory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.DBCompleteRecordDTO;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.receiving.ImageDetailsActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomListDialog;
import com.dalvoza.android.ui.dialog.CustomListDialogSelectListener;
import com.dalvoza.android.ui.imageview.BitmapTransform;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PhotoInventoryActivity extends AppCompatActivity {

    /**
     * Built at field-initialisation time with the activity as its argument, before onCreate runs;
     * it supplies every label and dialog text on this screen.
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
    /**
     * Server images, taken straight from inventoryDTO.getDocs(); grid positions below its size map
     * to this list.
     */
    private List<OrderImageDTO> imagesList;
    private InventoryCheckDTO inventoryDTO;
    /**
     * Screen width in pixels, replaced in populate() before the adapter exists; 260 is only a
     * starting value.
     */
    private int width = 260;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Local images for this check, both records loaded from storage and temporary ones added by
     * upload(); grid positions at or after imagesList.size() map here with that size subtracted.
     */
    private List<DBRecordDTO> savedImages = new ArrayList<>();

    // Square side length covering about MAX_WIDTH * MAX_HEIGHT pixels
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    ImageAdapterGridView adapter;
    /**
     * Request codes that tell camera results apart in onActivityResult and identify the
     * storage-permission request.
     */
    private static final int CAMERA_RQ = 6969;
    private static final int PERMISSION_RQ = 84;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_receiving);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // getExtras() and the "item" string must be present, and the JSON must decode to an
        // InventoryCheckDTO whose date can be parsed as a long (used in the title below).
        inventoryDTO = new Gson().fromJson(getIntent().getExtras().getString("item"), InventoryCheckDTO.class);
        imagesList = inventoryDTO.getDocs();
        // Loads the stored records for this date, so pages added in an earlier visit show up again
        // after the server images.
        savedImages = DBRecordDTO.getInventoryImages(inventoryDTO.getDate());
        btnLeft.setText(strings.upload_inventory_add_pages());
        btnRight.setText(strings.upload_inventory_upload());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        // The date is held as a string of epoch-style digits; Long.valueOf throws
        // NumberFormatException if it is not numeric.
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
        // Must be read before the adapter is created, because getView sizes each cell from width;
        // on a 1080-pixel-wide screen each cell is 540 by 540.
        width = metrics.widthPixels;
        adapter = new ImageAdapterGridView(this);
        grid.setAdapter(adapter);

        // With no server and no local pages the add-page chooser opens straight away, so an empty
        // check starts in the add flow.
        if (imagesList.size() + savedImages.size() == 0) {
            addMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_CODE_PICKER) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picker is started in single mode in addMore(), so only the first entry
                    // of the returned list is used.
                    ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
                    File file = new File(images.get(0).getPath());
                    upload(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            }
        } else if (requestCode == CAMERA_RQ) {
            if (resultCode == RESULT_OK) {
                try {
                    // The camera returns the captured file as a URI in data; only its path part is
                    // used to build the File.
                    File file = new File(data.getData().getPath());
                    upload(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            } else if (data != null) {
                // A failed or cancelled camera run may carry the thrown exception under
                // MaterialCamera.ERROR_EXTRA; it is shown as a toast rather than a dialog.
                Exception e = (Exception) data.getSerializableExtra(MaterialCamera.ERROR_EXTRA);
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission requested in
        // addMore(); a grant shows nothing and does not start the camera by itself.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Videos will be saved in a cache directory instead of an external storage directory since permission was denied.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnLeft)
    void addMore() {
        List<String> items = new ArrayList<>();
        items.add(strings.camera());
        items.add(strings.gallery());
        CustomListDialog customDialog = new CustomListDialog(this);
        customDialog.setItems(items);
        customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int which) {
                if (which == 0)
                    if (ContextCompat.checkSelfPermission(PhotoInventoryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PhotoInventoryActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_RQ);
                    } else {
                        new MaterialCamera(PhotoInventoryActivity.this).stillShot()
                                .labelConfirm(R.string.use_photo)
                                .start(CAMERA_RQ);
                    }
                else
                    ImagePicker.create(PhotoInventoryActivity.this)
                            .single()
                            .start(AppConfig.REQUEST_CODE_PICKER);
            }
        });
        customDialog.show();
    }

    private void upload(File file) {
        // The record is flagged temporary and exists only in memory until done() persists it; the
        // grid shows it right away through savedImages.
        DBRecordDTO dto = new DBRecordDTO();
        dto.setFile(file.getAbsolutePath());
        dto.setTemp(true);
        savedImages.add(dto);
        adapter.notifyDataSetChanged();
        grid.requestLayout();
    }

    /**
     * Removes by index from imagesList only, so position must be a server-image position (0 to
     * imagesList.size() - 1); local images are removed in the adapter's delete handler instead.
     */
    public void delete(int position) {
        imagesList.remove(position);
        adapter.notifyDataSetChanged();
        grid.requestLayout();
    }

    @OnClick(R.id.btnRight)
    void done() {
        // The combined count is the same total the adapter reports, so at least one page of either
        // kind is required before the upload dialog appears.
        if (imagesList.size() + savedImages.size() == 0) {
            CustomDialog.error(this, strings.upload_inventory_no_pages());
        } else {

            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle(strings.upload_inventory());
            customDialog.setMessage(strings.upload_inventory_message());
            customDialog.setPositiveMessage(strings.upload_inventory_button());
            customDialog.setNegativeMessage(strings.cancel());
            customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean confirm) {
                    // With no local pages, a completion record is stored for the unit and date on
                    // its own; otherwise each temporary page is stored with its file path, and
                    // records already loaded from storage are skipped.
                    if (savedImages.size() == 0) {
                        DBCompleteRecordDTO.saveInventory(AppConfig.getUnitDTO(PhotoInventoryActivity.this).getId(), inventoryDTO.getDate());
                    }
                    for (DBRecordDTO dbDto : savedImages) {
                        if (dbDto.isTemp())
                            DBRecordDTO.saveInventory(AppConfig.getUnitDTO(PhotoInventoryActivity.this).getId(), inventoryDTO.getDate(), dbDto.getFile());
                    }
                    Intent intent = new Intent(PhotoInventoryActivity.this, DashboardActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the
                    // dashboard cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            customDialog.show();
        }
    }

    /**
     * Reads the outer activity's lists directly and holds no copy, so every change to them must be
     * followed by notifyDataSetChanged() for the grid to stay in step.
     */
    private class ImageAdapterGridView extends BaseAdapter {

        private Context mContext;

        public ImageAdapterGridView(Context c) {
            mContext = c;
        }

        public int getCount() {
            return imagesList.size() + savedImages.size();
        }

        // Server images come first, followed by locally saved ones
        public Object getItem(int position) {
            // With 3 server images and 2 local ones, position 4 is not below 3, so it returns
            // savedImages.get(1).
            if (position < imagesList.size())
                return imagesList.get(position);
            else
                return savedImages.get(position - imagesList.size());
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            final ViewHolder holder;
            // Rows are inflated only when there is no recycled view; the ViewHolder stored as the
            // tag saves repeated view lookups when a row is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.row_image, null);
                holder.loading = ButterKnife.findById(rowView, R.id.loading);
                holder.imgDelete = ButterKnife.findById(rowView, R.id.imgDelete);
                holder.img = ButterKnife.findById(rowView, R.id.img);
                // Square cells of half the screen width give two images per row at full size.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width / 2, width / 2);
                rowView.setLayoutParams(lp);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            if (position < imagesList.size()) {
                Picasso.with(mContext)
                        .load(imagesList.get(position).getDoc())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.img, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                // Success and failure set the same visibility, so the loading
                                // animation is hidden and the delete icon is shown either way.
                                holder.imgDelete.setVisibility(View.VISIBLE);
                                holder.img.setVisibility(View.VISIBLE);
                                holder.loading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                holder.imgDelete.setVisibility(View.VISIBLE);
                                holder.img.setVisibility(View.VISIBLE);
                                holder.loading.setVisibility(View.GONE);
                            }
                        });
            } else {
                // Local files are resized to 887 by 887 (the ceiling of the square root of 1024 *
                // 768 = 786432) and then passed through BitmapTransform with the same 1024 by 768
                // limits.
                Picasso.with(mContext)
                        .load(new File(savedImages.get(position - imagesList.size()).getFile()))
                        .placeholder(R.mipmap.ic_launcher)
                        .resize(size, size)
                        .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                        .into(holder.img, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                holder.imgDelete.setVisibility(View.VISIBLE);
                                holder.img.setVisibility(View.VISIBLE);
                                holder.loading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                holder.imgDelete.setVisibility(View.VISIBLE);
                                holder.img.setVisibility(View.VISIBLE);
                                holder.loading.setVisibility(View.GONE);
                            }
                        });
            }

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The local list goes to the details screen through the static
                    // AppConfig.images, while the server images travel as an OrderDTO in JSON;
                    // position is the combined grid position, with server images counted first.
                    AppConfig.images = savedImages;
                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    OrderDTO dto = new OrderDTO();
                    dto.setChallan_docs(inventoryDTO.getDocs());
                    bundle.putString("order", new Gson().toJson(dto));
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog customDialog = new CustomDialog(PhotoInventoryActivity.this);
                    customDialog.setMessage(strings.upload_inventory_delete_image_message());
                    customDialog.setPositiveMessage(strings.upload_inventory_delete_image_button());
                    customDialog.setNegativeMessage(strings.cancel());
                    customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(boolean confirm) {
                            try {
                                // The captured position picks the branch: server images are
                                // deleted through the Inventory network call with their id, and
                                // local ones are removed here.
                                if (position < imagesList.size()) {
                                    new Inventory().deleteImage(PhotoInventoryActivity.this, position, imagesList.get(position).getId());
                                } else {
                                    // Records loaded from storage are also deleted there, while
                                    // temporary ones exist only in the list and are simply
                                    // dropped.
                                    if (!savedImages.get(position - imagesList.size()).isTemp())
                                        savedImages.get(position - imagesList.size()).delete();
                                    savedImages.remove(position - imagesList.size());
                                    adapter.notifyDataSetChanged();
                                    grid.requestLayout();
                                }
                            } catch (Exception e) {
                                // Any exception from either branch, such as an index that no
                                // longer matches after the lists changed, is shown in an error
                                // dialog.
                                CustomDialog.error(PhotoInventoryActivity.this, e.getMessage());
                            }
                        }
                    });
                    customDialog.show();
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
