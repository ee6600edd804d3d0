/*
 * Binds a list of ItemsDTO entries to single-line rows that show the item name and its quantity
 * with unit, all under one sticky header labelled by Strings.items(). The list view calls getView
 * for each row and getHeaderView for the header. Both methods reuse recycled views through holders
 * stored in the view tag, so widgets are looked up only once per inflated view. The context passed
 * in must be a PhotoReconcileDetailsActivity, because both view methods cast it to get the layout
 * inflater.
 */
package com.dalvoza.android.adapter.reconcile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.reconcile.PhotoReconcileDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PhotoReconcileDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to the list are seen on the next
     * bind.
     */
    private List<ItemsDTO> items;
    private Strings strings;

    public PhotoReconcileDetailsActivityAdapter(Context context, List<ItemsDTO> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = ((PhotoReconcileDetailsActivity) context).getLayoutInflater();
            v = inflater.inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(v, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(v, R.id.txtDetailLabel);
            // The color is set only when the row is inflated and nothing else changes it, so it
            // carries over when the view is recycled.
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        ItemsDTO item = items.get(position);
        holder.position = position;
        // If the item, its nested item or the name is null, the exception is only printed and the
        // row's labels are cleared.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            // Quantity and unit are joined with one space, e.g. quantity 5 and unit kg give "5
            // kg".
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getItem().getUnit());

        } catch (Exception e) {
            e.printStackTrace();
            holder.txtLabel.setText("");
            holder.txtDetailLabel.setText("");
        }
        return v;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((PhotoReconcileDetailsActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.txtLabel.setText(strings.items());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;

    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        int position;

    }

}
