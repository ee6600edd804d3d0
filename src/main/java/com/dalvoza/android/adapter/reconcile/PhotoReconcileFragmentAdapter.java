/*
 * Shows orders as rows with the order number, contact name, an initial-letter avatar and a
 * pending-upload status, grouped under sticky headers by delivery date, and lets a name search
 * narrow the list. Every display method reads filteredItems, which starts as the same list as
 * items and is replaced only by CustomFilter.publishResults. The filter always searches the full
 * items list. Tapping a row asks Reconcile for that order's photo reconcile details. The context
 * must be a DashboardActivity, because the view methods cast it to get the inflater.
 */
package com.dalvoza.android.adapter.reconcile;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.dalvoza.android.network.Reconcile;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PhotoReconcileFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private Context context;
    private List<OrderDTO> items;
    /**
     * Rows currently shown: at first the same list object as items, later the list from the last
     * published filter result.
     */
    private List<OrderDTO> filteredItems;
    /**
     * Created lazily by getFilter and then reused, so repeated filter calls go through one
     * instance.
     */
    private CustomFilter filter;
    private Strings strings;

    public PhotoReconcileFragmentAdapter(Context context, List<OrderDTO> items) {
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
        // Ids are positions in the filtered list, so they change whenever a new filter result is
        // published.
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
            // The layout's original text colors are saved once, so a recycled row that was turned
            // green can get its default color back when it shows a pending count.
            holder.pendingColors = holder.txtPending.getTextColors();
            holder.img = ButterKnife.findById(v, R.id.img);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final OrderDTO item = filteredItems.get(position);

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            // The order id is prefixed with "#", e.g. 1024 shows as "#1024". Any exception hides
            // the label but keeps its space in the layout.
            holder.txtLabel.setText("#" + item.getOrder_id());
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
            holder.txtId.setVisibility(View.VISIBLE);

            // The id column is always blank and visible in this adapter.
            holder.txtId.setText("");


        } catch (Exception e) {
            holder.txtId.setVisibility(View.VISIBLE);
        }
        try {

            // The pending count comes from DBRecordDTO for this order's id. A count of 3 gives "3
            // Pending" in the default color. A count of 0 with status "Uploaded" (case ignored)
            // shows the status in green. A count of 0 with any other status leaves the text blank,
            // as does a null status, which throws and is caught.
            int count = DBRecordDTO.getReconcileImagesCount(item.getId());
            if (count != 0) {

                holder.txtPending.setTextColor(holder.pendingColors);
                holder.txtPending.setText(count + " Pending");
            } else {
                holder.txtPending.setTextColor(context.getResources().getColor(R.color.green));
                if (item.getChallan_upload_status().equalsIgnoreCase("uploaded")) {
                    holder.txtPending.setText(StringUtility.caps(item.getChallan_upload_status()));
                } else {
                    holder.txtPending.setText("");
                }
            }
        } catch (Exception e) {
            holder.txtPending.setText("");
        }

        try {
            holder.img.setVisibility(View.VISIBLE);
            // The avatar is a round TextDrawable of the contact name's first character, colored by
            // AppConfig.getMatColor from the name. A null contact or name, or an empty name,
            // throws and hides the image.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));
            holder.img.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            holder.img.setVisibility(View.INVISIBLE);
        }


        // A new listener is set on every bind, so a recycled row opens the order it now shows, not
        // the one it was created for.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Exceptions thrown by this call are shown in an error dialog with their
                    // message.
                    new Reconcile().getPhotoReconcileDetails(context, item.getId());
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
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header text is the delivery date formatted by StringUtility.getDateString and
        // upper-cased.
        holder.txtLabel.setText(StringUtility.getDateString(filteredItems.get(position).getDelivery_date()).toUpperCase());
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Only neighbouring rows with equal ids share a header, so getting one header per date
        // needs the list ordered by delivery_date.
        return filteredItems.get(position).getDelivery_date();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;

    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtPending;
        FontTextView txtId;
        ImageView img;
        ColorStateList pendingColors;
    }

    private class CustomFilter extends Filter {

        /**
         * Runs on a worker thread. A null constraint throws at length(); an empty one returns the
         * full list. Matching is a case-insensitive substring test on the contact name, e.g. "ram"
         * matches "Ramesh", and an order with a null contact or name is left out.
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
         * Runs on the UI thread after performFiltering. It swaps filteredItems for the result
         * list, which is items itself when the query was empty, so every view and header method
         * then reads the new list.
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
