/*
 * Displays purchase orders as rows under sticky headers keyed by delivery date, with a search
 * filter on contact name. Tapping a row requests that order's details. items holds the complete
 * list and filteredItems the shown subset. getCount, getItem, getView and both header methods read
 * filteredItems, and the filter's publishResults replaces it. Each row shows the order number, the
 * contact name, the amount for completed orders, and a contact avatar loaded from a thumbnail URL
 * or drawn from the name's initial. The context must be a DashboardActivity, because inflation
 * casts it to one.
 */
package com.dalvoza.android.adapter.restaurant_order;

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
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PurchaseFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {
    private Context context;
    private List<OrderDTO> items;
    private List<OrderDTO> filteredItems;

    private Strings strings;

    public PurchaseFragmentAdapter(Context context, List<OrderDTO> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list, so every order shows until a filter is applied.
        this.filteredItems = items;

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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates the row once and caches its views in a holder stored as the view's tag.
            // Recycled rows reuse it.
            convertView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(convertView, R.id.txtId);
            holder.txtPending = ButterKnife.findById(convertView, R.id.txtPending);
            holder.img = ButterKnife.findById(convertView, R.id.img);
            holder.imgView = ButterKnife.findById(convertView, R.id.imgView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field below is set in its own try block, so one missing value hides only its own
        // view. Visibility is reset to VISIBLE first because a recycled row may have been hidden
        // for an earlier order.
        final OrderDTO item = filteredItems.get(position);

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText("#" + item.getOrder_id());
        } catch (Exception ex) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception ex) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        // The amount, prefixed by the currency text from strings.Rs(), appears only when status
        // equals completed ignoring case, e.g. COMPLETED. Any other status hides it.
        if (item.getStatus().equalsIgnoreCase("completed")) {
            try {
                holder.txtId.setVisibility(View.VISIBLE);
                holder.txtId.setText(strings.Rs() + " " + item.getAmount());
            } catch (Exception e) {
                holder.txtId.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.txtId.setVisibility(View.INVISIBLE);
        }

        try {
            // Clears any text left over in a recycled row.
            holder.txtPending.setText("");
        } catch (Exception e) {
            holder.txtPending.setText("");
        }

        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // Fallback avatar: a 40 by 40 round badge with the capitalized first letter of the
            // contact name, coloured by AppConfig.getMatColor from shade 700 and the name.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps(item.getContact().getName().charAt(0) + ""), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // With a thumbnail URL, Picasso loads it and shows the badge while loading or on
            // error. With an empty URL, any pending load for this recycled view is cancelled first
            // so it cannot later overwrite the badge.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context)
                        .load(item.getContact().getLogo_thumbnail_url())
                        .placeholder(drawable)
                        .error(drawable)
                        .into(holder.imgView);
            } else {
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            // A null contact, name or URL, or an empty name whose first character cannot be read,
            // ends up here and hides the avatar.
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Details are requested by the order's id, not by the order number shown in
                    // the label. Any exception thrown is shown to the user in an error dialog.
                    new Purchase().getOrderDetails(context, item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header text is the delivery date converted by StringUtility.getDateString and
        // upper-cased.
        holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(filteredItems.get(position).getDelivery_date())).toUpperCase());
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows are grouped by the exact delivery date value, so orders with the same value share a
        // header only when they are adjacent in the list.
        return filteredItems.get(position).getDelivery_date();
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private CustomFilter filter;

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty search keeps orders whose contact name contains the text ignoring case.
            // For example, "sha" matches "Asha Stores". Orders without a contact or name are
            // skipped instead of failing. An empty search restores the full list.
            if (constraint.length() > 0) {
                ArrayList<OrderDTO> tempList = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
                            && items.get(i).getContact().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempList.add(items.get(i));
                    }
                }


                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping the list and notifying makes the list redraw both rows and headers from the
            // new subset.
            filteredItems = (ArrayList<OrderDTO>) results.values;
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtId;
        FontTextView txtPending;
        ImageView img;
        ImageView imgView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
