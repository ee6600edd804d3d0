/*
 * Lists purchase orders on the dashboard, grouped under sticky headers by delivery date, with a
 * search over contact names. The full list is kept in items and the rows shown come from
 * filteredItems; the filter reads items, publishes its result into filteredItems and asks the list
 * to redraw. getView shows the update time, contact name, challan upload status, premium star and
 * an avatar, and a tap asks Purchase for that order's details. The context must be a
 * DashboardActivity, because its layout inflater is used for rows and headers.
 */
package com.dalvoza.android.adapter.receiving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReceivingFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private Context context;
    /**
     * Both start as the same list instance; count, getItem, headers and header ids all read
     * filteredItems, so they follow the current filter.
     */
    private List<OrderDTO> items, filteredItems;
    private CustomFilter filter;
    private Strings strings;

    public ReceivingFragmentAdapter(Context context, List<OrderDTO> items) {
        this.context = context;
        this.items = items;
        filteredItems = items;

        strings = new Strings(context);
    }

    public int getCount() {
        return filteredItems.size();
    }

    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = ((DashboardActivity) context).getLayoutInflater().inflate(
                    R.layout.row_image_order, null);
            viewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            viewHolder.txtId = ButterKnife.findById(convertView, R.id.txtId);
            viewHolder.txtPending = ButterKnife.findById(convertView, R.id.txtPending);
            viewHolder.img = ButterKnife.findById(convertView, R.id.img);
            viewHolder.imgView = ButterKnife.findById(convertView, R.id.imgView);
            viewHolder.imgStar = ButterKnife.findById(convertView, R.id.imgStar);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener below can capture the order bound to this row.
        final OrderDTO item = filteredItems.get(position);

        // Each field has its own try, so a failure hides only that view; INVISIBLE keeps its space
        // in the layout.
        try {
            viewHolder.txtLabel.setVisibility(View.VISIBLE);
            viewHolder.txtLabel.setText(StringUtility.getTimeString(item.getUpdated_at()));
        } catch (Exception e) {
            viewHolder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            viewHolder.txtDetailLabel.setVisibility(View.VISIBLE);
            viewHolder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            viewHolder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {
            // Images for this order still counted in the local record store take priority: the
            // status then reads as uploading, in red, whatever the server status is.
            if (DBRecordDTO.getOrderImagesCount(item.getId()) != 0) {
                viewHolder.txtId.setTextColor(context.getResources().getColor(R.color.red));
                viewHolder.txtId.setText(strings.purchase_uploading());
            } else {
                // For a manual unit, or when the template does not enable receiving, no upload
                // status is shown at all.
                if(AppConfig.getUnitDTO(context).is_manual() || !AppConfig.getTemplateDTO(context).isReceiving()){
                    viewHolder.txtId.setText("");
                } else{

                    // The server status is replaced by localized text and written back into the
                    // order object itself, not just into the view.
                    if(item.getChallan_upload_status().equalsIgnoreCase("reuploaded")){
                        item.setChallan_upload_status(strings.purchase_uploaded());
                    }
                    if(item.getChallan_upload_status().equalsIgnoreCase("pending")){
                        item.setChallan_upload_status(strings.purchase_upload());
                    }
                    if(item.getChallan_upload_status().equalsIgnoreCase("reupload requested")){
                        item.setChallan_upload_status(strings.purchase_reupload());
                    }

                    viewHolder.txtId.setText(StringUtility.caps(item.getChallan_upload_status()));

                    // Green only when the mapped text reads "uploaded", ignoring case; for
                    // "pending" the text comes from strings.purchase_upload(), and its colour
                    // depends on whether that text equals "uploaded".
                    if (item.getChallan_upload_status().equalsIgnoreCase("uploaded")) {
                        viewHolder.txtId.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        viewHolder.txtId.setTextColor(context.getResources().getColor(R.color.red));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this block, such as a null status, leaves the status text blank.
            viewHolder.txtId.setText("");
        }

        // GONE removes the star's space for contacts that are not premium.
        if (item.getContact().is_premium()) {
            viewHolder.imgStar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgStar.setVisibility(View.GONE);
        }

        viewHolder.txtPending.setText("");

        try {
            viewHolder.imgView.setVisibility(View.VISIBLE);

            // Fallback avatar: a round 40 by 40 drawable with the name's first letter in capitals,
            // e.g. "acme" gives "A", coloured by AppConfig.getMatColor at shade "700" keyed on the
            // full name.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // With a thumbnail URL, Picasso loads it and shows the letter drawable while loading
            // and if the load fails.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso
                        .with(context)
                        .load(item.getContact().getLogo_thumbnail_url())
                        .placeholder(drawable)
                        .error(drawable)
                        .into(viewHolder.imgView);
            } else {
                // Cancelling any earlier request on this recycled view stops another row's image
                // from landing over the letter drawable.
                Picasso.with(context).cancelRequest(viewHolder.imgView);
                viewHolder.imgView.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.imgView.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind, replacing the one from the row's previous use, so a
        // tap always opens the order now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new Purchase().getOrderDetails(context, item.getId());
                } catch (Exception e) {
                    // A failed request is shown to the user as an error dialog with the exception
                    // message.
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first use, then the same filter is reused.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            headerViewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            headerViewHolder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            convertView.setTag(headerViewHolder);

        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        // The heading is the delivery date of the order at this position, in capitals.
        headerViewHolder.txtLabel.setText(StringUtility.getDateString(filteredItems.get(position).getDelivery_date()).toUpperCase());
        // The heading shows the order's count, then the upper-cased orders label.
        headerViewHolder.txtDetailLabel.setText(filteredItems.get(position).getCount() + " " + strings.orders().toUpperCase());

        headerViewHolder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        headerViewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;
    }

    public long getHeaderId(int position) {
        // The delivery date is the header id, so orders with the same date share one header.
        return filteredItems.get(position).getDelivery_date();
    }


    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtId, txtPending;
        ImageView img, imgStar;
        CircleImageView imgView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel, txtDetailLabel;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //CONSTRAINT TO SEARCH BY
            if (constraint.length() > 0) {
                ArrayList<OrderDTO> filterList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
                            && (items.get(i).getContact().getName().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        filterList.add(items.get(i));
                    }
                }

                results.count = filterList.size();
                results.values = filterList;

            } else {
                // An empty search text brings back the full list.
                results.count = items.size();
                results.values = items;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //UPDATE
            filteredItems = (ArrayList<OrderDTO>)results.values;
            // filteredItems has just been replaced, so the list must redraw to show the new rows
            // and headers.
            notifyDataSetChanged();
        }
    }

}
