/*
 * Feeds a sticky-header list of order items, all under one header, with each row showing the
 * capitalised item name and "quantity unit" in the editable colour. Tapping a row opens a numeric
 * input dialog. The parsed value goes to the hosting ReviewEditPurchaseOrderActivity's syncCart
 * along with the item's tag, and the adapter then redraws. The item list is held by reference, so
 * changes made to it show on the next notifyDataSetChanged. The context must be that activity,
 * because both inflation and syncCart cast it.
 */
package com.dalvoza.android.adapter.restaurant_order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.resturant_orders.ReviewEditPurchaseOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReviewEditPurchaseOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Strings strings;
	private Context context;
	private List<ItemsDTO> items;

	public ReviewEditPurchaseOrderActivityAdapter(Context context,
			List<ItemsDTO> items) {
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
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// A row is inflated only when the list offers no recycled view. The holder kept as the
		// view's tag lets recycled rows skip the findById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater viewInflater = ((ReviewEditPurchaseOrderActivity) context)
					.getLayoutInflater();
			convertView = viewInflater.inflate(R.layout.row_single_detail_simple,
					null);
			holder.txtLabel = ButterKnife.findById(convertView,
					R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(
					convertView, R.id.txtDetailLabel);
			// The detail colour is set once at inflation because every row uses the same colour,
			// so rebinding never needs to set it again.
			holder.txtDetailLabel.setTextColor(context.getResources().getColor(
					R.color.blue_editable));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ItemsDTO item = items.get(position);
		holder.ref = position;

		// If reading the name or unit throws here, the exception is only printed and the views
		// keep whatever text they held before.
		try {
			holder.txtLabel.setText(StringUtility.caps((item.getName())));
			holder.txtDetailLabel.setText(item.getQuantity() + " "
					+ item.getUnit());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener is replaced on every bind so that it captures this position's item rather
		// than the item a recycled view showed earlier.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				quantity(item);
			}
		});

		return convertView;
	}

	private void quantity(final ItemsDTO itemDTO) {

		final CustomInputDialog dialog = new CustomInputDialog(context);
		dialog.setMessage(itemDTO.getName());
		dialog.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// For an item whose unit is "kg", the hint reads as the quantity label followed by " (In
		// kg)".
		dialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());
		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

			@Override
			public void customDialogClickListener(boolean isPositive) {
				String edit = dialog.getText().trim();
				// Empty or non-numeric input fails parsing and leaves value at 0.0, which is still
				// passed to syncCart. An input of "2.5" is sent as 2.5.
				double value = 0.0;
				try {
					value = Double.parseDouble(edit);
				} catch (Exception e) {
				}
				((ReviewEditPurchaseOrderActivity) context).syncCart(
						itemDTO.getTag(), value);
				// Redraws the rows so that any quantity syncCart changed in the shared list
				// becomes visible.
				notifyDataSetChanged();
			}
		});
		dialog.show();

	}

	@SuppressLint("InflateParams")
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			LayoutInflater viewInflater = ((ReviewEditPurchaseOrderActivity) context)
					.getLayoutInflater();
			holder = new HeaderViewHolder();
			convertView = viewInflater.inflate(R.layout.list_section_top_bottom, parent, false);
			holder.txtLabel = ButterKnife.findById(convertView,
					R.id.txtLabel);

			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		holder.txtLabel.setText(strings.items());

		return convertView;
	}

	/**
	 * Every position returns the same id, so the whole list sits under a single header.
	 */
	@Override
	public long getHeaderId(int position) {
		return 0;
	}

	private class HeaderViewHolder {
		FontTextView txtLabel;
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel;
		int ref;
	}

}
