/*
 * Binds per-category cost figures of a buyer report to rows and opens BuyerReportItemsActivity for
 * the tapped category. Each FoodCostDTO becomes one row, and which figures it shows depends on
 * whether AppConfig.getTemplateDTO reports a free template. The adapter reads period and item from
 * the hosting BuyerReportCategoryReportActivity when inflating rows, writing the change text and
 * building the click intent, so its context must be that activity.
 */
package com.dalvoza.android.adapter.buyer_reports;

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
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class BuyerReportCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<FoodCostDTO> items;
    private Strings strings;

    // Constructor
    public BuyerReportCategoryAdapter(Context context, List<FoodCostDTO> items) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = ((BuyerReportCategoryReportActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report_category, null);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final FoodCostDTO item = items.get(position);
        // Texts are cleared before the try so that, if binding throws part way, a recycled row
        // shows blanks instead of the previous category's values.
        holder.txtDate.setText("");
        holder.txtConsumption.setText("");
        holder.txtFoodCost.setText("");
        try {
            holder.txtDate.setText(StringUtility.caps(item.getCategory().getName()));
            // Non-free templates show consumption against the average and a cost percentage in the
            // item's cost colour; free templates show the amount after the Rs() prefix and the
            // change since the last period.
            if (!AppConfig.getTemplateDTO(context).is_free()) {
                String consumptionText = AppConfig.showIdeal(item.getAverage_amount(), item.getAmount()) ? strings.amount_consumption() : strings.amount_consumption_simple();
                // QUANTITY is replaced before AVG_QUANTITY; replaceFirst takes the first match, so
                // the template must hold QUANTITY ahead of AVG_QUANTITY or the first call would
                // rewrite part of AVG_QUANTITY.
                consumptionText = consumptionText.replaceFirst("QUANTITY", StringUtility.roundedUnsigned(item.getAmount()));
                consumptionText = consumptionText.replaceFirst("AVG_QUANTITY", StringUtility.roundedUnsigned(item.getAverage_amount()));
                holder.txtConsumption.setText(consumptionText);
                holder.txtFoodCost.setText(StringUtility.round(item.getCost()) + " %");
                holder.txtFoodCost.setTextColor(context.getResources().getColor(AppConfig.getColor(item.getCost_color())));
                holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
            } else {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
                holder.txtConsumption.setTextColor(context.getResources().getColor(AppConfig.getColor(item.getCost_color())));
                holder.txtFoodCost.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getAmount()));
                // The sign of diff picks the wording, with zero counting as more: a diff of 12
                // gives the "more than last" text, a diff of -3 the "less than last" text, each
                // followed by the activity's period.
                if (item.getDiff() >= 0) {
                    holder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff()) + " % more than last " + ((BuyerReportCategoryReportActivity) context).period);
                } else {
                    holder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff()) + " % less than last " + ((BuyerReportCategoryReportActivity) context).period);
                }
                // A row with no amount and no change hides the change line rather than print a
                // zero comparison.
                if (item.getDiff() == 0 && item.getAmount() == 0) {
                    holder.txtConsumption.setVisibility(View.INVISIBLE);
                } else {
                    holder.txtConsumption.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
        // The intent carries the period, the cost, the category id and name, and the activity's
        // own item as Gson JSON, so the items screen opens on the same report for this one
        // category.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyerReportItemsActivity.class);
                Bundle b = new Bundle();
                b.putString("period", ((BuyerReportCategoryReportActivity) context).period);
                b.putDouble("cost", item.getCost());
                b.putInt("category_id", item.getCategory().getId());
                b.putString("category", item.getCategory().getName());
                b.putString("item", new Gson().toJson(((BuyerReportCategoryReportActivity) context).item));

                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {
        FontTextView txtDate, txtConsumption, txtFoodCost;
    }
}
