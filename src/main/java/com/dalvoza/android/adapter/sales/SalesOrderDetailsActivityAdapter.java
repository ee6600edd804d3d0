/*
 * Shows the line items of one sales order under a single header with the localised review-items
 * label. Each row gives the nested item's capitalised name and the line's quantity with the nested
 * item's unit. No click handlers are set, so rows cannot be edited from here. The context must be
 * a SalesOrderDetailsActivity, because inflation casts it to that type.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.sales.SalesOrderDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SalesOrderDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;

    /**
     * Name and unit are read from each entry's nested item object, while the quantity comes from
     * the entry itself.
     */
    private List<ItemsDTO> items;
    private Strings strings;

    public SalesOrderDetailsActivityAdapter(Context context1, List<ItemsDTO> arr) {
        this.context = context1;
        this.items = arr;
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
        // Ids are plain positions, so they change if the list's contents shift.
        return position;
    }

    @Override
    public View getView(int ref, View convertView, ViewGroup paramViewGroup) {
        ViewHolder holder;
        // Inflation and view lookup happen once per row; recycled rows reuse the holder stored in
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((SalesOrderDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            // The quantity uses the primary label colour, set once when the row is created.
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ItemsDTO item = items.get(ref);
        holder.ref = ref;
        // For example, quantity 6 with nested unit box shows "6 box".
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            // On failure, such as a null nested item, both labels are blanked so a recycled row
            // shows nothing from the previous line.
            e.printStackTrace();
            holder.txtLabel.setText("");
            holder.txtDetailLabel.setText("");
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder2;

        if (convertView == null) {
            holder2 = new HeaderViewHolder();
            LayoutInflater inflater = ((SalesOrderDetailsActivity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder2.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder2);
        } else {
            holder2 = (HeaderViewHolder) convertView.getTag();
        }
        // Every header shows the same review-items label.
        holder2.txtLabel.setText(strings.review_order_items());
        return convertView;
    }

    @Override
    public long getHeaderId(int paramInt) {
        // A constant id groups all lines under one header.
        return 0;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        int          ref;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }
}
