/*
 * Feeds a sticky-header list of purchase-order items under one header, and tapping a row edits its
 * quantity through a numeric dialog. The parsed value reaches the hosting
 * ReviewPurchaseOrderActivity's syncCart along with the item's tag, and the rows then redraw. The
 * row layout and its contents depend on the template's supplier flag from AppConfig. Suppliers see
 * the quantity plus a line with the required date and ordered amount; other users see only
 * "quantity unit". The context must be that activity because inflation and syncCart both cast it.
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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.resturant_orders.ReviewPurchaseOrderActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReviewPurchaseOrderActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Strings strings;
	private Context context;
	private List<ItemsDTO> items;

	public ReviewPurchaseOrderActivityAdapter(Context context,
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

		// Rows are inflated only when no recycled view is offered, and the holder is kept as the
		// tag so later binds skip the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater viewInflater = ((ReviewPurchaseOrderActivity) context)
					.getLayoutInflater();
			  // With the supplier flag set, the row uses a three-text layout and highlights the
			  // quantity text. Otherwise it uses the two-text layout and highlights the detail
			  // text.
			  if (AppConfig.getTemplateDTO(context).is_supplier()){
				convertView = viewInflater.inflate(R.layout.row_double_detail,
						null);
				holder.txtLabel = ButterKnife.findById(convertView,
						R.id.txtLabel);
				holder.txtDetailLabel = ButterKnife.findById(
						convertView, R.id.txtDetailLabel);
				holder.txtQuantity = ButterKnife.findById(
						convertView, R.id.txtQuantity);
				holder.txtQuantity.setTextColor(context.getResources().getColor(
						R.color.blue_editable));
			}else {
				  convertView = viewInflater.inflate(R.layout.row_single_detail_simple,
						  null);
				  holder.txtLabel = ButterKnife.findById(convertView,
						  R.id.txtLabel);
				  holder.txtDetailLabel = ButterKnife.findById(
						  convertView, R.id.txtDetailLabel);
				  holder.txtDetailLabel.setTextColor(context.getResources().getColor(
						  R.color.blue_editable));
			  }
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ItemsDTO item = items.get(position);
		holder.ref = position;
		// Binding reads the same flag as inflation, so the fields filled here are the ones the
		// chosen layout provided, as long as the flag stays the same.
		if (AppConfig.getTemplateDTO(context).is_supplier()) {
			try {
				holder.txtLabel.setText(StringUtility.caps((item.getName())));
				holder.txtQuantity.setText(item.getQuantity() + " "
						+ item.getUnit());
				// For a required entry with quantity 3 and an item unit of "kg", this builds the
				// short date, the orders label, " : 3 kg".
				holder.txtDetailLabel.setText(StringUtility
						.getDateSmallString(Long.valueOf(item.getRequired().getDate()))
						+ " "
						+ strings.orders()
						+ " : "
						+ item.getRequired().getQuantity()
						+ " "
						+ item.getUnit());
			} catch (Exception e) {
				e.printStackTrace();
				// If the required entry is missing, or its date cannot be turned into a Long, the
				// detail line is cleared so it does not keep a recycled row's text.
				holder.txtDetailLabel.setText("");
			}
		} else {
			try {
				holder.txtLabel.setText(StringUtility.caps((item.getName())));
				holder.txtDetailLabel.setText(item.getQuantity() + " "
						+ item.getUnit());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		// The listener is reattached on each bind so it refers to this position's item, not the
		// one a recycled view last displayed.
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
		dialog.setHint(strings.quantity() + " (In " + itemDTO.getUnit() + ")");
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());
		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

			@Override
			public void customDialogClickListener(boolean isPositive) {
				String edit = dialog.getText().trim();
				// Empty or unparseable input keeps value at 0.0, and that zero is still passed to
				// syncCart. Input "4" arrives as 4.0.
				double value = 0.0;
				try {
					value = Double.parseDouble(edit);
				} catch (Exception e) {
				}
				((ReviewPurchaseOrderActivity) context).syncCart(
						itemDTO.getTag(), value);
				// Redraws the rows so quantities updated by syncCart in the shared list are shown.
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
			LayoutInflater viewInflater = ((ReviewPurchaseOrderActivity) context)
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

	@Override
	public long getHeaderId(int position) {
		return 0;
	}

	private class HeaderViewHolder {
		FontTextView txtLabel;
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel, txtQuantity;
		int ref;
	}

}
