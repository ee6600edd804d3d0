/*
 * Lists ItemsDTO entries for a NotificationsItemDetailsActivity in a StickyListHeaders list,
 * grouped under headers made from each entry's delivery date. Each row shows the contact name, the
 * rate and the quantity; the unit comes from the activity's _item, not from the row. Rate and
 * quantity can each be edited in a numeric dialog. On submit, the activity's syncRate receives the
 * tag, the edited value and the entry's unchanged other value, and the list then redraws. The
 * context must be that activity, because the adapter casts to it for the inflater, _item and
 * syncRate.
 */
package com.dalvoza.android.adapter.notifications;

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
import com.dalvoza.android.screen.notifications.NotificationsItemDetailsActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NotificationsItemsDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    private List<ItemsDTO> items;
    private Strings strings;

    public NotificationsItemsDetailsActivityAdapter(Context context, List<ItemsDTO> items){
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
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtQuantity;
        int ref;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflate = ((NotificationsItemDetailsActivity) context).getLayoutInflater();
            convertView = inflate.inflate(R.layout.row_double_detail, null);
            holder.txtLabel = ButterKnife.findById(convertView,R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView,R.id.txtDetailLabel);
            holder.txtQuantity = ButterKnife.findById(convertView,R.id.txtQuantity);

            // Both quantity and detail use the editable colour because both get click listeners
            // below; the purchase report adapter colours only the detail that way.
            holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsDTO item = items.get(position);

        holder.ref = position;

        // A missing contact, _item or _item.getItem() throws here; the trace is printed and the
        // row keeps its previous texts.
        try{
            holder.txtLabel.setText(StringUtility.caps(item.getContact().getName()));
            holder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + ((NotificationsItemDetailsActivity) context)._item.getItem().getUnit());
            holder.txtQuantity.setText(item.getQuantity() + " " + ((NotificationsItemDetailsActivity) context)._item.getItem().getUnit());
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });

        // Like the rate listener, this one is replaced on every bind so that it edits the item at
        // the current position.
        holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });

        return convertView;
    }

    /**
     * The dialog is titled with the entry's delivery date and pre-filled with the current
     * quantity, such as "2.5". A quantity of 0 leaves the field empty, so the hint shows instead.
     */
    private void quantity(final ItemsDTO itemDTO) {

        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(itemDTO.getDelivery_date()));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity());
        if(itemDTO.getQuantity() != 0){
            dialog.setText(itemDTO.getQuantity() + "");
        }
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean isYesSelected) {
                // Unparsable or empty text yields 0.0. The entry's current rate is passed
                // unchanged, so only the quantity changes.
                String quantityText = dialog.getText().trim();
                double quantity = 0.0D;
                try {
                    quantity = Double.parseDouble(quantityText);
                }catch (Exception ignored){}
                ((NotificationsItemDetailsActivity) context).syncRate(itemDTO.getTag(), itemDTO.getRate(),quantity);
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Mirrors quantity(): the rate is edited and pre-filled unless it is 0, and the existing
     * quantity is passed through to syncRate unchanged.
     */
    private void rate(final ItemsDTO itemDTO) {

        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(StringUtility.getDateString(itemDTO.getDelivery_date()));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        if(itemDTO.getRate() != 0){
            dialog.setText(itemDTO.getRate() + "");
        }
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

            @Override
            public void customDialogClickListener(boolean isYesSelected) {
                String rateText = dialog.getText().trim();
                double price = 0.0D;
                try {
                    price = Double.parseDouble(rateText);
                }catch (Exception ignored){}
                ((NotificationsItemDetailsActivity) context).syncRate(itemDTO.getTag(), price , itemDTO.getQuantity());
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Supplies the sticky section header for a position, reusing convertView and its
     * HeaderViewHolder the same way the rows do.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if(convertView == null) {
            LayoutInflater inflate = ((NotificationsItemDetailsActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            // Inflating with the parent and attachToRoot false applies the parent's layout params
            // without adding the view; the list adds it itself.
            convertView = inflate.inflate(R.layout.list_section_top_bottom, parent,false);
            holder.txtLabel = ButterKnife.findById(convertView,R.id.txtLabel);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.txtLabel.setText(StringUtility.getDateString(items.get(position).getDelivery_date()));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;
    }

    /**
     * Adjacent rows with equal ids share one header. Because the raw delivery date is used, values
     * such as 1000 and 1001 give separate headers even if getDateString formats them identically.
     */
    @Override
    public long getHeaderId(int position) {
        return items.get(position).getDelivery_date();
    }

    private class HeaderViewHolder {

        FontTextView txtLabel;

    }
}
