/*
 * Lists sales orders on the dashboard under sticky headers grouped by delivery date. Each row
 * shows the order number, the contact's capitalised name, an amount for completed orders, and a
 * logo or a round letter badge. A case-insensitive search on contact name swaps the displayed list
 * through CustomFilter while the full list stays in items. Count, item, row and header lookups all
 * read filteredItems, which starts as the same list as items and changes only in publishResults.
 * Tapping a row asks the Sales network helper to load that order's details, and the context must
 * be a DashboardActivity for inflation.
 */
package com.dalvoza.android.adapter.sales;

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

public class SalesFragmentAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {


    private Context      context;
    private Strings      strings;
    /**
     * The unfiltered source; every search scans this list, not the current filtered view.
     */
    private List<OrderDTO> items;
    /**
     * The list actually shown: either items itself or a new list built by the last search.
     */
    private List<OrderDTO> filteredItems;

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private CustomFilter filter;


    public SalesFragmentAdapter(Context ctx, List<OrderDTO> arr) {
        context = ctx;
        items = arr;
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
        // Child views are found once at inflation and reused through the holder kept as the view's
        // tag.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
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
        // Positions index into filteredItems, matching getCount, so a search changes which order
        // each position shows.
        final OrderDTO item = filteredItems.get(position);

        // Each field is bound in its own try so a missing value hides only that view; a null
        // contact, for example, hides the name but keeps the order number.
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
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

        // The amount, prefixed by the localised currency label, shows only when the status equals
        // "completed" ignoring case, so "Completed" also shows it; any other status hides it.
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

        // Cleared on every bind so a recycled row carries no earlier text.
        holder.txtPending.setText("");
        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // The fallback image is a 40-by-40 round badge holding the contact name's capitalised
            // first letter on a colour from AppConfig.getMatColor.
            TextDrawable prevImg = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));
            // A non-empty thumbnail URL is loaded with Picasso, with the badge shown while loading
            // and on error; an empty URL shows the badge directly. An empty name makes charAt
            // throw, which hides the image.
            if (item.getContact().getLogo_thumbnail_url().length() != 0)
                Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(prevImg).error(prevImg).into(holder.imgView);
            else holder.imgView.setImageDrawable(prevImg);
        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's order so a recycled row opens the right order; if
        // starting the request throws, its message appears in an error dialog.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new Sales().getOrderDetails(context, item.getId());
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
        HeaderViewHolder holder2;
        if (convertView == null) {
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            holder2 = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder2.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder2.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            convertView.setTag(holder2);
        } else {
            holder2 = (HeaderViewHolder) convertView.getTag();
        }
        // Header text comes from the order at this position: its delivery date as an upper-case
        // string, and its own count field plus the upper-cased orders label, e.g. a count of 4
        // gives "4 " followed by that label.
        holder2.txtLabel.setText(StringUtility.getDateString(filteredItems.get(position).getDelivery_date()).toUpperCase());
        holder2.txtDetailLabel.setText(filteredItems.get(position).getCount() + " " + strings.orders().toUpperCase());
        // Colours are reapplied on every bind as well as for new headers.
        holder2.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        holder2.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int paramInt) {
        // The delivery date serves as the header id, so adjacent rows with the same date share one
        // header; the sticky-header list merges only neighbouring rows with equal ids.
        return filteredItems.get(paramInt).getDelivery_date();
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }

    private class ViewHolder {
        FontTextView    txtLabel;
        FontTextView    txtDetailLabel;
        FontTextView    txtId;
        FontTextView    txtPending;
        ImageView       img;
        CircleImageView imgView;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // An empty query restores the full list; otherwise a row matches when its contact name
            // contains the query case-insensitively, e.g. "st" matches "West Depot".
            if (charSequence.length() > 0) {
                ArrayList<OrderDTO> itemsFiltered = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // Orders with no contact or no contact name are left out of search results
                    // instead of throwing.
                    if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
                            && items.get(i).getContact().getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        itemsFiltered.add(items.get(i));
                    }
                }
                results.count = itemsFiltered.size();
                results.values = itemsFiltered;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread after filtering; it swaps only the shown list and redraws,
            // leaving items unchanged.
            filteredItems = (ArrayList<OrderDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
