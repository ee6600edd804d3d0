/*
 * Lists the stock movements of one item inside SupplierInventoryTransactionsActivity. Each row
 * shows a date, the contact name and a quantity line whose sign and colour depend on the movement
 * type. The unit comes from the activity's item field rather than from each transaction, so that
 * field must be set before the list binds. Count and row binding read filteredItems, which a
 * Filter replaces in publishResults before refreshing the list.
 */
package com.dalvoza.android.adapter.supplier_inventory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.InventoryTransactionDTO;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryTransactionsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SupplierInventoryTransactionsAdapter extends BaseAdapter implements Filterable {

    private CustomFilter filter;
    private Context context;
    /**
     * filteredItems starts as the same object as items. Only publishResults points it at another
     * list.
     */
    private List<InventoryTransactionDTO> items, filteredItems;
    private Strings strings;

    public SupplierInventoryTransactionsAdapter(Context context, List<InventoryTransactionDTO> items) {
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
        // Views are found once per inflated row and reused through the tag, so the text, colour
        // and visibility below are set again on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((SupplierInventoryTransactionsActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(rowView, R.id.txtQuantity);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final InventoryTransactionDTO item = filteredItems.get(position);

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            // The date is parsed from a string with Long.valueOf. A null or non-numeric value
            // throws, and the catch hides the date label.
            holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(item.getDate())));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            // A null contact or name hides only this label, because the catch covers just this
            // field.
            holder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtQuantity.setVisibility(View.VISIBLE);

            // The type is compared ignoring case, so "Sales" and "SALES" both count as a sale. A
            // null type throws, and the catch hides the quantity. For example, a purchase of 5
            // with unit "kg" at rate 20 shows "+ 5 kg @ 20" in green.
            if(item.getType().equalsIgnoreCase("sales")){
                // The unit is read from the activity's item at bind time, so the cast assumes the
                // context is that activity.
                holder.txtQuantity.setText("- " + item.getQuantity() + " " + ((SupplierInventoryTransactionsActivity) context).item.getUnit() + " @ " + item.getRate());
                holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.red));
            }else if(item.getType().equalsIgnoreCase("purchase")){
                holder.txtQuantity.setText("+ " + item.getQuantity() + " " + ((SupplierInventoryTransactionsActivity) context).item.getUnit() + " @ " + item.getRate());
                holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                // Types other than sales and purchase show no sign and no rate. The colour is
                // reset here too, because a recycled row could still be red or green.
                holder.txtQuantity.setText(item.getQuantity() + " " + ((SupplierInventoryTransactionsActivity) context).item.getUnit());
                holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            }

        } catch (Exception e) {
            // Only the quantity label is hidden. The date and contact name stay as set above.
            holder.txtQuantity.setVisibility(View.INVISIBLE);
        }

        return rowView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtQuantity;
    }

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint.length() > 0) {
                ArrayList<InventoryTransactionDTO> tempList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    tempList.add(items.get(i));
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                // An empty query puts back the original list object and its full size.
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
            // Called on the UI thread. It swaps the shown list and then notifies the list, so
            // getCount and getView read the new contents.
            filteredItems = (ArrayList<InventoryTransactionDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
