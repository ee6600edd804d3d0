/*
 * Binds a list of ItemsDTO into rows of the row_double_detail layout for a
 * PurchaseCostReportActivity, which must be the context because the adapter casts to it to get the
 * inflater, the date range, the contact and syncRate. Each row shows the item name, its rate per
 * unit and its quantity. Tapping the rate text opens a numeric dialog whose value goes to the
 * activity's syncRate, after which the list redraws. Tapping anywhere else on the row opens
 * PurchaseCostDateReportActivity with the activity's date range, the contact and the row's item as
 * extras, the last two serialized to JSON with Gson.
 */
package com.dalvoza.android.adapter.more.purchase_report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class PurchaseCostReportAdapter extends BaseAdapter{

    private Context context;
    private List<ItemsDTO> items;
    private Strings strings;

    public PurchaseCostReportAdapter(Context context, List<ItemsDTO> items){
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

    /**
     * Caches the row's views so a recycled row skips findById; ref is overwritten with the bound
     * position on every getView call.
     */
    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtQuantity;
        int ref;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up and colours set only when a row is first inflated; a recycled row
        // keeps the colours from its first inflation.
        if(convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflate = ((PurchaseCostReportActivity) context).getLayoutInflater();
            convertView = inflate.inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(convertView,R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView,R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(convertView,R.id.txtQuantity);

            holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsDTO item = items.get(position);

        holder.ref = position;

        // If getItem() or its fields throw, the trace is printed and the texts stay as they were,
        // so a recycled row keeps showing its previous item's values. With rate 12.5 and unit "kg"
        // the detail reads the Rs() prefix, then "12.5 / kg".
        try{
            holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            holder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
            holder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Both listeners are replaced on every bind so that they capture this position's item
        // rather than the item the recycled row held before.
        holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PurchaseCostDateReportActivity.class);
                Bundle b = new Bundle();
                b.putLong("start_date", ((PurchaseCostReportActivity) context).start_date);
                b.putLong("end_date", ((PurchaseCostReportActivity) context).end_date);
                b.putString("contact", new Gson().toJson(((PurchaseCostReportActivity) context).contact));
                b.putString("item", new Gson().toJson(item));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Shows a decimal-number dialog titled with the item's name and hands the parsed rate to the
     * activity under the item's tag.
     */
    private void rate(ItemsDTO itemDTO) {

        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        final ItemsDTO finalItem = itemDTO;
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean isYesSelected) {
                // isYesSelected is not consulted, so every callback from the dialog runs syncRate
                // with whatever text is in the field.
                String rateText = dialog.getText().trim();
                // Empty or unparsable text leaves the price at 0: "12.50" gives 12.5, while "" or
                // "abc" gives 0.0.
                double price = 0;
                try {
                    price = Double.parseDouble(rateText);
                }catch (Exception ignored){}
                ((PurchaseCostReportActivity) context).syncRate(finalItem.getTag(), price);
                // Redraws every row from items, so changes that syncRate made to the list become
                // visible.
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
