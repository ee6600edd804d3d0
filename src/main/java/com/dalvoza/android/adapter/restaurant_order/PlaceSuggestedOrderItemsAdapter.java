/*
 * Backs a searchable list of suggested order items grouped under sticky section headers. Tapping a
 * row opens a decimal input dialog, and the entered amount is passed to the hosting
 * PlaceSuggestedOrderActivity through syncCart. The complete list stays in items, while
 * filteredItems holds what is shown. Every count, row and header lookup reads filteredItems, and
 * the inner filter replaces it with either a name-matched subset or the full list. Row and header
 * views are recycled through holder objects stored as view tags. The context must be a
 * PlaceSuggestedOrderActivity, because inflation and cart updates cast it to that type.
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
import com.dalvoza.android.screen.resturant_orders.PlaceSuggestedOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PlaceSuggestedOrderItemsAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {
    private Context context;
    /**
     * Complete, unfiltered list. The filter always searches this, so an earlier search never
     * narrows a later one.
     */
    private List<ItemsDTO> items;
    /**
     * Rows currently displayed. It starts as the same list object as items and is replaced by
     * publishResults.
     */
    private List<ItemsDTO> filteredItems;

    private Strings strings;

    public PlaceSuggestedOrderItemsAdapter(Context context, List<ItemsDTO> items) {
        this.context = context;
        this.items = items;
        // Until a filter runs, both fields refer to one list, so the adapter shows every item.
        this.filteredItems = items;

        strings = new Strings(context);

        // Creates the filter up front. Later getFilter calls return this same instance.
        getFilter();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so an id does not follow its item once the
        // filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // On a row view's first use, the layout is inflated, its text views are cached in a
        // holder, and the view is tagged with that holder. Recycled views reuse the holder instead
        // of looking the views up again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((PlaceSuggestedOrderActivity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ItemsDTO item = filteredItems.get(position);
        holder.ref = position;

        // A failure while reading the name, quantity or unit is only logged, and the row is still
        // returned.
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
            holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is replaced on every bind, so a recycled view always acts on the item now
        // at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity(item);
            }
        });

        return convertView;
    }

    /**
     * Builds a decimal-number dialog titled with the item name, with a hint naming its unit. For
     * example, a unit of kg gives a hint ending in (In kg). The parsed value is sent to syncCart
     * together with the item's tag.
     */
    private void quantity(final ItemsDTO itemDTO) {

        final CustomInputDialog customInputDialog = new CustomInputDialog(context);
        customInputDialog.setMessage(itemDTO.getName());
        customInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        customInputDialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
        customInputDialog.show();

        customInputDialog.setNegativeMessage(strings.cancel());
        customInputDialog.setPositiveMessage(strings.ok());
        customInputDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean response) {
                // Input is trimmed before parsing, so " 2.5 " is read as 2.5.
                final String quantityText = customInputDialog.getText().trim();
                double quantity = 0;

                try {
                    quantity = Double.parseDouble(quantityText);
                } catch (Exception e) {
                    // not a number: quantity stays zero
                }

                ((PlaceSuggestedOrderActivity) context).syncCart(itemDTO.getTag(), quantity);
            }
        });
        customInputDialog.show();
    }

    private CustomFilter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults changes the displayed list.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty constraint keeps items whose lowercased name contains the lowercased
            // constraint. For example, "ric" keeps "Basmati Rice". An empty constraint restores
            // the full list.
            if (constraint.length() > 0) {
                ArrayList<ItemsDTO> tempList = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempList.add(items.get(i));
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Notifying after the swap makes the list re-query getCount and rebuild visible rows
            // and headers from the new list.
            filteredItems = (ArrayList<ItemsDTO>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((PlaceSuggestedOrderActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Items with isFrequent equal to 1 show the frequently-ordered heading. Any other value
        // shows the all-items heading.
        if (filteredItems.get(position).getIsFrequent() == 1) {
            holder.txtLabel.setText(strings.frequently_ordered());
        } else {
            holder.txtLabel.setText(strings.all_items());
        }

        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the isFrequent value, so adjacent rows with the same value share one
        // sticky header. The list's ordering therefore decides how many sections appear.
        return filteredItems.get(position).getIsFrequent();
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        int ref;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
