/*
 * Backs the sticky-header item list on the sales order review screen, showing each item's
 * capitalised name with its quantity and unit under one header. A tap on a row opens a decimal
 * input dialog, and the parsed value is passed to ReviewSalesOrderActivity.syncCart with the
 * item's tag. The list is then redrawn. The items list is held by reference, so the activity's
 * changes to it show on that redraw. The context has to be a ReviewSalesOrderActivity, because
 * inflation and syncCart cast it to that type.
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
import com.dalvoza.android.screen.sales.ReviewSalesOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReviewSalesOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;

    /**
     * Caller's list held by reference; getView positions index directly into it.
     */
    private List<ItemsDTO> items;
    /**
     * Supplies the localised header text and the dialog's hint and button labels.
     */
    private Strings strings;

    public ReviewSalesOrderActivityAdapter(Context context1, List<ItemsDTO> arr) {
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
        // Row ids are just positions and change when the list's contents shift.
        return position;
    }

    @Override
    public View getView(int ref, View convertView, ViewGroup paramViewGroup) {
        ViewHolder holder;
        // Views are inflated and looked up once per row, then reused through the holder kept in
        // the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((ReviewSalesOrderActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            // Set only at inflation; recycled rows already carry this colour.
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ItemsDTO item = items.get(ref);
        holder.ref = ref;
        // A binding failure is printed only; the listener below is still attached.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
            // For example, quantity 4 with unit box displays "4 box".
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebinding the listener each time keeps a recycled row tied to the item it currently
        // displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity(item);
            }
        });
        return convertView;
    }

    /**
     * Opens a numeric dialog titled with the item name, with a hint of the localised quantity
     * label followed by the unit, e.g. "(In litre)".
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
                // Surrounding spaces are trimmed so " 3 " parses as 3.
                String quantityText = dialog.getText().trim();
                double quantity = 0;
                try {
                    quantity = Double.parseDouble(quantityText);
                } catch (Exception e) {
                    // unparseable input leaves the quantity at zero
                }
                ((ReviewSalesOrderActivity) context).syncCart(itemDTO.getTag(), quantity);
                // Redraws after syncCart so rows reflect whatever the activity changed in the
                // shared list.
                ReviewSalesOrderActivityAdapter.this.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder2;

        if (convertView == null) {
            LayoutInflater inflater = ((ReviewSalesOrderActivity) context).getLayoutInflater();
            holder2 = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder2.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder2);
        } else {
            holder2 = (HeaderViewHolder) convertView.getTag();
        }
        // The header label is the same for every position.
        holder2.txtLabel.setText(strings.items());
        return convertView;
    }

    @Override
    public long getHeaderId(int paramInt) {
        // Every row returns id 0, so all items sit under one header.
        return 0;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    private class ViewHolder {
        int ref;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }
}
