/*
 * Backs a searchable list of items, grouped by category, whose quantities the user edits. Rows and
 * headers read filteredItems, which starts as the full list and is replaced by CustomFilter's
 * results, while the filter always searches the full items list. Tapping a row opens a numeric
 * input dialog. The parsed quantity and the item's tag then go to syncCart on the host activity,
 * which must be an UpdateSupplierInventoryActivity or an UpdateInventoryActivity. The
 * sticky-header list groups rows under headers by their category id.
 */
package com.dalvoza.android.adapter.inventory;

import android.app.Activity;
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
import com.dalvoza.android.screen.inventory.UpdateInventoryActivity;
import com.dalvoza.android.screen.supplier_inventory.UpdateSupplierInventoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class InventoryUpdateActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter,Filterable {

    private Context context;
    /**
     * items is the full list searched by the filter; filteredItems is what the list shows. Both
     * start as the same reference.
     */
    private List<ItemsDTO> items, filteredItems;
    private Strings strings;
    private CustomFilter filter;

    public InventoryUpdateActivityAdapter(Context context, List<ItemsDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
        // Creates the filter up front so every later getFilter call returns this same instance.
        getFilter();
    }

    @Override
    public int getCount() {
        // Counts only the rows left after filtering, not the full list.
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position ids shift whenever the filter changes the visible rows.
        return position;
    }

    @Override
    public View getView(final int ref, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The context must be an Activity for this cast to succeed.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_single_detail_simple, null);
            viewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // ref indexes filteredItems, so the row binds the item currently shown after filtering.
        final ItemsDTO item = filteredItems.get(ref);
        viewHolder.ref = ref;
        try {
            // A failure here, such as a null name, is only logged, and the click listener is still
            // set.
            viewHolder.txtLabel.setText(StringUtility.caps(item.getName()));
            // Joins quantity and unit with a space, e.g. 3 and "kg" become "3 kg".
            viewHolder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity(item);
            }
        });
        return convertView;
    }

    /**
     * Asks for a new quantity for one item and pushes it to the host activity's cart once the
     * dialog's listener fires.
     */
    private void quantity(final ItemsDTO itemDTO) {
        final CustomInputDialog dialog = new CustomInputDialog(context);
        dialog.setMessage(itemDTO.getName());
        // A number keyboard that allows a decimal point; without the signed flag, no minus sign
        // can be typed.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isDismiss) {
                String text = dialog.getText().trim();
                double quantity = 0.0D;
                try {
                    // Blank or non-numeric text makes parseDouble throw, leaving 0.0, which is
                    // still sent, e.g. "2.5" sends 2.5 and "abc" sends 0.0.
                    quantity = Double.parseDouble(text);
                } catch (Exception e) {
                }
                // Any host that is not the supplier screen is cast to UpdateInventoryActivity;
                // another activity type would throw ClassCastException.
                if (context instanceof UpdateSupplierInventoryActivity)
                    ((UpdateSupplierInventoryActivity) context).syncCart(itemDTO.getTag(), quantity);
                else
                    ((UpdateInventoryActivity) context).syncCart(itemDTO.getTag(), quantity);
            }
        });
        dialog.show();
    }

    private class ViewHolder {
        int ref;
        FontTextView txtLabel, txtDetailLabel;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            // Inflating with the parent but attach false takes layout params from the list without
            // adding the view twice.
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            headerViewHolder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // The header shows the category name of the row at this position, passed through
        // StringUtility.caps.
        headerViewHolder.txtLabel.setText(StringUtility.caps(filteredItems.get(position).getCategory().getName()));
        headerViewHolder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header library starts a new header where this id differs from the previous row's id,
        // so items should be ordered by category to keep one header per category.
        return filteredItems.get(position).getCategory().getId();
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Per the Android Filter contract, performFiltering runs on a worker thread and publishResults
     * runs on the UI thread.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty query shows the full items list again.
            if(constraint.length() > 0) {
                ArrayList<ItemsDTO> filterList = new ArrayList<>();
                for(int i = 0; i < items.size(); i++) {
                    String compareString = items.get(i).getName();
                    // Case-insensitive substring match on the name, e.g. the query "mil" matches
                    // "Milk" but not "Rice".
                    if(compareString.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(items.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping the list and then notifying makes getCount, getView and the header methods
            // read the new results.
            filteredItems = (ArrayList<ItemsDTO>) results.values;
            notifyDataSetChanged();
        }
    }

}
