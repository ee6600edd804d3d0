/*
 * Shows a read-only list of purchase rows for one item, with each row giving the date, the rate
 * per unit and the quantity. All rows sit under one sticky "purchases" header, because getHeaderId
 * returns 0 for every position. The context must be a FoodCostItemDetailsReportActivity, since the
 * code casts it to inflate rows and to read the unit from its item. No row or field reacts to
 * clicks, unlike the supplier report adapter.
 */
package com.dalvoza.android.adapter.tracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.tracker.FoodCostItemDetailsReportActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FoodCostItemReportAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;

    private Strings strings;

    private List<FoodCostItemDTO> items;

    public FoodCostItemReportAdapter(Context context, List<FoodCostItemDTO> items) {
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
        // The position doubles as the id, which is enough because rows are never edited or tracked
        // across changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Holders are cached in the row tag, so recycled rows skip the view lookups.
        ViewHolder holder;
        if (view == null) {
            view = ((FoodCostItemDetailsReportActivity) context).getLayoutInflater().inflate(
                    R.layout.row_food_cost_report_category, null);
            holder = new ViewHolder();
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Not final, because no listener here captures the item.
        FoodCostItemDTO item = items.get(position);

        try {
            // Reset to VISIBLE because a recycled row may have had its date hidden by an earlier
            // bind.
            holder.txtDate.setVisibility(View.VISIBLE);
            // convert date
            holder.txtDate.setText(StringUtility.getDateString(Long.valueOf(item.getDate())));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtConsumption.setVisibility(View.VISIBLE);
            // rate per unit
            holder.txtConsumption.setText(strings.Rs() + " " + item.getRate() + " / "
                    + ((FoodCostItemDetailsReportActivity) context).item.getItem().getUnit());
            holder.txtConsumption.setTextColor(context.getResources().getColor(
                    R.color.secondary_text));
        } catch (Exception e) {
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            // quantity
            holder.txtFoodCost.setText(item.getQuantity() + " "
                    + ((FoodCostItemDetailsReportActivity) context).item.getItem().getUnit());
            // The quantity uses the primary label colour, while the rate uses the secondary
            // colour, which makes the quantity stand out in the row.
            holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.primary_label));
        } catch (Exception e) {
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        HeaderViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = ((FoodCostItemDetailsReportActivity) context)
                    .getLayoutInflater();
            // Unlike the rows, the header is inflated with the parent and attachToRoot set to
            // false, so its layout params are kept.
            view = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder = new HeaderViewHolder();
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // set header text
        holder.txtLabel.setText(strings.purchases());

        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // The constant id puts the whole list under a single header.
        return 0;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        FontTextView txtDate, txtConsumption, txtFoodCost;
    }

}
