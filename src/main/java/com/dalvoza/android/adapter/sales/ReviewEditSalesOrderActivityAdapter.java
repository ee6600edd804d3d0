/*
 * Backs a sticky-header list of cart items on the review-and-edit sales order screen, showing each
 * item's capitalised name beside its quantity and unit under one header. Tapping a row opens a
 * decimal input dialog, and the entered value goes to the hosting activity's syncCart with the
 * item's tag. After that call the list is redrawn. The adapter keeps the caller's list by
 * reference, so changes the activity makes to that list appear on the next redraw. The context
 * must be a ReviewEditSalesOrderActivity, because row inflation and the syncCart call both cast it
 * to that type.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.sales.ReviewEditSalesOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReviewEditSalesOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;

    /**
     * Shared with the caller, not copied; positions given to getView index straight into it.
     */
    private List<ItemsDTO> items;
    /**
     * Source of the localised header text and the dialog's hint and button labels.
     */
    private Strings       strings;

    public ReviewEditSalesOrderActivityAdapter(Context context1, List<ItemsDTO> arr) {
        this.context = context1;
        this.items = arr;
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
        // The position doubles as the row id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int ref, View convertView, ViewGroup paramViewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views looked up only once; later binds reuse the holder
        // stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((ReviewEditSalesOrderActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            // The detail colour is set only at inflation, since a recycled row keeps it.
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ItemsDTO item = items.get(ref);
        holder.ref = ref;
        // Binding errors are only printed; the row is still returned and its click listener still
        // set.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
            // For example, a quantity of 2.5 with unit kg shows as "2.5 kg".
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is attached on every bind so a recycled row opens the dialog for the item
        // it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity(item);
            }
        });
        return convertView;
    }

    /**
     * Builds a dialog titled with the item's name that accepts decimal numbers, with a hint made
     * of the localised quantity label plus the unit, e.g. "(In kg)".
     */
    private void quantity(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isPositive) {
                // Trimming lets input such as " 2.5 " parse as 2.5.
                String quantityText = dialog.getText().trim();
                double quantity = 0;
                try {
                    quantity = Double.parseDouble(quantityText);
                } catch (Exception e) {
                    // unparseable input leaves the quantity at zero
                }
                ((ReviewEditSalesOrderActivity) context).syncCart(itemDTO.getTag(), quantity);
                // The list is redrawn after syncCart, so any change the activity made to the
                // shared list shows up in the rows.
                ReviewEditSalesOrderActivityAdapter.this.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder2;

        if (convertView == null) {
            holder2 = new HeaderViewHolder();
            LayoutInflater inflater = ((ReviewEditSalesOrderActivity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder2.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder2);
        } else {
            holder2 = (HeaderViewHolder) convertView.getTag();
        }
        // Every header shows the same localised items label.
        holder2.txtLabel.setText(strings.items());
        return convertView;
    }

    @Override
    public long getHeaderId(int paramInt) {
        // A constant id puts every row under one sticky header.
        return 0;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        int          ref;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }
}
