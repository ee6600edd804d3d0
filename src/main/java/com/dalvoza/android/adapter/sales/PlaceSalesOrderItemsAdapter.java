/*
 * Backs the sticky-header list of items on the place-order screen, showing each item's name and
 * its quantity with unit. Tapping a row opens a dialog where a new quantity can be typed. The
 * typed value is parsed and passed to the hosting PlaceSalesOrderActivity through syncCart, keyed
 * by the item's tag. A case-insensitive name filter replaces filteredItems while items stays
 * whole, and counts, rows and headers all read filteredItems. Headers split rows by their
 * isFrequent flag.
 */
package com.dalvoza.android.adapter.sales;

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
import com.dalvoza.android.screen.sales.PlaceSalesOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PlaceSalesOrderItemsAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {
	private Context context;
	/**
	 * Complete list from the caller; the filter reads it on every run but never alters it.
	 */
	private List<ItemsDTO> items;
	/**
	 * Shares the items list object at first, then holds whatever list the filter last published.
	 */
	private List<ItemsDTO> filteredItems;
	private CustomFilter filter;
	private Strings strings;

	public PlaceSalesOrderItemsAdapter(Context context, List<ItemsDTO> items) {
		this.context = context;
		this.items = items;
		this.filteredItems = items;
		strings = new Strings(context);
		// Creates the single filter instance at construction time.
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
		// The id is the position in the filtered list and is not tied to the item.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// The context must be a PlaceSalesOrderActivity, or this cast throws
			// ClassCastException.
			LayoutInflater li = ((PlaceSalesOrderActivity) context).getLayoutInflater();
			view = li.inflate(R.layout.row_single_detail_simple, null);
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
			// The colour is set only at inflation, and recycled rows keep it.
			holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final ItemsDTO item = filteredItems.get(position);
		holder.position = position;
		try {
			holder.txtLabel.setText(StringUtility.caps(item.getName()));
			// Quantity 3 with unit box shows as 3 box; exceptions are only logged, and the row may
			// keep text from the item it showed before.
			holder.txtDetailLabel.setText(item.getQuantity() + " " + item.getUnit());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is replaced on each bind so that the tap acts on the item currently at this
		// position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				quantity(item);
			}
		});
		return view;
	}

	/**
	 * Opens a decimal number dialog titled with the item name and hinted with its unit, and
	 * forwards the parsed entry to the activity by the item's tag.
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
			public void customDialogClickListener(boolean yes) {
				String qty = dialog.getText().trim();
				double quantity = 0.0;
				// Blank or non-numeric input keeps the 0.0 default, which is still forwarded to
				// syncCart.
				try {
					quantity = Double.parseDouble(qty);
				} catch (Exception e) {
				}
				((PlaceSalesOrderActivity) context).syncCart(itemDTO.getTag(), quantity);
			}
		});
		dialog.show();
	}

	@Override
	public Filter getFilter() {
		if (filter == null)
			filter = new CustomFilter();
		return filter;
	}

	@Override
	public View getHeaderView(int section, View view, ViewGroup parent) {
		HeaderViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = ((PlaceSalesOrderActivity) context).getLayoutInflater();
			holder = new HeaderViewHolder();
			view = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			view.setTag(holder);
		} else {
			holder = (HeaderViewHolder) view.getTag();
		}
		// The section argument is a row position; a flag of 1 selects the frequently ordered
		// heading and any other value selects the all items heading.
		if (filteredItems.get(section).getIsFrequent() == 1)
			holder.txtLabel.setText(strings.sales_frequently_ordered());
		else
			holder.txtLabel.setText(strings.sales_all_items());
		holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
		return view;
	}

	@Override
	public long getHeaderId(int position) {
		// Consecutive rows with the same isFrequent value share one header.
		return filteredItems.get(position).getIsFrequent();
	}

	private class CustomFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty constraint publishes items itself, which restores all rows.
			if (constraint.length() > 0) {
				ArrayList<ItemsDTO> filterList = new ArrayList<ItemsDTO>();
				for (int i = 0; i < items.size(); i++) {
					// The test is a lowercase substring match, so a constraint of OIL matches an
					// item named mustard oil.
					if (items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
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
			// This runs on the UI thread after filtering finishes in the background, then the list
			// redraws.
			filteredItems = (ArrayList<ItemsDTO>) results.values;
			notifyDataSetChanged();
		}
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel;
		int position;
	}

	private class HeaderViewHolder {
		FontTextView txtLabel;
	}
}
