/*
 * Shows a list of orders with a sticky header, used in `CreateInvoiceOrdersActivity` to choose
 * orders for an invoice. Each row shows the amount, the delivery date and a selected or unselected
 * image. Tapping the image flips the selection flag on the activity's own `items` list at the same
 * position, then redraws. Tapping the row asks `Sales.getReconcileDetails` for that order, as
 * purchase or sales based on the activity's supplier flag. The single header reads "select all"
 * and calls the activity's `selectAll`.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.accounts.CreateInvoiceOrdersActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CreateInvoiceOrderAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private Context context;
	private List<OrderDTO> items;
	private Strings strings;

	public CreateInvoiceOrderAdapter(Context context, List<OrderDTO> items) {
		this.context = context;
		this.items = items;
		strings = new Strings(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int ref) {
		return items.get(ref);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int ref, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflation and every click handler cast the context to `CreateInvoiceOrdersActivity`.
			convertView = ((CreateInvoiceOrdersActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);
			holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
			holder.txtId = ButterKnife.findById(convertView, R.id.txtId);
			holder.txtPending = ButterKnife.findById(convertView, R.id.txtPending);
			holder.img = ButterKnife.findById(convertView, R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OrderDTO item = items.get(ref);
		try {
			holder.txtLabel.setVisibility(View.VISIBLE);
			holder.txtLabel.setText(strings.Rs() + " " + item.getAmount());
		} catch (Exception e) {
			holder.txtLabel.setVisibility(View.INVISIBLE);
		}
		try {
			holder.txtDetailLabel.setVisibility(View.VISIBLE);
			// The delivery date is stored as a string and parsed to a long. A value that can't be
			// parsed throws, which hides the date label.
			holder.txtDetailLabel.setText(StringUtility.getDateString(Long.valueOf(item.getDelivery_date())));
		} catch (Exception e) {
			holder.txtDetailLabel.setVisibility(View.INVISIBLE);
		}

		// These labels are cleared on every bind so a recycled row never shows text left from
		// another order.
		holder.txtPending.setText("");
		holder.txtId.setText("");

		try {
			holder.img.setVisibility(View.VISIBLE);

			// The image shows the order's current selection state from the adapter's list.
			if (item.isSelected()) {
				holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_selected));
			} else {
				holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_unselected));
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.img.setVisibility(View.INVISIBLE);
		}

		holder.img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((CreateInvoiceOrdersActivity) context).items.get(ref).setSelected(!((CreateInvoiceOrdersActivity) context).items.get(ref).isSelected());
				notifyDataSetChanged();
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Sales sales = new Sales();
					if (((CreateInvoiceOrdersActivity) context).isSupplier) {
						sales.getReconcileDetails(context, item.getId(), "purchase");
					} else {
						sales.getReconcileDetails(context, item.getId(), "sales");
					}
				} catch (Exception e) {
					e.printStackTrace();
					CustomDialog.error(context, e.getMessage());
				}
			}
		});
		return convertView;
	}

	private class ViewHolder {
		ImageView img;
		FontTextView txtLabel, txtDetailLabel, txtId, txtPending;
	}

	@Override
	public long getHeaderId(int ref) {
		return 0;
	}

	@Override
	public View getHeaderView(int ref, View view, ViewGroup viewGroup) {
		HeaderViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = ((CreateInvoiceOrdersActivity) context).getLayoutInflater();
			// The header is inflated against its parent without attaching it, so it takes the
			// parent's layout params.
			view = inflater.inflate(R.layout.list_section_large_top_bottom, viewGroup, false);
			holder = new HeaderViewHolder();
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
			view.setTag(holder);
		} else {
			holder = (HeaderViewHolder) view.getTag();
		}
		holder.txtLabel.setText(strings.select_all().toUpperCase());
		holder.txtLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
		// Tapping anywhere on the header selects all orders through the activity.
		view.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				((CreateInvoiceOrdersActivity) context).selectAll();
			}
		});
		return view;
	}

	private class HeaderViewHolder {
		FontTextView txtLabel, txtDetailLabel;
	}
}
