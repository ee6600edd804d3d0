/*
 * Lists the dated purchase entries of one report item under sticky headers, one header per
 * contact, showing date, rate per unit and quantity for each FoodCostItemDTO. The item's name and
 * unit come from the hosting BuyerReportItemDetailsReportActivity's _item, so the context must be
 * that activity. Under a receiving template the rate and quantity texts turn blue and open a
 * number dialog. Both dialogs pass the edited value, together with the entry's other value
 * unchanged, to the activity's syncQuantity and then redraw the list.
 */
package com.dalvoza.android.adapter.buyer_reports;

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
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BuyerReportItemDetailsReportAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<FoodCostItemDTO> items;
    private Strings strings;


    // Constructor
    public BuyerReportItemDetailsReportAdapter(Context context, List<FoodCostItemDTO> items) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Rows reuse the category report layout; here its txtDate, txtConsumption and
            // txtFoodCost views hold the date, the rate and the quantity.
            view = ((BuyerReportItemDetailsReportActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report_category, null);
            holder.txtConsumption = ButterKnife.findById(view, R.id.txtConsumption);
            holder.txtDate = ButterKnife.findById(view, R.id.txtDate);
            holder.txtFoodCost = ButterKnife.findById(view, R.id.txtFoodCost);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final FoodCostItemDTO item = items.get(position);
        // Each field is bound in its own try and made visible first, so a recycled row that an
        // earlier item hid comes back, while a field that fails is hidden alone.
        try {
            holder.txtDate.setVisibility(View.VISIBLE);
            // The date goes through Long.valueOf before formatting; a value it can't convert
            // throws, the trace is printed and the date is hidden.
            holder.txtDate.setText(StringUtility.getDateString(Long.valueOf(item.getDate())));
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtConsumption.setVisibility(View.VISIBLE);
            // Rate reads as the Rs() prefix, the entry's rate, a slash and the item's unit taken
            // from the activity.
            holder.txtConsumption.setText(strings.Rs() + " " + item.getRate() + " / " + ((BuyerReportItemDetailsReportActivity) context)._item.getItem().getUnit());
            // Only receiving templates make the rate editable; the listener captures this row's
            // item, so a tap edits the entry bound now, not one from an earlier bind of the
            // recycled row.
            if (AppConfig.getTemplateDTO(context).isReceiving()) {
                holder.txtConsumption.setTextColor(context.getResources().getColor(R.color.blue_editable));
                holder.txtConsumption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            // Quantity is printed with the same unit as the rate and becomes editable under the
            // same receiving-template rule.
            holder.txtFoodCost.setText(item.getQuantity() + " " + ((BuyerReportItemDetailsReportActivity) context)._item.getItem().getUnit());
            if (AppConfig.getTemplateDTO(context).isReceiving()) {
                holder.txtFoodCost.setTextColor(context.getResources().getColor(R.color.blue_editable));
                holder.txtFoodCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((BuyerReportItemDetailsReportActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            // Passing parent with false gives the header the parent's layout params without
            // attaching it; the list attaches the view itself.
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.txtLabel.setText(StringUtility.caps(items.get(position).getContact().getName()));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The contact id is the grouping key, so two contacts with the same name still get
        // separate headers.
        return items.get(position).getContact().getId();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        FontTextView txtDate, txtConsumption, txtFoodCost;
    }


    /**
     * Opens a decimal number dialog with the item's name as its message and the unit in the hint.
     * On confirmation the trimmed text is parsed, so " 2.5 " gives 2.5, while empty or unparseable
     * text leaves 0. The entry's current rate is sent with the new quantity to syncQuantity.
     */
    private void quantity(final FoodCostItemDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((BuyerReportItemDetailsReportActivity) context)._item.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity() + " (In " + ((BuyerReportItemDetailsReportActivity) context)._item.getItem().getUnit() + ")");
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isOK) {
                final String inputText = dialog.getText().trim();
                double quantity = 0;
                try {
                    quantity = Double.parseDouble(inputText);
                } catch (Exception e) {

                }
                ((BuyerReportItemDetailsReportActivity) context).syncQuantity(itemDTO, itemDTO.getRate(), quantity);
                // Redraws the rows once the activity has been handed the new values.
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Mirrors quantity but edits the rate: the parsed input, 0 if it can't be parsed, is sent with
     * the entry's current quantity, so syncQuantity always gets both values for the entry.
     */
    private void rate(final FoodCostItemDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(((BuyerReportItemDetailsReportActivity) context)._item.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isOK) {
                final String inputText = dialog.getText().trim();
                double rate = 0;
                try {
                    rate = Double.parseDouble(inputText);
                } catch (Exception e) {

                }
                ((BuyerReportItemDetailsReportActivity) context).syncQuantity(itemDTO, rate, itemDTO.getQuantity());
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
