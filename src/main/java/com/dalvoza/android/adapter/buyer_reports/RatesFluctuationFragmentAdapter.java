/*
 * Lists items whose purchase rate changed, showing each NotificationDetailsDTO's name, current
 * rate, last rate and extra amount in the food-cost row layout. Rows are recycled through a
 * ViewHolder. A tap opens BuyerReportItemDetailsReportActivity with the period and report item
 * taken from the hosting RatesFluctuationActivity, plus the tapped entry. The context must be a
 * RatesFluctuationActivity, because inflation and the click extras go through that cast.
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
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class RatesFluctuationFragmentAdapter extends BaseAdapter {

    private Context context;
    private List<NotificationDetailsDTO> items;
    private Strings strings;


    /**
     * The list is kept as given and not copied, so the adapter shows the caller's changes only
     * after a redraw.
     */
    public RatesFluctuationFragmentAdapter(Context context, List<NotificationDetailsDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
    }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;

        // Views are inflated only when nothing can be recycled; a reused view already holds its
        // ViewHolder as its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated without a parent, so the row root's XML layout params are not
            // applied.
            convertView = ((RatesFluctuationActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_details, null);
            viewHolder.txtConsumption = ButterKnife.findById(convertView, R.id.txtConsumption);
            viewHolder.txtName = ButterKnife.findById(convertView, R.id.txtName);
            viewHolder.txtFoodCost = ButterKnife.findById(convertView, R.id.txtFoodCost);
            viewHolder.txtUsed = ButterKnife.findById(convertView, R.id.txtUsed);
            viewHolder.txtRate = ButterKnife.findById(convertView, R.id.txtRate);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final NotificationDetailsDTO item = items.get(position);


        // If the item or its name is missing, only the name view is hidden and the rest of the row
        // still binds.
        try {

            // Set visible on every bind, because a recycled row may have been hidden by the catch
            // below.
            viewHolder.txtName.setVisibility(View.VISIBLE);
            viewHolder.txtName.setText(StringUtility.caps(item.getItem().getName()));

        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.txtName.setVisibility(View.INVISIBLE);
        }
        // If any value here fails, txtConsumption is hidden and the other labels are cleared.
        try {


            // The current rate has no currency prefix while the last rate has one; both lines end
            // with " / " and the unit.
            viewHolder.txtConsumption.setText(strings.buyer_current_rate() + " : " + StringUtility.roundedUnsigned(item.getThis_rate()) + " / " + item.getItem().getUnit());

            viewHolder.txtUsed.setText(strings.buyer_last_rate() + " : " + strings.Rs() + " " + StringUtility.roundedUnsigned(item.getLast_rate()) + " / " + item.getItem().getUnit());

            viewHolder.txtFoodCost.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getExtra_amount()));


            // txtRate has no use in this list and is taken out of the layout.
            viewHolder.txtRate.setVisibility(View.GONE);
            viewHolder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
            viewHolder.txtRate.setTextColor(context.getResources().getColor(R.color.secondary_text));
            viewHolder.txtUsed.setTextColor(context.getResources().getColor(R.color.secondary_text));
            // Restored on every successful bind, because the catch below may have hidden it on
            // this recycled row.
            viewHolder.txtConsumption.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            viewHolder.txtConsumption.setVisibility(View.INVISIBLE);
            viewHolder.txtUsed.setText("");
            viewHolder.txtFoodCost.setText("");
        }

        // A new listener is attached on each bind, so the click captures this position's entry.
        // The extras carry the period, the activity's item as JSON under "item" and this entry as
        // JSON under "_item"; failures are printed and the tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Intent intent = new Intent(context, BuyerReportItemDetailsReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("period", ((RatesFluctuationActivity) context).period);
                    bundle.putString("item", new Gson().toJson(((RatesFluctuationActivity) context).item));
                    bundle.putString("_item", new Gson().toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

        return convertView;
    }

    /**
     * Caches the row's views; txtRate is kept only so it can be removed from the layout.
     */
    private class ViewHolder {
        FontTextView txtName;
        FontTextView txtConsumption;
        FontTextView txtUsed;
        FontTextView txtRate;
        FontTextView txtFoodCost;
    }


}
