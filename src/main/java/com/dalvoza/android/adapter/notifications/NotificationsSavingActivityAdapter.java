/*
 * Binds a list of NotificationDetailsDTO entries into rows that show an item name and three lines
 * comparing this purchase's quantity and rate with the last rate. The context must be a
 * NotificationsSavingActivity, because getView casts it to reach its layout inflater. A row click
 * reads that activity's type and item fields and sends them, with the clicked entry serialized by
 * Gson, to NotificationsItemDetailsActivity. Each binding step sits in its own try block, so a
 * failing lookup hides only the views it fills and the rest of the row still binds.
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
import com.dalvoza.android.screen.notifications.NotificationsSavingActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class NotificationsSavingActivityAdapter extends BaseAdapter {

    /**
     * Localized label source, built from the context once in the constructor and reused for every
     * row.
     */
    private Strings strings;
    private Context context;
    /**
     * The list is held by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<NotificationDetailsDTO> items;

    public NotificationsSavingActivityAdapter(Context context, List<NotificationDetailsDTO> items) {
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
        // The position doubles as the row id, so ids shift when entries are inserted or removed.
        return i;
    }

    /**
     * Caches the five text views of one inflated row in the row's tag, so recycled rows skip the
     * findById lookups.
     */
    private class ViewHolder {
        FontTextView txtName;
        FontTextView txtFoodCost;
        FontTextView txtConsumption;
        FontTextView txtUsed;
        FontTextView txtRate;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null view means there is nothing to recycle, so the row layout is inflated and a
        // holder is bound. Otherwise the holder stored in the tag is reused.
        if (view == null) {
            vh = new ViewHolder();
            LayoutInflater inflater = ((NotificationsSavingActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_food_cost_details, null);
            vh.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            vh.txtName = ButterKnife.findById(view, R.id.txtName);
            vh.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            vh.txtUsed = ButterKnife.findById(view, R.id.txtUsed);
            vh.txtRate = ButterKnife.findById(view, R.id.txtRate);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        final NotificationDetailsDTO item = items.get(i);

        try {
            // Visibility is reset before binding because a recycled row may have been hidden by an
            // earlier failed binding.
            vh.txtName.setVisibility(View.VISIBLE);
            vh.txtName.setText(StringUtility.caps(item.getItem().getName()));
        } catch (Exception e) {
            e.printStackTrace();
            vh.txtName.setVisibility(View.INVISIBLE);
        }

        // txtFoodCost is only made visible here; this method never gives it text.
        vh.txtFoodCost.setVisibility(View.VISIBLE);
        try {
            // If the item or its unit lookup throws, txtConsumption, txtUsed and txtRate are all
            // hidden.
            vh.txtConsumption.setText(strings.saving_purchase() + " : " + item.getThis_quantity() + " " + item.getItem().getUnit());
            // Example: with this_rate 42.5 and unit "kg", the line reads the saving-rate label, "
            // : ", the currency label, then " 42.5 / kg".
            vh.txtUsed.setText(strings.saving_rate() + " : " + strings.Rs() + " " + item.getThis_rate() + " / " + item.getItem().getUnit());
            vh.txtRate.setText(strings.saving_last_rate() + " : " + strings.Rs() + " " + item.getLast_rate() + " / " + item.getItem().getUnit());
            vh.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
            vh.txtRate.setTextColor(context.getResources().getColor(R.color.secondary_text));
            vh.txtUsed.setTextColor(context.getResources().getColor(R.color.secondary_text));
            vh.txtConsumption.setVisibility(View.VISIBLE);
            vh.txtUsed.setVisibility(View.VISIBLE);
            vh.txtRate.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            vh.txtConsumption.setVisibility(View.INVISIBLE);
            vh.txtUsed.setVisibility(View.INVISIBLE);
            vh.txtRate.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so a recycled row always opens the entry it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, NotificationsItemDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", ((NotificationsSavingActivity) context).type);
                    // The parent screen's item and the clicked entry are passed as JSON text under
                    // "item" and "_item", so only fields Gson can serialize reach the next screen.
                    bundle.putString("item", new Gson().toJson(((NotificationsSavingActivity) context).item));
                    bundle.putString("_item", new Gson().toJson(item));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
