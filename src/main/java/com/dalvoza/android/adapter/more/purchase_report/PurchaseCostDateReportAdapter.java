/*
 * Lists deliveries of one item by date. Each row shows the rate per unit and the quantity in
 * units, and both are tappable to edit. The unit comes from the hosting
 * PurchaseCostDateReportActivity's itemsDTO, so this adapter only works inside that activity.
 * Tapping opens a decimal-number dialog titled with the delivery date. On confirm, the activity's
 * syncRate receives the item's tag, the edited value and the other value unchanged, and then the
 * list redraws.
 */
package com.dalvoza.android.adapter.more.purchase_report;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class PurchaseCostDateReportAdapter extends BaseAdapter {

    private Context context;
    private List<ItemsDTO> items;
    private Strings strings;

    public PurchaseCostDateReportAdapter(Context context, List<ItemsDTO> items) {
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
        int position;
        FontTextView txtLabel, txtDetailLabel, txtQuantity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final View rowView;

        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((PurchaseCostDateReportActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(rowView, R.id.txtQuantity);
            // Colours are set once at inflation because they are the same for every row.
            holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        final ItemsDTO item = items.get(position);
        holder.position = position;
        try {
            // The delivery date is a numeric string parsed with Long.valueOf and formatted by
            // getDateString. If parsing throws, the two lines below are skipped and those labels
            // keep their previous text.
            holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(item.getDelivery_date())));
            // Builds strings.Rs() followed by the rate and unit. For example rate 25 and unit "kg"
            // give " 25 / kg" after the currency text.
            holder.txtDetailLabel.setText(strings.Rs()+" "+item.getRate()+" / "+ ((PurchaseCostDateReportActivity) context).itemsDTO.getItem().getUnit());
            // For example quantity 10 with unit "kg" shows "10 kg".
            holder.txtQuantity.setText(item.getQuantity()+" "+((PurchaseCostDateReportActivity) context).itemsDTO.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are reattached on every bind so a recycled row edits the item it currently
        // shows.
        holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });

        holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });
        return rowView;
    }

    /**
     * Edits the quantity of one delivery and keeps its existing rate.
     */
    private void quantity(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(Long.valueOf(itemDTO.getDelivery_date())));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean clicked) {
                String quantity = dialog.getText().trim();
                // Input that is empty or not a number leaves d at 0. For example "abc" sends a
                // quantity of 0 to syncRate.
                double d = 0;
                try {
                    d=Double.parseDouble(quantity);
                } catch (Exception e) {
                }
                ((PurchaseCostDateReportActivity)context).syncRate(itemDTO.getTag(),itemDTO.getRate(),d);
                // Redraws so the rows reflect whatever syncRate changed.
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Mirrors quantity but sends the new rate together with the item's existing quantity.
     */
    private void rate(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(Long.valueOf(itemDTO.getDelivery_date())));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean clicked) {
                String rate = dialog.getText().trim();
                // As in quantity, unparseable input falls back to a rate of 0 rather than
                // cancelling.
                double d = 0;
                try {
                    d=Double.parseDouble(rate);
                } catch (Exception e) {
                }
                ((PurchaseCostDateReportActivity)context).syncRate(itemDTO.getTag(),d,itemDTO.getQuantity());
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
