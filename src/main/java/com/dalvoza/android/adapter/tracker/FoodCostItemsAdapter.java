/*
 * Shows per-item food cost rows, each with the name, cost percentage, rounded consumption,
 * quantity used and rate per unit, and supports a case-insensitive search by name. The full list
 * is kept in items and the current view in filteredItems. The adapter methods read only
 * filteredItems, while CustomFilter reads items and swaps filteredItems before calling
 * notifyDataSetChanged. Tapping a row opens FoodCostItemDetailsReportActivity. It passes the date
 * range and type from the FoodCostDetailsActivity that must be the context, and the row's item as
 * JSON.
 */
package com.dalvoza.android.adapter.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.tracker.FoodCostDetailsActivity;
import com.dalvoza.android.screen.tracker.FoodCostItemDetailsReportActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class FoodCostItemsAdapter extends BaseAdapter implements Filterable {
    private Context context;

    private Strings strings;
    private List<FoodCostItemDTO> items;
    /**
     * This starts as the same list reference as items, so the first bind shows every row;
     * filtering later replaces the reference, not the contents.
     */
    private List<FoodCostItemDTO> filteredItems;
    private CustomFilter filter;

    public FoodCostItemsAdapter(Context context, List<FoodCostItemDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
        // The return value is discarded; the call only creates the single filter instance ahead of
        // time.
        getFilter();
    }

    @Override
    public int getCount() {
        // The count and all positions refer to the filtered view, so a position never indexes into
        // items directly.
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

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = ((FoodCostDetailsActivity) context).getLayoutInflater().inflate(
                    R.layout.row_food_cost_details, null);
            holder = new ViewHolder();
            holder.txtName = ButterKnife.findById(view, R.id.txtName);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtUsed = ButterKnife.findById(view, R.id.txtUsed);
            holder.txtRate = ButterKnife.findById(view, R.id.txtRate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final FoodCostItemDTO item = filteredItems.get(position);

        try {
            holder.txtName.setVisibility(View.VISIBLE);
            // name
            holder.txtName.setText(StringUtility.caps(item.getItem().getName()));
        } catch (Exception e) {
            holder.txtName.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            // food cost
            holder.txtFoodCost.setText(item.getCost() + " %");
            holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
        } catch (Exception e) {
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtConsumption.setVisibility(View.VISIBLE);
            // consumption
            holder.txtConsumption.setText(strings.consumption() + " : " + strings.Rs() + " "
                    + Math.round(item.getAmount()));
            holder.txtConsumption.setTextColor(context.getResources().getColor(
                    R.color.secondary_text));
        } catch (Exception e) {
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtUsed.setVisibility(View.VISIBLE);
            // quantity
            holder.txtUsed.setText(strings.used() + " : " + item.getQuantity() + " "
                    + item.getItem().getUnit());
            holder.txtUsed.setTextColor(context.getResources().getColor(R.color.secondary_text));
        } catch (Exception e) {
            holder.txtUsed.setVisibility(View.INVISIBLE);
        }

        try {
            // Reset to VISIBLE because a recycled row may carry INVISIBLE from an earlier failure.
            holder.txtRate.setVisibility(View.VISIBLE);
            // rate
            holder.txtRate.setText(strings.rate() + " : " + item.getRate() + " / "
                    + item.getItem().getUnit());
        } catch (Exception e) {
            holder.txtRate.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FoodCostItemDetailsReportActivity.class);
                Bundle bundle = new Bundle();
                // The start and end dates come from the activity's report item, so the detail
                // report covers the same period as this list.
                bundle.putLong("start_date",
                        ((FoodCostDetailsActivity) context).item.getStart_date());
                bundle.putLong("end_date", ((FoodCostDetailsActivity) context).item.getEnd_date());
                // Unlike the dates, the serialized item is the row's own item, taken from the
                // filtered list at bind time.
                bundle.putString("item", new Gson().toJson(item));
                bundle.putString("type", ((FoodCostDetailsActivity) context).type);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

        return view;
    }

    private class ViewHolder {
        FontTextView  txtUsed, txtConsumption, txtName, txtFoodCost, txtRate;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first use and reused after that, so the constructor call and
        // later callers all share one instance.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty constraint skips matching and restores the full list.
            if (constraint.length() > 0) {
                ArrayList<FoodCostItemDTO> filtered = new ArrayList<FoodCostItemDTO>();
                for (int i = 0; i < items.size(); i++) {
                    // The match is a case-insensitive substring test, so "ri" matches both "Rice"
                    // and "Dried Chili".
                    if (items.get(i).getItem().getName().toLowerCase()
                            .contains(constraint.toString().toLowerCase())) {
                        filtered.add(items.get(i));
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so swapping the list and notifying here keeps
            // the data and the redraw in step.
            filteredItems = (ArrayList<FoodCostItemDTO>) results.values;
            notifyDataSetChanged();

        }

    }
}
