/*
 * Backs a searchable, sectioned list of purchase-order items in which each row shows the item name
 * and its quantity with unit, and tapping a row opens a dialog to change the quantity. Two lists
 * are kept: items, the full list handed in, and filteredItems, the subset currently shown. Every
 * position-based method (count, item, row view, header view and header id) reads filteredItems.
 * The filter builds a new subset from items by case-insensitive name match and swaps it into
 * filteredItems before notifying the list. A confirmed quantity goes to the hosting
 * EditPurchaseOrderActivity through syncCart with the item's tag, so the context must be that
 * activity.
 */
package com.dalvoza.android.adapter.restaurant_order;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.resturant_orders.EditPurchaseOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class EditPurchaseOrderItemsAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {

    private Context context;
    /**
     * Full, unfiltered list; the filter only reads it, and it is the source of every subset.
     */
    private List<ItemsDTO> items;
    /**
     * Rows currently shown; replaced wholesale by publishResults and never edited in place here.
     */
    private List<ItemsDTO> filteredItems;
    private Strings strings;
    /**
     * Created lazily by getFilter and then reused, so every caller gets the same instance.
     */
    private CustomFilter filter;

    public EditPurchaseOrderItemsAdapter(Context context, List<ItemsDTO> items) {
        super();
        this.context = context;
        this.items = items;
        // Both fields start as the same object, so before any filtering the rows are exactly the
        // caller's items.
        this.filteredItems = items;
        strings = new Strings(context);
        // Its return value is ignored; the call only makes sure the filter field is set from the
        // start.
        getFilter();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and lookups happen only for fresh rows, and the blue editable colour of the
        // quantity text is set once there.
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = ((EditPurchaseOrderActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_single_detail_simple, null);

            viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            viewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Positions refer to the filtered subset, not to items.
        final ItemsDTO item = filteredItems.get(position);
        viewHolder.position = position;

        try {
            viewHolder.txtLabel.setText(StringUtility.caps(item.getName()));
            viewHolder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole row is the tap target, and the listener is replaced on each bind so that it
        // edits the item now shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });

        return view;
    }

    /**
     * Opens a decimal-number dialog titled with the item name, whose hint names the unit, for
     * example quantity() followed by " (In kg)".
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
            public void customDialogClickListener(boolean selected) {
                String quantityText = dialog.getText();
                quantityText = quantityText.trim();
                // Stays 0 when the trimmed text is empty or not a number; "7.25" is sent as 7.25.
                double quantityDouble = 0;
                try {
                    quantityDouble = Double.parseDouble(quantityText);
                } catch (Exception e) {
                }

                ((EditPurchaseOrderActivity) context).syncCart(itemDTO.getTag(), quantityDouble);
            }
        });

        dialog.show();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder headerViewHolder = null;
        if (view == null) {
            LayoutInflater inflater = ((EditPurchaseOrderActivity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.list_section_top_bottom, viewGroup, false);

            headerViewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);

            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        // The label follows the first item of the section: isFrequent 1 gives the
        // frequently-ordered title, and any other value gives the all-items title.
        if (filteredItems.get(i).getIsFrequent() == 1) {
            headerViewHolder.txtLabel.setText(strings.purchase_edit_frequently_ordered());
        } else {
            headerViewHolder.txtLabel.setText(strings.purchase_edit_all_items());
        }

        headerViewHolder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return view;
    }

    /**
     * The item's isFrequent value is its header id, so a new sticky header starts wherever that
     * value changes between neighbouring rows; one header per group needs the frequent items and
     * the others each kept together.
     */
    @Override
    public long getHeaderId(int i) {
        return filteredItems.get(i).getIsFrequent();
    }

    @Override
    public long getItemId(int i) {
        // Ids are filtered positions, so the same id can mean a different item after filtering.
        return i;
    }

    private class ViewHolder {
        int position;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    /**
     * performFiltering runs on the filter's worker thread and only reads items; publishResults
     * runs on the UI thread, which is where filteredItems is swapped and the list is notified.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A non-empty constraint keeps, in their original order, the items whose names contain
            // it ignoring case, so "ric" matches both "Rice" and "Brick Oven Bread". An empty
            // constraint returns the items list itself.
            if (constraint.length() > 0) {
                ArrayList<ItemsDTO> matchingItems = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        matchingItems.add(items.get(i));
                    }
                }

                results.count = matchingItems.size();
                results.values = matchingItems;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast expects an ArrayList in results.values; once it is assigned, all positions
            // refer to the new subset.
            filteredItems = (ArrayList<ItemsDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
