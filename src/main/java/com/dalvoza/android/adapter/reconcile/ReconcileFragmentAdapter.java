/*
 * Lists orders under sticky delivery-date headers that also show a count with the orders label.
 * Each row gives the update time, contact name, a challan upload status, a premium star and the
 * contact's logo or an initial avatar. Rows read filteredItems, which starts as the items list and
 * is swapped by CustomFilter after a contact-name search over items. Tapping a row asks Sales for
 * that order's details. The context must be a DashboardActivity, because the view methods cast it
 * to get the inflater.
 */
package com.dalvoza.android.adapter.reconcile;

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
import com.dalvoza.android.network.Sales;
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

public class ReconcileFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private Context context;
    private List<OrderDTO> items;
    /**
     * This is the same list object as items until a filter result is published.
     */
    private List<OrderDTO> filteredItems;
    private CustomFilter filter;
    private Strings strings;

    public ReconcileFragmentAdapter(Context context, List<OrderDTO> items) {
        this.context = context;
        this.items = items;
        filteredItems = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            v = inflater.inflate(R.layout.row_image_order, null);
            holder.txtLabel = ButterKnife.findById(v, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(v, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(v, R.id.txtId);
            holder.txtPending = ButterKnife.findById(v, R.id.txtPending);
            holder.img = ButterKnife.findById(v, R.id.img);
            holder.imgView = ButterKnife.findById(v, R.id.imgView);
            holder.imgStar = ButterKnife.findById(v, R.id.imgStar);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final OrderDTO item = filteredItems.get(position);

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            // Shows updated_at formatted by StringUtility.getTimeString. A failure hides the
            // label.
            holder.txtLabel.setText(StringUtility.getTimeString(item.getUpdated_at()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {

            // Pending images for this order in DBRecordDTO take priority: any nonzero count shows
            // the uploading text in red, whatever the stored status is.
            int count = DBRecordDTO.getReconcileImagesCount(item.getId());

            if (count != 0) {

                holder.txtId.setTextColor(context.getResources().getColor(R.color.red));
                holder.txtId.setText(strings.sales_uploading());

            } else if (!AppConfig.getUnitDTO(context).is_sales_manual() && AppConfig.getTemplateDTO(context).isReconcile()) {

                // This branch is reached only when the unit is not manual sales and the template
                // enables reconcile; otherwise the status text is blank. The statuses
                // "reuploaded", "pending" and "reupload requested" are overwritten on the item
                // itself with Strings texts, so a later bind of the same item compares against the
                // replaced text.
                if (item.getChallan_upload_status().equalsIgnoreCase("reuploaded")) {
                    item.setChallan_upload_status(strings.sales_uploaded());
                }
                if (item.getChallan_upload_status().equalsIgnoreCase("pending")) {
                    item.setChallan_upload_status(strings.sales_upload());
                }
                if (item.getChallan_upload_status().equalsIgnoreCase("reupload requested")) {
                    item.setChallan_upload_status(strings.sales_reupload());
                }

                holder.txtId.setText(StringUtility.caps(item.getChallan_upload_status()));

                // The text is green only when the final status equals "uploaded" ignoring case,
                // e.g. "Uploaded" stays as it is and shows green; any other value is red. A null
                // status throws, and the catch blanks the text.
                if (item.getChallan_upload_status().equalsIgnoreCase("uploaded")) {
                    holder.txtId.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    holder.txtId.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                holder.txtId.setText("");
            }


        } catch (Exception e) {
            holder.txtId.setText("");
        }
        // txtPending is always cleared, because this adapter puts the status in txtId.
        holder.txtPending.setText("");
        // GONE removes the star's space when the contact is not premium. This check sits outside
        // any try, so it needs a non-null contact.
        if (item.getContact().is_premium()) {
            holder.imgStar.setVisibility(View.VISIBLE);
        } else {
            holder.imgStar.setVisibility(View.GONE);
        }
        holder.txtPending.setText("");
        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // A 40 by 40 round initial avatar, colored from the contact name, serves as the
            // fallback image.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // With a nonempty logo URL, Picasso loads it into imgView and shows the avatar while
            // loading or on error. A null URL throws and hides imgView.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.imgView);
            } else {
                // Cancels any load still pending for this recycled view, so a logo requested for
                // an earlier row cannot replace the avatar set next.
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }


        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Opens the order details through Sales with this order's id. Exceptions
                    // thrown here appear in an error dialog.
                    new Sales().getOrderDetails(context, item.getId());
                } catch (Exception e) {
                    CustomDialog.error(context, e.getMessage());
                }

            }
        });

        return v;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.txtLabel.setText(StringUtility.getDateString(filteredItems.get(position).getDelivery_date()).toUpperCase());
        // The second header label joins the count from the item at this position with the
        // upper-cased orders text, e.g. a count of 4 gives "4 " followed by that text.
        holder.txtDetailLabel.setText(filteredItems.get(position).getCount() + " " + strings.orders().toUpperCase());
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Headers group neighbouring rows that have the same delivery_date value.
        return filteredItems.get(position).getDelivery_date();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel, txtDetailLabel;

    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtPending;
        FontTextView txtId;
        ImageView img;
        ImageView imgStar;
        CircleImageView imgView;
    }

    private class CustomFilter extends Filter {

        /**
         * Runs on a worker thread and searches all of items. It keeps orders whose contact name
         * contains the constraint, ignoring case, and skips null contacts or names. An empty
         * constraint returns items itself, and a null constraint throws at length().
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            // if constraint is given by user
            if (constraint.length() > 0) {

                // contains data which contains constraint
                ArrayList<OrderDTO> filterItem = new ArrayList<OrderDTO>();
                for (int i = 0; i < items.size(); i++) {

                    // filtering of list based on name
                    if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
                            && items.get(i).getContact().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterItem.add(items.get(i));
                    }
                }

                filterResults.count = filterItem.size();
                filterResults.values = filterItem;

            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }
            return filterResults;
        }

        /**
         * Runs on the UI thread: it swaps filteredItems for the result and redraws, so header ids
         * and counts then come from the new list.
         */
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Now we have to inform the adapter about the new list filtered
            filteredItems = (ArrayList<OrderDTO>) results.values;
            notifyDataSetChanged();
        }
    }

}
