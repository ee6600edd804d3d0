/*
 * Lists per-delivery extra charges of one kind, chosen by the hosting
 * PurchaseCostDetailsReportActivity's key field: delivery_charge, igst, cgst, sgst or discount.
 * Each row shows the delivery date and that charge's amount. Tapping a row opens a decimal-number
 * dialog. A valid entry is sent to the activity's syncRate as a JSON object holding the key and
 * the new amount, together with the item's tag, and then the list redraws.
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
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import org.json.JSONObject;

public class PurchaseCostDetailsReportAdapter extends BaseAdapter {

    private Context context;
    private List<ExtraChargeDTO> items;
    private Strings strings;

    public PurchaseCostDetailsReportAdapter(Context context, List<ExtraChargeDTO> items) {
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
        FontTextView txtLabel, txtDetailLabel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final View rowView;

        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((PurchaseCostDetailsReportActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            // The colour is set once at inflation because it is the same for every row.
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        final ExtraChargeDTO item = items.get(position);
        holder.position = position;
        try {
            // The delivery date is a numeric string parsed with Long.valueOf. If parsing throws,
            // the amount below is not set.
            holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(item.getDelivery_date())));
            // The key is matched ignoring case, so "IGST" shows getIgst. A key outside these five
            // leaves the amount label with its previous text.
            if (((PurchaseCostDetailsReportActivity) context).key.equalsIgnoreCase("delivery_charge"))
                holder.txtDetailLabel.setText(strings.Rs() + " " + item.getDelivery_charge());
            else if (((PurchaseCostDetailsReportActivity) context).key.equalsIgnoreCase("igst"))
                holder.txtDetailLabel.setText(strings.Rs() + " " + item.getIgst());
            else if (((PurchaseCostDetailsReportActivity) context).key.equalsIgnoreCase("cgst"))
                holder.txtDetailLabel.setText(strings.Rs() + " " + item.getCgst());
            else if (((PurchaseCostDetailsReportActivity) context).key.equalsIgnoreCase("sgst"))
                holder.txtDetailLabel.setText(strings.Rs() + " " + item.getSgst());
            else if (((PurchaseCostDetailsReportActivity) context).key.equalsIgnoreCase("discount"))
                holder.txtDetailLabel.setText(strings.Rs() + " " + item.getDiscount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole row is clickable and always edits the charge named by the current key.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });
        return rowView;
    }

    private void rate(final ExtraChargeDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(Long.valueOf(itemDTO.getDelivery_date())));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The hint is the activity's type field rather than a fixed string.
        dialog.setHint(((PurchaseCostDetailsReportActivity) context).type);
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean clicked) {
                String rate = dialog.getText().trim();
                double charge = 0;
                try {
                    // Parsing sits inside the try, so bad input such as an empty string throws
                    // before syncRate and sends nothing. The list still redraws.
                    charge=Double.parseDouble(rate);
                    // For example key "cgst" and input 12.5 build {"cgst":12.5}.
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put(((PurchaseCostDetailsReportActivity) context).key,charge);
                    ((PurchaseCostDetailsReportActivity)context).syncRate(itemDTO.getTag(),jsonObject);
                } catch (Exception e) {
                }
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
