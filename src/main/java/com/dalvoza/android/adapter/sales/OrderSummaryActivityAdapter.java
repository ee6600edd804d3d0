/*
 * Backs the order summary list, showing for each summarised item its name, its total quantity with
 * unit, and its packet sizes separated by commas. items holds the full list and filteredItems
 * holds the rows on screen. The inner filter replaces filteredItems with the entries whose item
 * name contains the typed text in any letter case. All counts and row bindings read filteredItems.
 * Rows inflate only when the context is an OrderSummaryActivity.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.OrderSummaryDTO;
import com.dalvoza.android.screen.sales.OrderSummaryActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryActivityAdapter extends BaseAdapter implements Filterable {
	private Context context;
	private List<OrderSummaryDTO> items;
	private List<OrderSummaryDTO> filteredItems;
	private CustomFilter filter;
	private Strings strings;

	public OrderSummaryActivityAdapter(Context context, List<OrderSummaryDTO> items) {
		this.context = context;
		this.items = items;
		// Both fields point to the same list object until a filter result is published.
		this.filteredItems = items;
		strings = new Strings(context);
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
		// The id is the position in the filtered list, so it changes when filtering reorders or
		// drops rows.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			LayoutInflater li = ((OrderSummaryActivity) context).getLayoutInflater();
			view = li.inflate(R.layout.row_double_detail, null);
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
			holder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
			// The colour is applied once when the row is inflated, and recycled rows keep it.
			holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		OrderSummaryDTO item = filteredItems.get(position);
		holder.position = position;
		try {
			holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
			// A total of 12.0 with unit kg shows as 12.0 kg.
			holder.txtQuantity.setText(item.getTotal_quantity() + " " + item.getItem().getUnit());
			String packets = "";
			// Each packet is followed by a space, a comma and a space, so packets 2.0 and 3.5
			// build the string 2.0 , 3.5 , at this point.
			for (Double qty : item.getPackets())
				packets += qty + " , ";
			// Cutting the last two characters removes the final comma and one space, leaving 2.0 ,
			// 3.5 followed by a space; with no packets the string stays empty and only the label
			// and colon show.
			if (packets.length() > 0)
				packets = packets.substring(0, packets.length() - 2);
			holder.txtDetailLabel.setText(strings.packets() + " : " + packets);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public Filter getFilter() {
		if (filter == null)
			filter = new CustomFilter();
		return filter;
	}

	private class CustomFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty constraint publishes items itself, which restores every row; otherwise the
			// match is a lowercase substring test on the item name.
			if (constraint.length() > 0) {
				ArrayList<OrderSummaryDTO> filterList = new ArrayList<OrderSummaryDTO>();
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getItem().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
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
			// This runs on the UI thread, so the list is swapped and redrawn in one step.
			filteredItems = (ArrayList<OrderSummaryDTO>) results.values;
			notifyDataSetChanged();
		}
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel, txtQuantity;
		int position;
	}
}
