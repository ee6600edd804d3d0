/*
 * Shows one row per FoodCostItemDTO entry of a single item inside
 * SupplierReportItemDetailsActivity: the date, the rate per unit and the quantity with its unit.
 * The unit and the item name come from that activity's _item field, so _item must be set before
 * rows bind or a dialog opens. Rate and quantity turn blue and become tappable when the AppConfig
 * template allows receiving and type is "purchase", or allows reconcile and type is "sales". A tap
 * opens a numeric dialog, and the entered value goes to the activity's syncQuantity together with
 * the other value unchanged. The list then refreshes.
 */
package com.dalvoza.android.adapter.supplier_reports;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierReportItemDetailsReportAdapter extends BaseAdapter {

    private List<FoodCostItemDTO> items;
    private Context context;
    private Strings strings;
    /**
     * Compared case-insensitively with "purchase" and "sales"; any other value leaves every row
     * read-only.
     */
    private String type;

    public SupplierReportItemDetailsReportAdapter(Context context, List<FoodCostItemDTO> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The cast ties this adapter to SupplierReportItemDetailsActivity; the same cast is
            // repeated wherever the unit or the name is read.
            view = ((SupplierReportItemDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report_category, null);

            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        final FoodCostItemDTO item = items.get(i);

        try {
            holder.txtDate.setVisibility(View.VISIBLE);
            // If formatting the date throws, the stack trace is printed and the date is hidden
            // without affecting the other fields.
            holder.txtDate.setText(StringUtility.getDateString(item.getDate()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);

        }

        try {
            holder.txtConsumption.setVisibility(View.VISIBLE);
            // Reads as the currency prefix, the rate, " / " and then the unit taken from the
            // activity's _item.
            holder.txtConsumption.setText(strings.Rs() + " " + item.getRate() + " / " + ((SupplierReportItemDetailsActivity) context)._item.getItem().getUnit());

            /*======sales receive codition===*/
            if (AppConfig.getTemplateDTO(context).isReceiving()&& type.equalsIgnoreCase("purchase") ||
                    AppConfig.getTemplateDTO(context).isReconcile() && type.equalsIgnoreCase("sales")) {
                // Because && binds tighter than ||, the test means (receiving and purchase) or
                // (reconcile and sales), which is the same as the parenthesised test used for
                // quantity below.
                holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.blue_editable));
                holder.txtConsumption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rate(item);
                    }
                });
            } else {
                holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.secondary_text));
            }

            /*======sale receive condition===*/
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            // Quantity followed by the same unit as the rate line.
            holder.txtFoodCost.setText((item.getQuantity()) + " " + ((SupplierReportItemDetailsActivity) context)._item.getItem().getUnit());


            /*======sales receive codition===*/
            if ((AppConfig.getTemplateDTO(context).isReceiving()&& type.equalsIgnoreCase("purchase")) ||
                    (AppConfig.getTemplateDTO(context).isReconcile() && type.equalsIgnoreCase("sales"))) {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.blue_editable));
                holder.txtFoodCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quantity(item);
                    }
                });
            } else {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.secondary_text));
            }
            /*======sale receive condition===*/

        } catch (Exception e) {
            // Unlike the other fields, a failure here is not printed and only hides the quantity.
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private class ViewHolder {

        FontTextView txtDate;
        FontTextView txtConsumption;
        FontTextView txtFoodCost;
    }

    /**
     * Edits only the quantity; the rate already on the entry is passed through unchanged.
     */
    private void quantity(final FoodCostItemDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((SupplierReportItemDetailsActivity) context)._item.getItem().getName() );
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The hint names the expected unit, for example "In kg" after the localised quantity
        // label.
        dialog.setHint(strings.quantity() + " (" + "In " + ((SupplierReportItemDetailsActivity) context)._item.getItem().getUnit() + ")");
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean b) {
                // The boolean passed to the listener is not read, so the sync runs whenever the
                // dialog invokes this listener.
                String val = dialog.getText().trim();
                double quantity = 0;
                try {
                    // Empty or non-numeric text falls back to 0, so "abc" sends 0.0 while "2.5"
                    // sends 2.5.
                    quantity = Double.parseDouble(val);
                } catch (Exception e) {
                    quantity = 0;
                }
                ((SupplierReportItemDetailsActivity) context).syncQuantity(itemDTO, itemDTO.getRate(), quantity);
                // Redraws the rows so that whatever syncQuantity changed in the backing list
                // becomes visible.
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Mirror of quantity: the new rate is sent while the entry's current quantity is kept.
     */
    private void rate(final FoodCostItemDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((SupplierReportItemDetailsActivity) context)._item.getItem().getName() );
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean b) {
                // The button flag is not read, and the parse failure falls back to 0 exactly as in
                // quantity.
                String val = dialog.getText().trim();
                double rate = 0;
                try {
                    rate = Double.parseDouble(val);
                } catch (Exception e) {
                    rate = 0;
                }
                ((SupplierReportItemDetailsActivity) context).syncQuantity(itemDTO, rate, itemDTO.getQuantity());
                notifyDataSetChanged();
            }
        });
        dialog.show();

    }
}
