/*
 * Binds food-cost records into report rows that show a date range, a consumption amount, POS sales
 * and a colored cost percentage. Tapping a row opens FoodCostCategoryReportActivity with the
 * report type and the record serialized as JSON. Rows are recycled through a ViewHolder kept in
 * the view tag. Each field is filled inside its own try block, so a failure hides only that field.
 * Records flagged missing show their message in red instead of figures.
 */
package com.dalvoza.android.adapter.tracker;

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
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.tracker.FoodCostCategoryReportActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class FoodCostReportActivityAdapter extends BaseAdapter {

    private Context context;
    private List<FoodCostDTO> items;
    /**
     * Report period type, used to format each row's date range and passed on unchanged to the
     * category screen.
     */
    private String type;
    private Strings strings;

    public FoodCostReportActivityAdapter(Context context, List<FoodCostDTO> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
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
        // Row ids are plain positions, so an id is only meaningful for the current list contents.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();
            // The context must be a DashboardActivity, or this cast throws on the first inflate;
            // the row is inflated with no parent.
            view = ((DashboardActivity) this.context).getLayoutInflater().inflate(R.layout.row_food_cost_report, null);

            viewHolder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            viewHolder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            viewHolder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            viewHolder.txtSales = ButterKnife.findById(view, R.id.txtSales);

            // The holder is stored in the tag so a recycled row skips the findById lookups.
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final FoodCostDTO item = items.get(i);

        try {
            // Visibility is set back to VISIBLE on every bind because a recycled row may have been
            // hidden by an earlier failure; INVISIBLE still keeps the row's layout space.
            viewHolder.txtDate.setVisibility(View.VISIBLE);
            viewHolder.txtDate.setText(StringUtility.getDateString(type, item.getStart_date(), item.getEnd_date()));
        } catch (Exception ex) {
            viewHolder.txtDate.setVisibility(View.INVISIBLE);
        }

        try {
            viewHolder.txtConsumption.setVisibility(View.VISIBLE);
            // Text color is set in both branches because a recycled view keeps the red color from
            // a previous missing record.
            if (item.isMissing()) {
                viewHolder.txtConsumption.setText(StringUtility.caps(item.getMessage()));
                viewHolder.txtConsumption.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.txtConsumption.setText(strings.consumption() + " : " + strings.Rs() + " " + item.getAmount());
                viewHolder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
            }
        } catch (Exception ex) {
            viewHolder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        try {
            viewHolder.txtSales.setVisibility(View.VISIBLE);
            if (item.isMissing()) {
                viewHolder.txtSales.setText("");
            } else if (item.getPos_sales() == 0) {
                viewHolder.txtSales.setText(strings.sales() + " : --");
            } else {
                viewHolder.txtSales.setText(strings.sales() + " : " + strings.Rs() + " " + (int) Math.round(item.getPos_sales()));
            }
        } catch (Exception ex) {
            viewHolder.txtSales.setVisibility(View.INVISIBLE);
        }

        try {
            viewHolder.txtFoodCost.setVisibility(View.VISIBLE);
            if (item.isMissing()) {
                viewHolder.txtFoodCost.setText("");
            } else {
                viewHolder.txtFoodCost.setText(item.getCost() + " %");
                // The record's cost color is mapped through AppConfig.getColor to a color resource
                // id.
                viewHolder.txtFoodCost.setTextColor(context.getResources().getColor(AppConfig.getColor(item.getCost_color())));
            }
        } catch (Exception ex) {
            viewHolder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on each bind and captures this bind's final item, so a
        // recycled row opens the record it currently shows.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, FoodCostCategoryReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("item", new Gson().toJson(item));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Caches the four text views of one row.
     */
    private class ViewHolder {
        FontTextView txtDate;
        FontTextView txtConsumption;
        FontTextView txtSales;
        FontTextView txtFoodCost;
    }
}
