/*
 * Lists food-cost totals per category, with each row showing the category name, the consumption
 * amount and the cost as a percentage. Tapping a row opens FoodCostDetailsActivity. It passes the
 * category id and name and the row's cost, plus the report type and item taken from the
 * FoodCostCategoryReportActivity that must be the context. Each field is set in its own try block,
 * so a failure hides only that field.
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
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.screen.tracker.FoodCostCategoryReportActivity;
import com.dalvoza.android.screen.tracker.FoodCostDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class FoodCostCategoryReportActivityAdapter extends BaseAdapter {
    private Context context;

    private Strings strings;

    private List<FoodCostDTO> items;

    public FoodCostCategoryReportActivityAdapter(Context context, List<FoodCostDTO> items) {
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
        // The position doubles as the id, so ids only stay stable while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // The row is inflated with a null parent, so the row root's own layout width and
            // height attributes are not applied by the list.
            view = ((FoodCostCategoryReportActivity) context).getLayoutInflater().inflate(
                    R.layout.row_food_cost_report_category, null);
            holder = new ViewHolder();
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final FoodCostDTO item = items.get(position);

        try {
            // Visibility is reset on every bind because a recycled row may carry INVISIBLE from an
            // earlier failure.
            holder.txtDate.setVisibility(View.VISIBLE);
            // category name
            holder.txtDate.setText(StringUtility.caps(item.getCategory().getName()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtConsumption.setVisibility(View.VISIBLE);
            // consumption
            holder.txtConsumption.setText(strings.consumption() + " : " + strings.Rs() + " "
                    + item.getAmount());
            holder.txtConsumption.setTextColor(context.getResources().getColor(
                    R.color.secondary_text));
        } catch (Exception e) {
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            // food cost
            holder.txtFoodCost.setText(item.getCost() + " %");
            holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
        } catch (Exception e) {
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind so that it captures this position's item and
        // replaces the one left by the row's earlier use.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FoodCostDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", ((FoodCostCategoryReportActivity) context).type);
                bundle.putDouble("cost", item.getCost());
                bundle.putInt("category_id", item.getCategory().getId());
                bundle.putString("category", item.getCategory().getName());
                // The activity's item is passed as a Gson JSON string, so the receiving screen
                // must parse it back.
                bundle.putString("item", new Gson().toJson(((FoodCostCategoryReportActivity) context).item));
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

        return view;
    }

    private class ViewHolder {
        FontTextView txtDate, txtConsumption, txtFoodCost;
    }

}
