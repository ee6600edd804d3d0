/*
 * Backs a searchable, sectioned list for placing a purchase order, with two row formats chosen by
 * whether the current template is a supplier's. For a supplier, each row shows the name, the
 * editable quantity and a detail line with the date and quantity of the item's required order;
 * otherwise it shows only the name and the quantity. Rows index filteredItems, which the name
 * filter replaces with subsets of items. Tapping a row opens a quantity dialog whose parsed value
 * goes to PlacePurchaseOrderActivity.syncCart with the item's tag, so the context must be that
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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.resturant_orders.PlacePurchaseOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PlacePurchaseOrderItemsAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {

    private Context context;
    /**
     * Full list from the caller, and the source every filter result is drawn from.
     */
    private List<ItemsDTO> items;
    /**
     * Rows currently shown; it starts as the same object as items and is replaced by
     * publishResults.
     */
    private List<ItemsDTO> filteredItems;
    private Strings strings;
    /**
     * Created once by getFilter, which the constructor calls so that the field is set from the
     * start.
     */
    private CustomFilter filter;

    public PlacePurchaseOrderItemsAdapter(Context context, List<ItemsDTO> items) {
        super();
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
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
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = ((PlacePurchaseOrderActivity) context).getLayoutInflater();
            // The layout is fixed when a row is first inflated, and a recycled row keeps it, so
            // the bind code below relies on the supplier flag giving the same answer it gave at
            // inflation. In the simple layout txtQuantity stays null, and only the non-supplier
            // branch, which never touches it, binds such a row.
            if (AppConfig.getTemplateDTO(context).is_supplier()) {
                view = inflater.inflate(R.layout.row_double_detail, null);

                viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
                viewHolder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
                viewHolder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
                // The editable colour goes to the quantity field in the supplier layout and to the
                // detail field in the simple layout, marking whichever text the tap changes.
                viewHolder.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
            } else {
                view = inflater.inflate(R.layout.row_single_detail_simple, null);

                viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
                viewHolder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
                viewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
            }

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Positions index the filtered subset, not items.
        viewHolder.position = position;
        final ItemsDTO item = filteredItems.get(position);

        if (AppConfig.getTemplateDTO(context).is_supplier()) {
            // For a required quantity of 10 with unit "kg", the detail reads the short date, a
            // space, orders(), then " : 10 kg".
            try {
                viewHolder.txtLabel.setText(StringUtility.caps(item.getName()));
                viewHolder.txtQuantity.setText(item.getQuantity() + " " + item.getUnit());
                // getRequired().getDate() must be a string Long.valueOf can parse. Otherwise the
                // exception is logged and the detail line is cleared.
                viewHolder.txtDetailLabel.setText(StringUtility.getDateSmallString(Long.valueOf(item.getRequired().getDate())) + " " + strings.orders() + " : " + item.getRequired().getQuantity() + " " + item.getUnit());
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing keeps a recycled row from still showing another item's required-order
                // line.
                viewHolder.txtDetailLabel.setText("");
            }
        } else {
            try {
                viewHolder.txtLabel.setText(StringUtility.caps(item.getName()));
                // A quantity of 3 with unit "kg" shows as "3 kg".
                viewHolder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is reset on every bind so that it captures the item shown at this position.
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
                // Empty or non-numeric input stays 0, while " 1.5 " is trimmed and sent as 1.5.
                double quantityDouble = 0;
                try {
                    quantityDouble = Double.parseDouble(quantityText);
                } catch (Exception e) {
                }

                ((PlacePurchaseOrderActivity) context).syncCart(itemDTO.getTag(), quantityDouble);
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
            LayoutInflater inflater = ((PlacePurchaseOrderActivity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.list_section_top_bottom, viewGroup, false);

            headerViewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);

            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        // The title follows the section's first item: isFrequent 1 gives the frequently-ordered
        // label, and any other value gives the all-items label.
        if (filteredItems.get(i).getIsFrequent() == 1) {
            headerViewHolder.txtLabel.setText(strings.purchase_frequently_ordered());
        } else {
            headerViewHolder.txtLabel.setText(strings.purchase_all_items());
        }

        // The heading colour is set on every bind, so recycled headers always show it.
        headerViewHolder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // isFrequent acts as the header id, and a new header appears wherever it changes between
        // neighbouring rows, so frequent items must be contiguous to share one header.
        return filteredItems.get(i).getIsFrequent();
    }

    @Override
    public long getItemId(int i) {
        // The id is the filtered position, so it changes as the filter changes.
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

    /**
     * performFiltering runs off the UI thread and only reads items; publishResults runs on the UI
     * thread, so filteredItems is only swapped there.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A non-empty constraint keeps, in order, the items whose names contain it ignoring
            // case ("oil" matches "Olive Oil"). An empty one returns the items list itself,
            // restoring the full view.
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
            // The cast expects an ArrayList in results.values; after assignment, the count, rows
            // and headers all follow the new subset.
            filteredItems = (ArrayList<ItemsDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
