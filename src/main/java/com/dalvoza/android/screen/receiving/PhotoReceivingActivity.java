/*
 * Builds a photo grid for one order and collects new pages before handing them to the local queue.
 * onCreate calls populate, which reads the order and any records already queued for it.
 * ImageDetailsActivity's sibling here, ImageAdapterGridView, treats imagesList and savedImages as
 * one index range, with server photos first. The Camera/Gallery chooser returns through
 * onActivityResult, which passes each file to upload, and done leads to saveImages. The two lists
 * are state shared by the adapter, the delete paths, the chooser results and ImageDetailsActivity
 * (through AppConfig.images), so each change to them is followed by notifyDataSetChanged.
 */
package com.dalvoza.android.screen.receiving;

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
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.pojo.DBCompleteRecordDTO;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.OrderImageDTO;
import com.dalvoza.android.screen.DashboardActivity;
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

/**
 * Edits the delivery-challan photos of one order (the "order" extra). Server photos come first in
 * the grid, then queued local records; new photos stay local until done() is confirmed, and are
 * then queued for BackgroundService under the order id. PhotoReconcileActivity is the same screen
 * on the reconcile queue, labels and deletion (see reconciling()).
 */
public class PhotoReceivingActivity extends AppCompatActivity {

    /**
     * Supplies every label and message on this screen; each call site picks the reconcile or the
     * receive wording through reconciling().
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
     * Server photos from the order's challan docs; grid positions 0 to size-1 index this list, and
     * delete(position) removes from it by that index.
     */
    private List<OrderImageDTO> imagesList;
    private OrderDTO orderDTO;
    /**
     * Holds a placeholder value until populate sets it to the screen width in pixels; getView
     * makes each tile width/2 on a side.
     */
    private int width = 260;
    /**
     * With MAX_HEIGHT, the bounds handed to BitmapTransform for local photos and used to derive
     * size.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    /**
     * Local records: those queued on an earlier visit (not temp) plus those added by upload
     * (temp). Grid positions from imagesList.size() onward map into this list.
     */
    private List<DBRecordDTO> savedImages = new ArrayList<>();

