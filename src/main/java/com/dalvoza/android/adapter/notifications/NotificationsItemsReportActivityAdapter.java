/*
 * Binds NotificationDetailsDTO rows into row_notification_category for a
 * NotificationsItemsReportActivity, which must be the context because the adapter reads its
 * inflater, type, item and category. Each row shows an item name, the current amount and a
 * cost-change sentence filled from the reports_category_cost template. Tapping a row opens
 * NotificationsItemDetailsActivity with the activity's type, item and category, plus this row
 * under "_item", all except type serialized as Gson JSON.
 */
package com.dalvoza.android.adapter.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.notifications.NotificationsItemDetailsActivity;
import com.dalvoza.android.screen.notifications.NotificationsItemsReportActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class NotificationsItemsReportActivityAdapter extends BaseAdapter{

    private Context context;
    private List<NotificationDetailsDTO> items;
    private Strings strings;

    public NotificationsItemsReportActivityAdapter(Context context, List<NotificationDetailsDTO> items){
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

    private class ViewHolder {
        FontTextView txtDate;
        FontTextView txtFoodCost;
        FontTextView txtConsumption;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflate = ((NotificationsItemsReportActivity) context).getLayoutInflater();
            convertView = inflate.inflate(R.layout.row_notification_category, null);
            holder.txtConsumption = ButterKnife.findById(convertView,R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(convertView,R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(convertView,R.id.txtFoodCost);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row's texts are set in three independent try blocks, so a failure in one hides only
        // that view.
        final NotificationDetailsDTO item = items.get(position);

        // Visibility is reset first because a recycled row may be INVISIBLE from an earlier
        // failure; a null getItem() hides the name.
        try{
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(StringUtility.caps(item.getItem().getName()));

        }catch (Exception e){
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);
        }

        try{
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            holder.txtFoodCost.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getCurrent_amount()));
            holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
        }catch (Exception ignored){
            // Hidden here; the try above makes it visible again when the row is reused.
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        // replaceFirst takes a regex and a replacement pattern, so '$' or '\' in the inserted
        // texts is interpreted rather than copied. A diff above 0 picks more(); 0 or any negative
        // value picks less().
        try {
            String costChangeLabel = strings.reports_category_cost();
            costChangeLabel = costChangeLabel.replaceFirst("AMOUNT", StringUtility.roundedUnsigned(item.getDiff()) + "");
            costChangeLabel = costChangeLabel.replaceFirst("TYPE", ((NotificationsItemsReportActivity) context).type);
            if (item.getDiff() > 0) {
                costChangeLabel = costChangeLabel.replaceFirst("ARROW", strings.more());
            } else {
                costChangeLabel = costChangeLabel.replaceFirst("ARROW", strings.less());
            }
            holder.txtConsumption.setVisibility(View.VISIBLE);
            holder.txtConsumption.setText(costChangeLabel);
            holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
        }catch (Exception ignored){
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        // The activity's type, item and category are read when the row is tapped, so the values
        // current at tap time are sent, not those at bind time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationsItemDetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("type", ((NotificationsItemsReportActivity) context).type);
                b.putString("item", new Gson().toJson(((NotificationsItemsReportActivity) context).item));
                b.putString("category", new Gson().toJson(((NotificationsItemsReportActivity) context).category));
                b.putString("_item", new Gson().toJson(item));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
