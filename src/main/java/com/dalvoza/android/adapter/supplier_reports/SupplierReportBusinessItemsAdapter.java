/*
 * Lists the items bought from one contact. Each row shows the item name, the quantity in the
 * item's unit, and the change in quantity against the previous period, expressed in units rather
 * than as a percentage. Each field binds in its own try block, and a failure makes that field
 * INVISIBLE. Tapping a row forwards period, type, contact and item from the host
 * SupplierReportBusinessItemsActivity and adds this row as "_item". These extras open
 * SupplierReportItemDetailsActivity.
 */
package com.dalvoza.android.adapter.supplier_reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessItemsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierReportBusinessItemsAdapter extends BaseAdapter {

    /**
     * Must be a SupplierReportBusinessItemsActivity. Both inflation and the click handler cast it
     * to that type.
     */
    private Context context;
    private List<NotificationDetailsDTO> items;
    /**
     * Used only in the change sentence. The click handler forwards the activity's own period
     * instead.
     */
    private String period;

    public SupplierReportBusinessItemsAdapter(Context context, List<NotificationDetailsDTO> items, String period) {

        this.context = context;
        this.items = items;
        this.period = period;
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

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // Rows are inflated only when nothing is recycled, and the holder is kept in the view's
        // tag.
        if (view == null) {

            holder = new ViewHolder();

            view = ((SupplierReportBusinessItemsActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report_category, null);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        final NotificationDetailsDTO item = items.get(position);

        // The txtDate view holds the item name in this layout. A missing item or name is logged
        // and hides the field.
        try {

            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(StringUtility.caps(item.getItem().getName()));

        } catch (Exception ex) {
            ex.printStackTrace();

            holder.txtDate.setVisibility(View.INVISIBLE);
        }

        try {

            // The sign of diff chooses the wording, with zero counted as "more". With unit "kg"
            // and period "week", a negative diff reads "… kg less than last week".
            if (item.getDiff() >= 0) {

                holder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff()) + " " + item.getItem().getUnit() + " more than last " + period);

            } else {

                holder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff()) + " " + item.getItem().getUnit() + " less than last " + period);

            }

            holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));

            // Hidden when both the change and the quantity are zero. VISIBLE is restored otherwise
            // because rows are recycled.
            if (item.getDiff() == 0 && item.getQuantity() == 0) {

                holder.txtConsumption.setVisibility(View.GONE);

            } else {

                holder.txtConsumption.setVisibility(View.VISIBLE);

            }


        } catch (Exception ex) {

            holder.txtConsumption.setVisibility(View.INVISIBLE);

        }

        // The txtFoodCost view holds the quantity followed by the unit.
        try {

            holder.txtFoodCost.setVisibility(View.VISIBLE);
            holder.txtFoodCost.setText(StringUtility.roundedUnsigned(item.getQuantity()) + " " + item.getItem().getUnit());

        } catch (Exception ex) {

            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        // The "item" key carries the activity's parent summary, while this row's DTO travels under
        // "_item". The receiver must read both keys.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SupplierReportItemDetailsActivity.class);
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                SupplierReportBusinessItemsActivity activity = (SupplierReportBusinessItemsActivity) context;
                bundle.putString("period", activity.period);
                bundle.putString("type", activity.type);
                bundle.putString("_item", gson.toJson(item));
                bundle.putString("contact", gson.toJson(activity.contact));
                bundle.putString("item", gson.toJson(activity.item));
                i.putExtras(bundle);
                context.startActivity(i);

            }
        });

        return view;
    }

    private class ViewHolder {

        FontTextView txtConsumption, txtDate, txtFoodCost;

    }
}
