/*
 * Binds NotificationDetailsDTO rows into row_notification_category for a
 * NotificationsCategoryReportActivity, which must be the context because the adapter reads its
 * inflater, type and item. Each row shows a category name, the current amount and a sentence about
 * the cost change. That sentence is built from the reports_category_cost template by filling its
 * AMOUNT, TYPE and ARROW placeholders. Each of the three texts is set in its own try block, so a
 * failure hides only that view. Tapping a row opens NotificationsItemsReportActivity with the
 * activity's type and item plus this row as "category", the last two as Gson JSON.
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
import com.dalvoza.android.screen.notifications.NotificationsCategoryReportActivity;
import com.dalvoza.android.screen.notifications.NotificationsItemsReportActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class NotificationsCategoryReportActivityAdapter extends BaseAdapter{

    private Context context;
    private List<NotificationDetailsDTO> items;
    private Strings strings;

    public NotificationsCategoryReportActivityAdapter(Context context, List<NotificationDetailsDTO> items){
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
        // The row is inflated with a null root and is not attached; the ViewHolder is stored as
        // the tag so recycled rows can reuse it.
        if(convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflate = ((NotificationsCategoryReportActivity) context).getLayoutInflater();
            convertView = inflate.inflate(R.layout.row_notification_category, null);
            holder.txtConsumption = ButterKnife.findById(convertView,R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(convertView,R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(convertView,R.id.txtFoodCost);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NotificationDetailsDTO item = items.get(position);

        // The view is made VISIBLE before its text is set because a recycled row may still be
        // INVISIBLE from an earlier failure. INVISIBLE keeps the view's space, so row heights stay
        // the same.
        try{
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(StringUtility.caps(item.getCategory().getName()));

        }catch (Exception e){
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);
        }

        try{
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            holder.txtFoodCost.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getCurrent_amount()));
            holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
        }catch (Exception ignored){
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        // replaceFirst treats its first argument as a regex and its second as a replacement
        // pattern, so a '$' or '\' in type or in the more/less text is interpreted rather than
        // inserted as written. Only a diff strictly above 0 picks more(); a diff of 0 or -20 picks
        // less().
        try {
            String costChangeLabel = strings.reports_category_cost();
            costChangeLabel = costChangeLabel.replaceFirst("AMOUNT", StringUtility.roundedUnsigned(item.getDiff()) + "");
            costChangeLabel = costChangeLabel.replaceFirst("TYPE", ((NotificationsCategoryReportActivity) context).type);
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

        // The activity's type and item are read when the row is tapped, not when it is bound, so
        // the values current at tap time are sent.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationsItemsReportActivity.class);
                Bundle b = new Bundle();
                b.putString("type", ((NotificationsCategoryReportActivity) context).type);
                b.putString("item", new Gson().toJson(((NotificationsCategoryReportActivity) context).item));
                b.putString("category", new Gson().toJson(item));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
