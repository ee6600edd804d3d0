/*
 * Shows inventory items on the dashboard under category headers. Each row shows the item name, a
 * rounded amount and the quantity with its unit. Headers come from the category of each shown
 * item, and the name filter matches either the category name or the item name. Tapping a row opens
 * SupplierInventoryTransactionsActivity with the item sent as Gson JSON under the key "item". The
 * context must be a DashboardActivity, because row and header inflation cast to it.
 */
package com.dalvoza.android.adapter.supplier_inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryTransactionsActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SupplierInventoryAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    private CustomFilter filter;
    private Context context;
    /**
     * items is the full list from the constructor. filteredItems is what the list shows, and it
     * starts as the same object.
     */
    private List<ItemsDTO> items, filteredItems;
    private Strings strings;

    public SupplierInventoryAdapter(Context context, List<ItemsDTO> items) {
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

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(rowView, R.id.txtQuantity);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final ItemsDTO item = filteredItems.get(position);

        // Each field is guarded on its own. A failure hides only that label, and INVISIBLE keeps
        // row alignment.
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            // The amount is rounded by StringUtility.round and prefixed with the currency string.
            holder.txtDetailLabel.setText(strings.Rs() + " " + StringUtility.round(item.getAmount()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtQuantity.setVisibility(View.VISIBLE);
            // Shows the quantity followed by the capitalized unit. A failure in caps hides the
            // whole quantity label.
            holder.txtQuantity.setText(item.getQuantity() + " " + StringUtility.caps(item.getUnit()));
        } catch (Exception e) {
            holder.txtQuantity.setVisibility(View.INVISIBLE);
        }

        // A new listener per bind captures the item shown at this position.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, SupplierInventoryTransactionsActivity.class);
                    Bundle bundle = new Bundle();
                    // The receiving activity must read the JSON string under the same "item" key
                    // and parse it back with Gson. Any failure here is caught and shown as an
                    // error dialog.
                    bundle.putString("item", new Gson().toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return rowView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        View rowView;
        if (convertView == null) {
            final LayoutInflater layoutInflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            rowView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            rowView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
            rowView = convertView;
        }
        // The header text is the capitalized category name of the item at this position. A null
        // category throws, because nothing here guards it.
        holder.txtLabel.setText(StringUtility.caps(filteredItems.get(position).getCategory().getName()));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return rowView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the category id, so items of one category must be next to each other,
        // or a category shows more than one header.
        return filteredItems.get(position).getCategory().getId();
    }

    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtQuantity;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An item matches when its category name or its own name contains the query, ignoring
            // case. For example, "oil" keeps every item in a category whose name holds "oil", plus
            // any item whose name holds it in other categories.
            if (constraint.length() > 0) {
                ArrayList<ItemsDTO> tempList = new ArrayList<>();
                // Always scans the full list, so narrowing or widening the query starts from all
                // items.
                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i).getCategory().getName().toLowerCase()).contains(constraint.toString().toLowerCase())
                            || (items.get(i).getName().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        tempList.add(items.get(i));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                // An empty query puts back the original list object with its full count.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        /**
         * Notify about filtered list to ui
         *
         * @param constraint text
         * @param results    filtered result
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and swaps the shown list. Count, rows and header ids then
            // follow the new list.
            filteredItems = (ArrayList<ItemsDTO>) results.values;
            notifyDataSetChanged();
        }
    }

}
