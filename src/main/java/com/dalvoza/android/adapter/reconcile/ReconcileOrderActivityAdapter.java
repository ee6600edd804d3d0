/*
 * Feeds a sticky-header list of order items in which each row shows the item name, its rate per
 * unit and its quantity, and lets the user edit the rate or the quantity by tapping it. getView
 * binds a row and attaches tap handlers that call quantity or rate. Each of these opens a numeric
 * input dialog, and on confirmation it hands the parsed number and the item's tag to the hosting
 * ReconcileOrderActivity, then calls notifyDataSetChanged so the rows are bound again. The adapter
 * holds the caller's list object itself, so rows always show whatever those item objects hold at
 * bind time. The context must be a ReconcileOrderActivity, because it is cast to one both for
 * inflating views and for the sync calls.
 */
package com.dalvoza.android.adapter.reconcile;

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
import com.dalvoza.android.screen.reconcile.ReconcileOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReconcileOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    /**
     * Same list object the caller passed in, not a copy; getCount and getView index straight into
     * it, so it must be non-null.
     */
    private List<ItemsDTO> items;
    /**
     * Source of the localized texts used here: the currency prefix, the dialog hints, the button
     * captions and the header title.
     */
    private Strings strings;

    /**
     * The context is only cast when the first row or header is inflated, so a context of the wrong
     * type fails there with a ClassCastException rather than here.
     */
    public ReconcileOrderActivityAdapter(Context context, List<ItemsDTO> items) {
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Child lookups happen only for a fresh row, and a recycled row brings its holder in the
        // tag. The blue editable colour is the same for every row, so it is set once at inflation.
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = ((ReconcileOrderActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_double_detail, null);

            viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            viewHolder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
            viewHolder.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
            viewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ItemsDTO item = items.get(position);
        viewHolder.position = position;

        // If the nested item is missing or a getter throws, the exception is only logged and the
        // texts after the failing call are not set in this bind.
        try {
            viewHolder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            // With rate 45.5 and unit "kg" this reads Rs() followed by " 45.5 / kg".
            viewHolder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
            // A quantity of 2.5 with unit "kg" shows as "2.5 kg".
            viewHolder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are replaced on every bind because a recycled row may now show another
        // position; each one captures this bind's item, so a tap edits the item currently
        // displayed.
        viewHolder.txtQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });

        viewHolder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(item);
            }
        });

        return view;
    }

    /**
     * Builds a decimal-number dialog titled with the item name, whose hint names the unit, for
     * example quantity() followed by " (In kg)".
     */
    private void quantity(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity() + " (In " + itemDTO.getItem().getUnit() + ")");
        dialog.show();

        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());

        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean selected) {
                String quantityText = dialog.getText();
                quantityText = quantityText.trim();
                // Starts at 0, so empty or non-numeric text, for which parseDouble throws, is sent
                // as 0; " 3.5 " is trimmed and sent as 3.5.
                double quantityDouble = 0;
                try {
                    quantityDouble = Double.parseDouble(quantityText);
                } catch (Exception e) {
                }

                ((ReconcileOrderActivity) context).syncQuantity(itemDTO.getTag(), quantityDouble);
                // Runs after syncQuantity so the list is rebound once the activity has received
                // the new value.
                notifyDataSetChanged();
            }
        });

        dialog.show();
    }

    /**
     * Follows the same dialog flow as quantity, but the hint is only the rate label and the result
     * goes to syncRate.
     */
    private void rate(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getItem().getName());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.rate());
        dialog.show();

        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());

        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean selected) {
                String rateText = dialog.getText();
                rateText = rateText.trim();
                // Same default as for quantity: input that cannot be parsed, such as "abc", is
                // sent as a rate of 0.
                double rateDouble = 0;
                try {
                    rateDouble = Double.parseDouble(rateText);
                } catch (Exception e) {
                }

                ((ReconcileOrderActivity) context).syncRate(itemDTO.getTag(), rateDouble);
                notifyDataSetChanged();
            }
        });

        dialog.show();
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder headerViewHolder = null;
        if (view == null) {
            LayoutInflater inflater = ((ReconcileOrderActivity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            // Passing the parent with attach=false applies the parent's layout params while
            // leaving attachment to the list.
            view = inflater.inflate(R.layout.list_section_top_bottom, viewGroup, false);

            headerViewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);

            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        headerViewHolder.txtLabel.setText(strings.items());
        return view;
    }

    /**
     * The same id for every position puts all rows under one header, labelled with items().
     */
    @Override
    public long getHeaderId(int i) {
        return 0;
    }

    /**
     * Positions serve as ids, so an id follows the position, not the item.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        int position;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtQuantity;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
