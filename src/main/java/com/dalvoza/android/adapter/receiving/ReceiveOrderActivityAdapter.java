/*
 * Lists received order items with an editable quantity and rate under one sticky items header.
 * Tapping a row's quantity or rate opens a CustomInputDialog, whose text is parsed to a double and
 * passed, with the item's tag, to the host ReceiveOrderActivity's syncQuantity or syncRate. After
 * that call the adapter redraws. The context must be a ReceiveOrderActivity, both for inflation
 * and for those sync calls.
 */
package com.dalvoza.android.adapter.receiving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.receiving.ReceiveOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReceiveOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    private List<ItemsDTO> items;

    private Strings strings;


    public ReceiveOrderActivityAdapter(Context context, List<ItemsDTO> items) {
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
        return i;
    }

    private class ViewHolder {
        /**
         * Position last bound to this recycled row.
         */
        int ref;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtQuantity;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    @Override
    public View getView(final int ref, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            LayoutInflater inflater = ((ReceiveOrderActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_double_detail, null);
            vh.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            vh.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            vh.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
            // Both editable fields get the editable colour once at inflation, because no later
            // binding changes it.
            vh.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
            vh.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        final ItemsDTO item = items.get(ref);
        vh.ref = ref;

        try {
            vh.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            // The rate line is the currency label, the rate, " / ", then the item's unit, so a
            // rate of 30 for "kg" ends in "30 / kg".
            vh.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
            vh.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            // A failure leaves whatever text the recycled row showed before.
            e.printStackTrace();
        }

        // Listeners are reattached on every bind, so a recycled row edits the item it now shows,
        // captured here as a final local.
        vh.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });

        vh.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });

        return view;
    }

    /**
     * Builds the quantity prompt, titled with the item name and with a hint naming the item's
     * unit.
     */
    private void quantity(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        dialog.setInputType(8194);
        dialog.setHint(strings.quantity() + " (In " + itemDTO.getItem().getUnit() + ")");
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean flag) {
                String s = dialog.getText().trim();
                // Empty or unparseable input keeps 0, so entering "abc" syncs a quantity of 0.
                double quantity = 0;
                try {
                    quantity = Double.parseDouble(s);
                } catch (Exception e) {
                }
                ((ReceiveOrderActivity) context).syncQuantity(itemDTO.getTag(), quantity);
                // Redraws after the activity has applied the value, so the rows reread their text
                // from items.
                notifyDataSetChanged();
            }

        });
        dialog.show();
    }

    /**
     * Follows the same flow as quantity, but uses a rate hint and ends in syncRate with the item's
     * tag.
     */
    private void rate(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        dialog.setInputType(8194);
        dialog.setHint(strings.rate());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean flag) {
                String s = dialog.getText().trim();
                // Text that Double.parseDouble rejects, such as "12,5", falls back to a rate of 0.
                double rate = 0;
                try {
                    rate = Double.parseDouble(s);
                } catch (Exception e) {
                }
                ((ReceiveOrderActivity) context).syncRate(itemDTO.getTag(), rate);
                notifyDataSetChanged();
            }

        });
        dialog.show();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((ReceiveOrderActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Every header shows the same localized items label.
        holder.txtLabel.setText(strings.items());

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // A constant header id puts every row under the one items header.
        return 0;
    }

}
