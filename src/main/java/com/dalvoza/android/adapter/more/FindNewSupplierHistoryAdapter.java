/*
 * Shows past supplier requests, one row per request, in the food cost report row layout with its
 * fields repurposed. The category name goes in the date field, the status in the food cost field,
 * and the creation time, formatted as a date, in the consumption field. The sales field is hidden.
 * A pending status is drawn in red and any other status in green.
 */
package com.dalvoza.android.adapter.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.pojo.SupplierRequestDTO;
import com.dalvoza.android.screen.more.FindNewSupplierHistoryActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class FindNewSupplierHistoryAdapter extends BaseAdapter {
    private List<SupplierRequestDTO> items;
    private Context context;

    public FindNewSupplierHistoryAdapter(Context context, List<SupplierRequestDTO> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        FontTextView txtDate;
        FontTextView txtFoodCost;
        FontTextView txtConsumption;
        FontTextView txtSales;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // The cast requires a FindNewSupplierHistoryActivity context.
            convertView = ((FindNewSupplierHistoryActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report, null);

            holder.txtDate = ButterKnife.findById(convertView, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(convertView, R.id.txtFoodCost);
            holder.txtConsumption = ButterKnife.findById(convertView, R.id.txtConsumption);
            holder.txtSales = ButterKnife.findById(convertView, R.id.txtSales);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SupplierRequestDTO supplierRequestDTO = items.get(position);

        // Each field binds in its own try block, so a missing category or status leaves only that
        // field unchanged, which on a recycled row means the previous request's text.
        try {
            holder.txtDate.setText(StringUtility.caps(supplierRequestDTO.getCategory().getName()));
        } catch (Exception nne) {
            nne.printStackTrace();
        }

        try {
            holder.txtFoodCost.setText(StringUtility.caps(supplierRequestDTO.getStatus()));

            // The check ignores case, so "Pending" and "PENDING" are red too; every other status
            // value gets green.
            if (supplierRequestDTO.getStatus().equalsIgnoreCase("pending")) {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.green));
            }
        } catch (Exception nne) {
            nne.printStackTrace();
        }

        try {
            // created_at goes through Long.valueOf before being formatted as a date string; any
            // failure leaves the field as it was.
            holder.txtConsumption.setText(StringUtility.getDateString(Long.valueOf(supplierRequestDTO.getCreated_at())));
        } catch (Exception nne) {
            nne.printStackTrace();
        }

        // Hidden on every bind, so no recycled row ever shows the sales field.
        holder.txtSales.setVisibility(View.GONE);

        return convertView;
    }
}
