/*
 * Feeds a sticky-header list of suggested-order items under one header titled with the
 * review-order-items string. Each row shows the capitalised name and "quantity unit". Tapping a
 * row opens a numeric input dialog, and the parsed value goes to the hosting
 * ReviewSuggestedOrderActivity's syncCart keyed by the item's tag, after which the rows redraw.
 * The list passed in is used by reference, so updates to it appear on the next
 * notifyDataSetChanged. The context must be that activity because inflation and syncCart both cast
 * it.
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
import com.dalvoza.android.screen.resturant_orders.ReviewSuggestedOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReviewSuggestedOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Strings strings;
	private Context context;
	private List<ItemsDTO> items;

	public ReviewSuggestedOrderActivityAdapter(Context context,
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

		// Only a missing convertView triggers inflation. Recycled views reuse the holder stored in
		// their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater viewInflater = ((ReviewSuggestedOrderActivity) context)
					.getLayoutInflater();
			convertView = viewInflater.inflate(R.layout.row_single_detail_simple,
					null);
			holder.txtLabel = ButterKnife.findById(convertView,
					R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(
					convertView, R.id.txtDetailLabel);
			// The colour is applied once per inflated row, since it is the same for every item.
			holder.txtDetailLabel.setTextColor(context.getResources().getColor(
					R.color.blue_editable));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ItemsDTO item = items.get(position);
		holder.ref = position;

		// A failure while reading the item here is only printed, and the row keeps the text left
		// from any earlier binding.
		try {
			holder.txtLabel.setText(StringUtility.caps((item.getName())));
			holder.txtDetailLabel.setText(item.getQuantity() + " "
					+ item.getUnit());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener is reattached per bind so that a recycled view edits the item now at this
		// position.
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
		// With unit "pcs", the hint becomes the quantity label followed by " (In pcs)".
		dialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());
		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

			@Override
			public void customDialogClickListener(boolean isPositive) {
				String edit = dialog.getText().trim();
				// Blank or non-numeric text leaves value at 0.0, and that zero is still passed to
				// syncCart. "1.5" yields 1.5.
				double value = 0.0;
				try {
					value = Double.parseDouble(edit);
				} catch (Exception e) {
				}
				((ReviewSuggestedOrderActivity) context).syncCart(
						itemDTO.getTag(), value);
				// Redraws so the quantity changed through syncCart appears in the row.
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
			LayoutInflater viewInflater = ((ReviewSuggestedOrderActivity) context)
					.getLayoutInflater();
			holder = new HeaderViewHolder();
			convertView = viewInflater.inflate(R.layout.list_section_top_bottom, parent, false);
			holder.txtLabel = ButterKnife.findById(convertView,
					R.id.txtLabel);

			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		holder.txtLabel.setText(strings.review_order_items());

		return convertView;
	}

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
