/*
 * Shows the items of one purchase order as read-only rows, each with the item name and its
 * quantity and unit, all under one sticky header. Row data comes from the nested item object of
 * each entry. The context must be a PurchaseOrderDetailsActivity because inflation casts it.
 */
package com.dalvoza.android.adapter.restaurant_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PurchaseOrderDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<ItemsDTO> items;

    private Strings strings;

    public PurchaseOrderDetailsActivityAdapter(Context context, List<ItemsDTO> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Rows are inflated once and their text views cached in a holder stored as the view's
            // tag. The detail colour is set only at that point, since it is the same for every
            // row.
            convertView = ((PurchaseOrderDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsDTO item = items.get(position);
        holder.ref = position;

        // Name and unit come from item.getItem(), while the quantity comes from the outer entry.
        // For example, quantity 3 with unit kg shows "3 kg". A failure here is only logged.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((PurchaseOrderDetailsActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Every row gets the same heading, with no per-item text.
        holder.txtLabel.setText(strings.review_order_items());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // A constant id of 0 puts every row in one section, so only one header is shown for the
        // whole list.
        return 0;
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        int ref;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
