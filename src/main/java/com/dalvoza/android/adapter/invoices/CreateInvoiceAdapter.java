/*
 * Lists the items of the invoice being built, one row per ItemsDTO, each showing the item name,
 * its rate per unit and its quantity. The context must be a CreateInvoiceActivity, because the
 * adapter casts to it to inflate rows, to read the date range and contact, and to push rate
 * changes. Tapping the rate text opens a decimal input dialog, passes the entered rate to the
 * activity's syncRate and then redraws the list. Tapping anywhere else on the row opens
 * PurchaseCostDateReportActivity for that item.
 */
package com.dalvoza.android.adapter.invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class CreateInvoiceAdapter extends BaseAdapter {

    /**
     * Caches the three text views of an inflated row so a recycled row skips the findById lookups;
     * ref is set to the row's position on every bind.
     */
    private class ViewHolder {
        int ref;

        FontTextView txtDetailLabel;
        FontTextView txtLabel;
        FontTextView txtQuantity;
    }

    private Context context;
    private List<ItemsDTO> items;
    private Strings strings;

    public CreateInvoiceAdapter(Context context, List<ItemsDTO> items) {
        super();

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
        // The id is the position itself, so it only stays stable while the list order does.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A row is inflated only when the list has no recycled view to pass in. The text colours
        // are the same for every row, so they are set once here, and the holder is kept in the tag
        // for later reuse.
        if (view == null) {
            holder = new ViewHolder();
            // The cast throws ClassCastException if the adapter was built with any other kind of
            // context.
            view = ((CreateInvoiceActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);

            holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ItemsDTO item = items.get(i);
        holder.ref = i;

        // If any getter here throws, for example because getItem() is null, the stack trace is
        // printed and the views not yet set keep their old text. On a recycled row that is the
        // text of the row it showed before.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));

            // For a rate of 12.5 and a unit of "kg", this reads as the Rs() string followed by "
            // 12.5 / kg".
            holder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
            holder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both listeners are attached again on every bind, so a recycled view acts on the item
        // captured for its current position.
        holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate dialog edits this exact ItemsDTO, and it identifies the item to the
                // activity by its tag.
                rate(item);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date range and contact are read from the activity when the row is tapped,
                // not when it is bound. Both the contact and the item travel as Gson JSON strings.
                Intent intent = new Intent(context, PurchaseCostDateReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("start_date", ((CreateInvoiceActivity) context).start_date);
                bundle.putLong("end_date", ((CreateInvoiceActivity) context).end_date);
                bundle.putString("contact", new Gson().toJson(((CreateInvoiceActivity) context).contact));
                bundle.putString("item", new Gson().toJson(item));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Builds a numeric input dialog titled with the item name and wires its callback to push the
     * parsed rate back to the activity.
     */
    private void rate(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        // Opens a number keypad that allows a decimal point but no sign.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());

        dialog.show();

        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean action) {
                // The text is read when the dialog callback fires, so it is whatever the user
                // typed; an input of "7.25" becomes 7.25.
                String rateText = dialog.getText().trim();
                double rate = 0.0;

                // Unparseable input falls back to a rate of zero
                try {
                    rate = Double.parseDouble(rateText);
                } catch (Exception ignored) {

                }

                ((CreateInvoiceActivity) context).syncRate(itemDTO.getTag(), rate);

                // Redraws every row so the rate text shows whatever syncRate changed in the data
                // behind this list.
                notifyDataSetChanged();
            }
        });

        dialog.show();
    }
}