    /**
     * Side length that local photos are resized to: ceil(sqrt(1024 * 768)) = ceil(sqrt(786432)) =
     * ceil(886.8) = 887, a square with about as many pixels as 1024x768.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    ImageAdapterGridView adapter;
    /**
     * The request codes must differ from each other and from AppConfig.REQUEST_CODE_PICKER,
     * because onActivityResult tests the picker code first and then the camera code.
     */
    private static final int CAMERA_RQ = 6969;
    private static final int PERMISSION_RQ = 84;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_receiving);
        populate();
    }

    /** True in PhotoReconcileActivity. */
    protected boolean reconciling() {
        return false;
    }

    private void populate() {
        // Binding comes first because every step below uses grid, toolbar or the buttons.
        ButterKnife.bind(this);
        // The screen needs the "order" extra; without it the extras or the parsed order are null
        // and the lines below fail.
        orderDTO = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        imagesList = orderDTO.getChallan_docs();
        // Records still queued for this order from an earlier visit are shown after the server
        // photos.
        savedImages = reconciling() ? DBRecordDTO.getReconcileImages(orderDTO.getId()) : DBRecordDTO.getOrderImages(orderDTO.getId());
        btnLeft.setText(reconciling() ? strings.reconcile_order_add_pages() : strings.receive_order_add_pages());
        btnRight.setText(reconciling() ? strings.reconcile_order_update_challan_button() : strings.receive_order_update_challan_button());
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The action bar title is hidden, and the toolbar's own txtTitle view shows the contact
        // name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(orderDTO.getContact().getName()));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The real screen width sets the tile size; for example, a 1080 px wide screen gives 540
        // by 540 tiles in getView.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // The adapter reads both lists at render time, so later changes only need
        // notifyDataSetChanged.
        adapter = new ImageAdapterGridView(this);
        grid.setAdapter(adapter);

        // With no pages at all, the Camera/Gallery chooser opens straight away.
        if (imagesList.size() + savedImages.size() == 0) {
            addMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery result, only the first returned image is used, matching the picker's
        // single mode. Any failure while reading it is shown in an error dialog.
        if (requestCode == AppConfig.REQUEST_CODE_PICKER) {
            if (resultCode == RESULT_OK) {
                try {
                    ArrayList<Image> images = (ArrayList<Image>) ImagePicker.getImages(data);
                    File file = new File(images.get(0).getPath());
                    upload(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            }
        } else if (requestCode == CAMERA_RQ) {
            // The camera returns the saved photo as the intent's data URI, and its path becomes
            // the file to add.
            if (resultCode == RESULT_OK) {
                try {
                    File file = new File(data.getData().getPath());
                    upload(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(this, e.getMessage());
                }
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra(MaterialCamera.ERROR_EXTRA);
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is reported. A grant does not start the camera, so the user picks Camera
        // again from the chooser.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Videos will be saved in a cache directory instead of an external storage directory since permission was denied.", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnLeft)
    void addMore() {
        // Index 0 is the camera, any other index is the gallery.
        List<String> items = new ArrayList<>();
        items.add(strings.camera());
        items.add(strings.gallery());
        CustomListDialog customDialog = new CustomListDialog(this);
        customDialog.setItems(items);
        customDialog.setCustomDialogClickListener(new CustomListDialogSelectListener() {
            @Override
            public void customDialogClickListener(int which) {
                // The camera starts only once write permission for external storage is held;
                // otherwise this pick only asks for the permission.
                if (which == 0)
                    if (ContextCompat.checkSelfPermission(PhotoReceivingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PhotoReceivingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_RQ);
                    } else {
                        new MaterialCamera(PhotoReceivingActivity.this).stillShot()
                                .labelConfirm(R.string.use_photo)
                                .start(CAMERA_RQ);
                    }
                else
                    ImagePicker.create(PhotoReceivingActivity.this)
                            .single()
                            .start(AppConfig.REQUEST_CODE_PICKER);
            }
        });
        customDialog.show();
    }

    /**
     * Nothing is sent here: the file is added as a temp record and queued only when done() is
     * confirmed.
     */
    private void upload(File file) {
        // The record holds only the file path and the temp flag; the order id and unit id are
        // added later in saveImages.
        DBRecordDTO dto = new DBRecordDTO();
        dto.setFile(file.getAbsolutePath());
        // Temp marks a record not yet in the queue. saveImages writes only temp records, and a
        // local delete skips delete() for them.
        dto.setTemp(true);
        savedImages.add(dto);
        adapter.notifyDataSetChanged();
        grid.requestLayout();
    }

    /**
     * Called by Purchase.deleteImage (Reconcile.deleteImage when reconciling) once the server has deleted the photo; the position indexes
     * imagesList, the server-photo range.
     */
    public void delete(int position) {
        // Removing by index moves every later photo back one grid position, local ones included.
        imagesList.remove(position);
        adapter.notifyDataSetChanged();
        grid.requestLayout();
    }

    @OnClick(R.id.btnRight)
    void done() {
        // Both lists are counted, so queued local records alone are enough to go on to the dialog.
        if (imagesList.size() + savedImages.size() == 0) {
            CustomDialog.error(this, reconciling() ? strings.reconcile_order_no_pages() : strings.receive_order_no_pages());
        } else {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(reconciling() ? strings.reconcile_order_upload_challan_message() : strings.receive_order_upload_challan_message());
            customDialog.setPositiveMessage(reconciling() ? strings.reconcile_order_update_challan_dialog_button() : strings.receive_order_update_challan_dialog_button());
            customDialog.setNegativeMessage(strings.cancel());
            customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean confirm) {
                    saveImages(orderDTO.getId());
                }
            });
            customDialog.show();
        }
    }

    /**
     * Queues the new photos under the given order id for BackgroundService, then restarts at the
     * dashboard. With no local records at all, only the completion is queued.
     */
    public void saveImages(int id) {
        // The current unit's id from AppConfig is stored with every record queued below.
        int unitId = AppConfig.getUnitDTO(this).getId();
        // Completion is queued only when the local list is empty. When the list holds only
        // non-temp records, the loop below writes nothing new either.
        if (savedImages.size() == 0) {
            if (reconciling())
                DBCompleteRecordDTO.saveReconcile(id, unitId);
            else
                DBCompleteRecordDTO.saveOrder(id, unitId);
        }
        for (DBRecordDTO dbDto : savedImages) {
            // Non-temp records are already queued, so only temp records are saved.
            if (dbDto.isTemp() && reconciling())
                DBRecordDTO.saveReconcile(id, unitId, dbDto.getFile());
            else if (dbDto.isTemp())
                DBRecordDTO.saveOrder(id, unitId, dbDto.getFile());
        }
        // NEW_TASK with CLEAR_TASK replaces the whole back stack with the dashboard, so Back from
        // there cannot return to this screen.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Reads imagesList and savedImages directly rather than copying them, so the grid follows
     * every change once it is notified.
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
            // With 3 server photos, position 2 returns imagesList.get(2), and position 4 returns
            // savedImages.get(4 - 3) = savedImages.get(1).
            if (position < imagesList.size())
                return imagesList.get(position);
            else
                return savedImages.get(position - imagesList.size());
        }

        public long getItemId(int position) {
            // Ids are positions, so they shift whenever an earlier item is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            final ViewHolder holder;
            // A row is inflated only when no recycled view is given. Its holder is kept in the tag
            // so that reused rows skip the view lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.row_image, null);
                holder.loading = ButterKnife.findById(rowView, R.id.loading);
                holder.imgDelete = ButterKnife.findById(rowView, R.id.imgDelete);
                holder.img = ButterKnife.findById(rowView, R.id.img);
                // Square tiles, each half the screen width on a side.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width / 2, width / 2);
                rowView.setLayoutParams(lp);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Success and error run the same steps: both show the image and its delete icon and
            // hide the loader, so a failed load still leaves a tile that can be deleted.
            com.squareup.picasso.Callback shown = new com.squareup.picasso.Callback() {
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
            };
            // Server photos load from getDoc() as given. Local ones load from their file, resized
            // to size by size and passed through BitmapTransform.
            if (position < imagesList.size()) {
                Picasso.with(mContext)
                        .load(imagesList.get(position).getDoc())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.img, shown);
            } else {
                Picasso.with(mContext)
                        .load(new File(savedImages.get(position - imagesList.size()).getFile()))
                        .placeholder(R.mipmap.ic_launcher)
                        .resize(size, size)
                        .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                        .into(holder.img, shown);
            }

            // Listeners are set again on every bind because position is captured per call, and a
            // recycled row must not keep the position it had before.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen reads local records through this static field, which holds
                    // this same list. The "position" extra is the grid index, paged there over
                    // server photos first and then these records.
                    AppConfig.images = savedImages;
                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order", new Gson().toJson(orderDTO));
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog customDialog = new CustomDialog(PhotoReceivingActivity.this);
                    customDialog.setMessage(reconciling() ? strings.reconcile_order_update_challan_delete_image_message() : strings.receive_order_update_challan_delete_image_message());
                    customDialog.setPositiveMessage(reconciling() ? strings.reconcile_order_delete_image_button() : strings.receive_order_delete_image_button());
                    customDialog.setNegativeMessage(strings.cancel());
                    customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                        @Override
                        public void customDialogClickListener(boolean confirm) {
                            try {
                                // Position is split between the two lists the same way as in
                                // getItem.
                                if (position < imagesList.size()) {
                                    // The server deletes it first; delete(position) then drops it
                                    // from the grid.
                                    if (reconciling())
                                        new Reconcile().deleteImage(PhotoReceivingActivity.this, position, orderDTO.getId(), imagesList.get(position).getId());
                                    else
                                        new Purchase().deleteImage(PhotoReceivingActivity.this, position, orderDTO.getId(), imagesList.get(position).getId());
                                } else {
                                    // Non-temp records were queued on an earlier visit, so
                                    // delete() removes them there; temp ones were never saved and
                                    // only leave the list. For example, with 2 server photos,
                                    // position 3 removes savedImages index 1.
                                    if (!savedImages.get(position - imagesList.size()).isTemp())
                                        savedImages.get(position - imagesList.size()).delete();
                                    savedImages.remove(position - imagesList.size());
                                    adapter.notifyDataSetChanged();
                                    grid.requestLayout();
                                }
                            } catch (Exception e) {
                                // Any exception while deleting is shown in an error dialog, and
                                // the screen stays open.
                                CustomDialog.error(PhotoReceivingActivity.this, e.getMessage());
                            }
                        }
                    });
                    customDialog.show();
                }
            });

            return rowView;
        }

        /**
         * Row views found once for each inflated row: the photo, its delete icon, and the GIF
         * loader that is hidden once Picasso reports back.
         */
        private class ViewHolder {
            ImageView img, imgDelete;
            GifImageView loading;
        }
    }
}
