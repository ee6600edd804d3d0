/*
 * Binds purchase rows for one item into a sticky-header list, with one header per run of rows that
 * share a contact, and each row showing date, rate per unit and quantity. The context must be a
 * SupplierReportItemDetailsReportActivity, because the code casts it to inflate views and to read
 * the item's name and unit. When the template is in receiving mode, the rate and quantity texts
 * turn into links that open numeric input dialogs. The entered value goes to the fragment's
 * syncQuantity, and the list is then redrawn. Each field is filled inside its own try block, so a
 * failure hides only that field.
 */
package com.dalvoza.android.adapter.supplier_reports;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsReportActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitDetailsFragment;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SupplierReportItemWiseProfitDetailsReportAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {
    private Context context;
    private Strings strings;
    private List<FoodCostItemDTO> items;
    private String type;
    /**
     * Receives every rate or quantity edit through syncQuantity; the adapter does not write the
     * edited values into the items itself.
     */
    private SupplierReportItemWiseProfitDetailsFragment fragment;

    public SupplierReportItemWiseProfitDetailsReportAdapter(Context context,
            List<FoodCostItemDTO> items, String type, SupplierReportItemWiseProfitDetailsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        this.type = type;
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
        // The position doubles as the id, so ids only stay stable while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated once and its holder is cached in the view's tag, so recycled rows
        // skip the findById lookups.
        if (view == null) {
            view = ((SupplierReportItemDetailsReportActivity) context).getLayoutInflater().inflate(
                    R.layout.row_food_cost_report_category, null);
            holder = new ViewHolder();
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Final so the click listeners below can capture the row's item.
        final FoodCostItemDTO item = items.get(position);

        try {
            // Each field is set back to VISIBLE first, because a recycled row may have been hidden
            // by an earlier failed bind; INVISIBLE keeps the field's space, so columns stay
            // aligned.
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
                    + ((SupplierReportItemDetailsReportActivity) context)._item.getItem().getUnit());
            // The receiving flag is read on every bind, so rows pick up a template change the next
            // time they are drawn.
            if (AppConfig.getTemplateDTO(context).isReceiving()) {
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
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtConsumption.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtFoodCost.setVisibility(View.VISIBLE);
            // quantity
            holder.txtFoodCost.setText(item.getQuantity() + " "
                    + ((SupplierReportItemDetailsReportActivity) context)._item.getItem().getUnit());
            if (AppConfig.getTemplateDTO(context).isReceiving()) {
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
        } catch (Exception e) {
            holder.txtFoodCost.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        HeaderViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = ((SupplierReportItemDetailsReportActivity) context)
                    .getLayoutInflater();
            view = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder = new HeaderViewHolder();
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // set header text
        holder.txtLabel.setText(StringUtility.caps(items.get(position).getContact().getName()));

        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky list library starts a new header whenever this id changes between adjacent
        // rows, so a contact that appears in two separate runs gets two headers.
        return items.get(position).getContact().getId();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        FontTextView txtDate, txtConsumption, txtFoodCost;
    }

    /**
     * Opens a decimal-number dialog titled with the item name, with a hint that includes the unit,
     * so the row's quantity can be replaced.
     */
    private void quantity(final FoodCostItemDTO item) {
        // show dialog to edit the quantity
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((SupplierReportItemDetailsReportActivity) context)._item.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity() + " (In "
                + ((SupplierReportItemDetailsReportActivity) context)._item.getItem().getUnit() + ")");

        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean choice) {
                String str = dialog.getText().trim();
                // Empty or unparseable text leaves quantity at 0, so it is passed on as 0 instead of
                // being rejected. For example, "" gives 0 and "2.5" gives 2.5.
                double quantity = 0;
                try {
                    quantity = Double.parseDouble(str);
                } catch (Exception e) {
                }
                // Sends the new quantity with the row's current rate, then redraws so the rows
                // show whatever syncQuantity changed.
                fragment.syncQuantity(item, item.getRate(), quantity);
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Works like the quantity dialog, but the hint carries no unit and the entered number replaces
     * the rate.
     */
    private void rate(final FoodCostItemDTO item) {
        // show dialog to edit the rate
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((SupplierReportItemDetailsReportActivity) context)._item.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());

        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean choice) {
                String str = dialog.getText().trim();
                // The fallback is the same as for quantity: text such as "12,5" fails
                // Double.parseDouble and is sent as a rate of 0.
                double rate = 0;
                try {
                    rate = Double.parseDouble(str);
                } catch (Exception e) {
                }
                // Both edit paths share one fragment method: here the new rate goes with the row's
                // current quantity.
                fragment.syncQuantity(item, rate, item.getQuantity());
                notifyDataSetChanged();
            }
        });
        dialog.show();

    }

}
