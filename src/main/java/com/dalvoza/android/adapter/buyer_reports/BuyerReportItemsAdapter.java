/*
 * Backs a searchable list of food-cost items. The list widget asks for counts and rows, and
 * getView binds each FoodCostItemDTO from filteredItems into a recycled row. A tap opens
 * BuyerReportItemDetailsReportActivity with the period and report item read from the hosting
 * BuyerReportItemsActivity. Search text goes through CustomFilter, which builds a new list from
 * items and swaps it into filteredItems before redrawing. items stays the full list, while
 * filteredItems is what every count, lookup and row reads. The context must be a
 * BuyerReportItemsActivity, because rows are inflated and clicks read state through that cast.
 */
package com.dalvoza.android.adapter.buyer_reports;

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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class BuyerReportItemsAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<FoodCostItemDTO> items;
    /**
     * Starts as the same list object as items, so before any search the two share one list;
     * publishResults later replaces it with each filter result.
     */
    private List<FoodCostItemDTO> filteredItems;
    private Strings strings;
    /**
     * Created lazily by getFilter and then reused, so every search runs through one CustomFilter
     * instance.
     */
    private CustomFilter filter;

    public BuyerReportItemsAdapter(Context context, List<FoodCostItemDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
        // Called only to create the filter up front; the returned value is not kept.
        getFilter();
    }

    /**
     * Counts the filtered list, so a search with no matches shows zero rows.
     */
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within filteredItems, so the same item gets a different id once a
        // search removes rows before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;

        // Inflation and the findById lookups run only when there is no view to recycle; a recycled
        // view already carries its ViewHolder as its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();


            // Inflating with a null parent leaves the row root's XML layout params unapplied; the
            // cast fails unless the context is a BuyerReportItemsActivity.
            convertView = ((BuyerReportItemsActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_details, null);

            viewHolder.txtName = ButterKnife.findById(convertView, R.id.txtName);
            viewHolder.txtConsumption = ButterKnife.findById(convertView, R.id.txtConsumption);
            viewHolder.txtUsed = ButterKnife.findById(convertView, R.id.txtUsed);
            viewHolder.txtRate = ButterKnife.findById(convertView, R.id.txtRate);
            viewHolder.txtFoodCost = ButterKnife.findById(convertView, R.id.txtFoodCost);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FoodCostItemDTO item = filteredItems.get(position);
        // txtRate is hidden on every row, whichever template branch runs below.
        viewHolder.txtRate.setVisibility(View.INVISIBLE);
        viewHolder.txtName.setText(StringUtility.caps(item.getItem().getName()));


        // Non-free templates show consumption and rate lines in the item's color; free templates
        // show a change percentage and the total quantity instead.
        if (!AppConfig.getTemplateDTO(context).is_free()) {

            viewHolder.txtFoodCost.setVisibility(View.INVISIBLE);
            viewHolder.txtName.setTextColor(context.getResources().getColor(AppConfig.getColor(item.getColor())));

            // showIdeal chooses between the template that includes the average and the simpler
            // one. Replacement runs in order: every UNIT, then the first QUANTITY, then the first
            // AVG_QUANTITY. Because QUANTITY also occurs inside AVG_QUANTITY, a template must put
            // plain QUANTITY first or the average placeholder is consumed.
            String consumption = AppConfig.showIdeal(item.getAverage_quantity(), item.getQuantity().doubleValue()) ? strings.item_consumption() : strings.item_consumption_simple();
            consumption = consumption
                    .replaceAll("UNIT", item.getItem().getUnit())
                    .replaceFirst("QUANTITY", StringUtility.roundedUnsigned(item.getQuantity()))
                    .replaceFirst("AVG_QUANTITY", StringUtility.roundedUnsigned(item.getAverage_quantity()));
            viewHolder.txtConsumption.setVisibility(View.VISIBLE);
            viewHolder.txtConsumption.setText(consumption);
            viewHolder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));

            // Same template scheme as the consumption line, but the QUANTITY and AVG_QUANTITY
            // placeholders are filled with the rate and the average rate.
            String rateLabel = AppConfig.showIdeal(item.getAverage_rate(), item.getRate().doubleValue()) ? strings.item_rate() : strings.item_rate_simple();
            rateLabel = rateLabel
                    .replaceAll("UNIT", item.getItem().getUnit())
                    .replaceFirst("QUANTITY", StringUtility.roundedUnsigned(item.getRate()))
                    .replaceFirst("AVG_QUANTITY", StringUtility.roundedUnsigned(item.getAverage_rate()));
            viewHolder.txtUsed.setVisibility(View.VISIBLE);
            viewHolder.txtUsed.setText(rateLabel);
            viewHolder.txtUsed.setTextColor(context.getResources().getColor(R.color.secondary_text));

        } else {

            viewHolder.txtName.setTextColor(context.getResources().getColor(R.color.primary_label));

            // Zero counts as an increase, so a difference of 0 reads as "% more than last"
            // followed by the period.
            if (item.getDiff_quantity() >= 0) {
                viewHolder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff_quantity()) + " % more than last " + ((BuyerReportItemsActivity) context).period);
            } else {
                viewHolder.txtConsumption.setText(StringUtility.roundedUnsigned(item.getDiff_quantity()) + " % less than last " + ((BuyerReportItemsActivity) context).period);
            }

            viewHolder.txtFoodCost.setText(StringUtility.roundedUnsigned(item.getQuantity().doubleValue()) + " " + item.getItem().getUnit());

            // The change line is hidden only when both the difference and the amount are zero; it
            // is made visible otherwise, so a recycled row that was hidden shows it again.
            if (item.getDiff_quantity() == 0 && item.getAmount() == 0) {
                viewHolder.txtConsumption.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.txtConsumption.setVisibility(View.VISIBLE);
            }
        }


        // A new listener is attached on every bind, so the click captures this position's item and
        // not the one the recycled view was first bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(context, BuyerReportItemDetailsReportActivity.class);
                    Bundle bundle = new Bundle();
                    // The period and the activity's item go in as strings, the item as JSON under
                    // "item", and this row's item as JSON under "_item".
                    bundle.putString("period", ((BuyerReportItemsActivity) context).period);
                    bundle.putString("item", new Gson().toJson(((BuyerReportItemsActivity) context).item));
                    bundle.putString("_item", new Gson().toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } catch (Exception e) {
                    // A failure in the cast, serialization or launch is printed, and the tap then
                    // does nothing.
                    e.printStackTrace();

                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's text views so recycled rows skip the lookups; txtRate is only ever hidden.
     */
    private class ViewHolder {
        FontTextView txtName;
        FontTextView txtConsumption;
        FontTextView txtUsed;
        FontTextView txtRate;
        FontTextView txtFoodCost;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Matching is a case-insensitive substring test of each item name against the full
            // items list, so every search starts over instead of narrowing the last result; for
            // example "oil" matches "Olive Oil".
            if (constraint.length() > 0) {
                ArrayList<FoodCostItemDTO> filtered = new ArrayList<FoodCostItemDTO>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItem().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(items.get(i));
                    }
                }
                results.count = filtered.size();
                results.values = filtered;

            } else {
                results.count = items.size();
                // Empty text hands back the items list itself, so filteredItems and items again
                // point to one list.
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list that getCount, getItem and getView read is swapped, then the list is
            // redrawn.
            filteredItems = (ArrayList<FoodCostItemDTO>) results.values;
            notifyDataSetChanged();
        }
    }

}
