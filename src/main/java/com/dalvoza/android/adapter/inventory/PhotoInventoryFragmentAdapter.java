/*
 * Turns a list of photo inventory checks into dashboard rows. Each row shows a status label and
 * icon chosen from the checked flag and document status, and shows the check's date. It also shows
 * a red uploading note when DBRecordDTO reports stored images for that date. Rows are recycled
 * through a ViewHolder kept as the row's tag, and every field is rebound on each getView call.
 * Tapping a row passes its item to Inventory.getPhotoCheckDetails, and any exception from that
 * call appears in an error dialog.
 */
package com.dalvoza.android.adapter.inventory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Inventory;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.InventoryCheckDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PhotoInventoryFragmentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, so the caller must notify the adapter after changing the list.
     */
    private List<InventoryCheckDTO> items;
    private Strings strings;

    public PhotoInventoryFragmentAdapter(Context context, List<InventoryCheckDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Works only when the context is a DashboardActivity; a null parent means the list's
            // layout params are not applied at inflation.
            convertView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_orders, null);
            viewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            viewHolder.txtId = ButterKnife.findById(convertView, R.id.txtId);
            viewHolder.txtPending = ButterKnife.findById(convertView, R.id.txtPending);
            viewHolder.img = ButterKnife.findById(convertView, R.id.img);
            // The tag carries the looked-up views so recycled rows skip findById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final InventoryCheckDTO item = items.get(position);
        try {
            // Made visible again because a recycled row may have been hidden by a failed earlier
            // bind.
            viewHolder.txtLabel.setVisibility(View.VISIBLE);
            // The checked flag takes priority, so a checked item shows the updated label and done
            // icon regardless of document status.
            if (item.is_checked()) {
                viewHolder.txtLabel.setText(strings.closing_updated());
                viewHolder.img.setImageResource(R.drawable.inventory_done);
            } else {
                // Pending or empty status shows the pending label, and the icon depends on whether
                // the check falls on today.
                if (item.getDoc_status().equalsIgnoreCase("pending") || item.getDoc_status().equalsIgnoreCase("")) {
                    Calendar currentDate = StringUtility.getStartDay(Calendar.getInstance());
                    // Seconds become milliseconds in long arithmetic, e.g. 1,700,000,000 seconds
                    // gives 1,700,000,000,000 ms.
                    Date observationDate = new Date(item.getDate() * 1000L);
                    Calendar checkCalendar = Calendar.getInstance();
                    checkCalendar.setTime(observationDate);
                    Calendar checkCalendarDate = StringUtility.getStartDay(checkCalendar);
                    viewHolder.txtLabel.setText(strings.closing_pending());
                    // When getStartDay gives the same instant for now and the check date, the icon
                    // is black; on any other day it is the pending icon.
                    if (currentDate.getTimeInMillis() == checkCalendarDate.getTimeInMillis()) {
                        viewHolder.img.setImageResource(R.drawable.inventory_black);
                    } else {
                        viewHolder.img.setImageResource(R.drawable.inventory_pending);
                    }
                } else {
                    // Comparisons ignore case, so "REUPLOAD REQUESTED" is treated the same.
                    if (item.getDoc_status().equalsIgnoreCase("reupload requested")) {
                        viewHolder.txtLabel.setText(strings.closing_reupload());
                        viewHolder.img.setImageResource(R.drawable.inventory_reupload);
                    } else {
                        if (item.getDoc_status().equalsIgnoreCase("uploaded") || item.getDoc_status().equalsIgnoreCase("reuploaded")) {
                            viewHolder.txtLabel.setText(strings.closing_uploaded());
                            viewHolder.img.setImageResource(R.drawable.inventory_uploaded);
                        } else {
                            // Unrecognised statuses fall back to the pending label and icon.
                            viewHolder.txtLabel.setText(strings.closing_pending());
                            viewHolder.img.setImageResource(R.drawable.inventory_pending);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A thrown exception, such as from a null status, hides the label and leaves the rest
            // of the row bound.
            viewHolder.txtLabel.setVisibility(View.INVISIBLE);
        }
        try {
            viewHolder.txtDetailLabel.setVisibility(View.VISIBLE);
            viewHolder.txtDetailLabel.setText(StringUtility.getDateString(item.getDate()));
        } catch (Exception e) {
            // A date formatting failure hides only the detail label.
            viewHolder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }
        // The id field of the shared row layout is unused here and is blanked to clear recycled
        // text.
        viewHolder.txtId.setText("");
        try {
            // Stored images are counted by the check's date, the same seconds value shown in the
            // detail label.
            int count = DBRecordDTO.getInventoryImagesCount(item.getDate());
            // Any non-zero count shows the uploading note; zero clears it, so a recycled row drops
            // an old note.
            if(count != 0) {
                viewHolder.txtPending.setText(strings.closing_uploading());
            } else {
                viewHolder.txtPending.setText("");
            }
            // The red colour is applied on every bind, including when the text is empty.
            viewHolder.txtPending.setTextColor(context.getResources().getColor(R.color.red));
        } catch(Exception e) {
            // If the count lookup throws, the note is cleared and the row still binds.
            viewHolder.txtPending.setText("");
        }
        // A new listener on each bind keeps the tap tied to this position's item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Inventory inventory = new Inventory();
                    inventory.getPhotoCheckDetails(context, item);
                } catch (Exception e) {
                    // Failures from starting the details load are reported in a dialog with the
                    // exception message.
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtId;
        FontTextView txtPending;
        CircleImageView img;
    }

}
