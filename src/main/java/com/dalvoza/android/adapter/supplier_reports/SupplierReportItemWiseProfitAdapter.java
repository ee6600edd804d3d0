/*
 * Lists item-wise profit rows inside SupplierReportItemWiseProfitActivity. Each row shows the item
 * name and the margin, red when negative and green otherwise, plus purchase and sales lines of
 * quantity at rate per unit. The AppConfig template flags hide the purchase line or the sales
 * line. Tapping a row opens SupplierReportItemDetailsReportActivity with the activity's own item
 * and period, plus the tapped row serialized with Gson under "_item".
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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsReportActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierReportItemWiseProfitAdapter extends BaseAdapter {

    private List<NotificationDetailsDTO> items;
    private Context context;
    private Strings strings;

    public SupplierReportItemWiseProfitAdapter(Context context, List<NotificationDetailsDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The context must be SupplierReportItemWiseProfitActivity, both for inflation here
            // and for the item and period read on click.
            view = ((SupplierReportItemWiseProfitActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report, null);

            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtSales = ButterKnife.findById(view, R.id.txtSales);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final NotificationDetailsDTO item = items.get(i);

        try {
            // The catch is empty, so a row whose item or name is missing keeps whatever text the
            // label had before.
            holder.txtDate.setText(StringUtility.caps(item.getItem().getName()));
        } catch (Exception e) {
        }
        // Cleared before the try block, so if it fails part way these lines are left empty rather
        // than showing text from a recycled row.
        holder.txtConsumption.setText("");
        holder.txtSales.setText("");
        try {
            holder.txtFoodCost.setText(strings.Rs() + " " + StringUtility.round(item.getMargin()));
            // A margin of exactly 0 counts as non-negative and shows green.
            if (item.getMargin() < 0) {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.green));
            }
            // Quantity and rate are each formatted with StringUtility.roundedUnsigned, and the
            // item unit appears after both, for example "10 kg @ <currency> 25 / kg". A null
            // purchase throws here and also skips the sales line.
            holder.txtConsumption.setText(strings.supplier_purchase() + " : " + StringUtility.roundedUnsigned(item.getPurchase().getQuantity()) + " " + item.getItem().getUnit() + " @ " + strings.Rs() + " " + StringUtility.roundedUnsigned(item.getPurchase().getRate()) + " / " + item.getItem().getUnit());
            holder.txtSales.setText(strings.supplier_sales() + " : " + StringUtility.roundedUnsigned(item.getSales().getQuantity()) + " " + item.getItem().getUnit() + " @ " + strings.Rs() + " " + StringUtility.roundedUnsigned(item.getSales().getRate()) + " / " + item.getItem().getUnit());
        } catch (Exception e) {

        }
        TemplateDTO templateDTO = AppConfig.getTemplateDTO(context);
        // The purchase line is hidden with INVISIBLE and keeps its space, while the sales line is
        // hidden with GONE and collapses. Neither is set back to VISIBLE in this method.
        if (!templateDTO.isPurchase()) {
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }
        if (!templateDTO.isSales()) {
            holder.txtSales.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure, such as a wrong context type or a Gson error, is printed and no
                // screen opens.
                try {
                    Intent intent = new Intent(context, SupplierReportItemDetailsReportActivity.class);
                    Gson gson = new Gson();
                    Bundle b = new Bundle();
                    // "item" is the activity's report-level object, while the tapped row travels
                    // separately as "_item".
                    b.putString("item", gson.toJson(((SupplierReportItemWiseProfitActivity) context).item));
                    b.putString("period", ((SupplierReportItemWiseProfitActivity) context).period);
                    b.putString("_item", gson.toJson(item));

                    intent.putExtras(b);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    private class ViewHolder {

        FontTextView txtDate;
        FontTextView txtFoodCost;
        FontTextView txtConsumption;
        FontTextView txtSales;
    }
}
