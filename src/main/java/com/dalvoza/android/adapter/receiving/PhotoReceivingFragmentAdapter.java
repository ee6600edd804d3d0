/*
 * Shows orders on a dashboard as rows with an order number, contact name, upload status and a
 * round initial badge, grouped under sticky delivery-date headers and filterable by contact name.
 * items keeps the full list and filteredItems the visible one; the count, the rows and the headers
 * all read filteredItems, which CustomFilter replaces before refreshing the list. The context must
 * be a DashboardActivity for inflation. Tapping a row asks Purchase to fetch that order's details,
 * and errors thrown there are shown in a CustomDialog.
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

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PhotoReceivingFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private Context context;
    /**
     * Starts as the same list object as items; after filtering it holds either a new list of
     * matches or items again.
     */
    private List<OrderDTO> filteredItems;
    private List<OrderDTO> items;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private CustomFilter filter;

    private Strings strings;


    public PhotoReceivingFragmentAdapter(Context context, List<OrderDTO> items) {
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
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtId;
        FontTextView txtPending;
        ImageView img;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_image_order, null);
            vh.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            vh.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            vh.txtId = ButterKnife.findById(view, R.id.txtId);
            vh.txtPending = ButterKnife.findById(view, R.id.txtPending);
            vh.img = ButterKnife.findById(view, R.id.img);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // Positions index the filtered list, not items.
        final OrderDTO item = filteredItems.get(i);

        try {
            vh.txtLabel.setVisibility(View.VISIBLE);
            // Example: order id 57 shows as "#57".
            vh.txtLabel.setText("#" + item.getOrder_id());
        } catch (Exception e) {
            vh.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            vh.txtDetailLabel.setVisibility(View.VISIBLE);
            vh.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            vh.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {
            vh.txtId.setVisibility(View.VISIBLE);
            // The id field is bound to empty text on every binding.
            vh.txtId.setText("");
        } catch (Exception e) {
            vh.txtId.setVisibility(View.VISIBLE);
        }

        try {
            // A nonzero count from DBRecordDTO for this order's id takes priority and shows as,
            // for example, "3 Pending" in red. Only a zero count falls back to the order's upload
            // status.
            int count = DBRecordDTO.getOrderImagesCount(item.getId());
            if (count != 0) {
                vh.txtPending.setTextColor(context.getResources().getColor(R.color.red));
                vh.txtPending.setText(count + " Pending");
            } else {

                // The status is rewritten on the DTO itself, so the mapping persists into later
                // bindings and filters. "reuploaded" becomes "uploaded", "pending" becomes the
                // receive label, and "reupload requested" becomes the reupload label.
                if (item.getChallan_upload_status().equalsIgnoreCase("reuploaded")) {
                    item.setChallan_upload_status("uploaded");
                }
                if (item.getChallan_upload_status().equalsIgnoreCase("pending")) {
                    item.setChallan_upload_status(strings.receive());
                }
                if (item.getChallan_upload_status().equalsIgnoreCase("reupload requested")) {
                    item.setChallan_upload_status(strings.reupload());
                }
                vh.txtPending.setText(StringUtility.caps(item.getChallan_upload_status()));
                // Only a status of "uploaded", including a former "reuploaded", is shown green;
                // any other status is red.
                if (item.getChallan_upload_status().equalsIgnoreCase("uploaded")) {
                    vh.txtPending.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    vh.txtPending.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
        } catch (Exception e) {
            // A null status or a failed count lookup blanks the status text.
            vh.txtPending.setText("");
        }

        try {
            vh.img.setVisibility(View.VISIBLE);
            // The badge is the contact name's first character in capitals, coloured by
            // AppConfig.getMatColor from shade "700" and the name. An empty or null name throws,
            // and the badge is hidden.
            TextDrawable drawable = TextDrawable.builder().buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));
            vh.img.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            vh.img.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new Purchase is created on each click; any exception thrown during the
                    // call has its message shown in an error dialog.
                    Purchase purchase = new Purchase();
                    purchase.getOrderDetails(context, item.getId());
                } catch (Exception e) {
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }

        return filter;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // Android runs performFiltering on a worker thread. The match is a case-insensitive
            // substring search on the contact name, and an order with a null contact or name
            // is skipped. An empty constraint restores the full list.
            if (constraint.length() > 0) {
                ArrayList<OrderDTO> filteredData = new ArrayList<>();

                // Example: the constraint "veg" matches a contact named "Green Vegetables",
                // because both sides are lowercased.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
                            && items.get(i).getContact().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredData.add(items.get(i));
                    }
                }

                filterResults.count = filteredData.size();
                filterResults.values = filteredData;

            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread. Swapping the list reference and then notifying makes the
            // count, the rows and the headers read the new results together.
            filteredItems = (ArrayList<OrderDTO>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The order's delivery_date is boxed to Long and formatted by StringUtility.getDateString
        // as the section title.
        holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(filteredItems.get(position).getDelivery_date())));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // Adjacent rows with equal delivery_date values share one header, so sections come out
        // grouped only if the list is already ordered by that date.
        return filteredItems.get(i).getDelivery_date();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

}
