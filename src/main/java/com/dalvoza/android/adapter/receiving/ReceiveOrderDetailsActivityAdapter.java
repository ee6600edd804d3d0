/*
 * Shows the items of one received order as rows under a single sticky header, each row giving the
 * item name, its rate per unit and the quantity with unit. The list is never changed after
 * construction, so count, items and ids read straight from it. Rows and the header are inflated
 * through the layout inflater of a ReceiveOrderDetailsActivity, so the context passed in must be
 * that activity. Inflated views are cached in holder objects kept in each view's tag, so recycled
 * rows skip the view lookups.
 */
package com.dalvoza.android.adapter.receiving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.receiving.ReceiveOrderDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReceiveOrderDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    private List<ItemsDTO> items;
    private Strings strings;

    public ReceiveOrderDetailsActivityAdapter(Context context, List<ItemsDTO> items) {
        this.context = context;
        this.items = items;
        // Built once and reused for the currency label and the header text, rather than on every
        // bind.
        strings = new Strings(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Only new rows inflate and look up views; the two colours are set here once because they
        // are the same for every row and survive recycling.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The cast throws ClassCastException if the adapter was built with any other context.
            convertView = ((ReceiveOrderDetailsActivity)context).getLayoutInflater().inflate(
                    R.layout.row_double_detail, null);
            viewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            viewHolder.txtQuantity = ButterKnife.findById(convertView, R.id.txtQuantity);

            viewHolder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            viewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ItemsDTO itemsDTO = items.get(position);

        viewHolder.position = position;

        // If any field is missing, the error is printed and the remaining text views stay empty.
        viewHolder.txtLabel.setText("");
        viewHolder.txtDetailLabel.setText("");
        viewHolder.txtQuantity.setText("");
        try {
            viewHolder.txtLabel.setText(StringUtility.caps(itemsDTO.getItem().getName()));
            // Example: rate 12.5 and unit "kg" give the currency label from strings.Rs(), then
            // "12.5 / kg".
            viewHolder.txtDetailLabel.setText(strings.Rs() + " " + itemsDTO.getRate() + " / " + itemsDTO.getItem().getUnit());
            // Example: quantity 3 and unit "kg" give "3 kg".
            viewHolder.txtQuantity.setText(itemsDTO.getQuantity() + " " + itemsDTO.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder headerViewHolder;

        if (convertView == null) {
            LayoutInflater inflater = ((ReceiveOrderDetailsActivity)context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            headerViewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        // Every position gets the same heading text.
        headerViewHolder.txtLabel.setText(strings.review_order_items());
        return convertView;

    }

    public long getHeaderId(int position) {
        // A constant id puts every row under one shared header.
        return 0;
    }


    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtQuantity;
        int position;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

}
