/*
 * Backs the reconcile list of ordered items, where each row shows the item name, its rate per unit
 * and its quantity. The rate text and the quantity text each open their own number dialog. The
 * typed value is parsed and sent to the hosting ReconcileOrderHistoryActivity through syncQuantity
 * or syncRate, keyed by the item's tag, and the adapter then redraws from items. There is no
 * filtering, and every row sits under a single header.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.sales.ReconcileOrderHistoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReconcileOrderHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private Context context;
	/**
	 * Read directly for counts and rows; the adapter itself never replaces or edits this list.
	 */
	private List<ItemsDTO> items;
	private Strings strings;

	public ReconcileOrderHistoryAdapter(Context context, List<ItemsDTO> items) {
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

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// Casting the context means any context other than ReconcileOrderHistoryActivity
			// throws ClassCastException here.
			LayoutInflater li = ((ReconcileOrderHistoryActivity) context).getLayoutInflater();
			view = li.inflate(R.layout.row_double_detail, null);
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
			holder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
			// Both colours are set only at inflation, and recycled rows keep them.
			holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.blue_editable));
			holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final ItemsDTO item = items.get(position);
		holder.position = position;
		try {
			holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
			// A rate of 40 with unit kg shows the Rs() string followed by 40 / kg.
			holder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
			holder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listeners go on the two text views rather than on the row, so only a tap on the
		// quantity or the rate opens a dialog. They are reset on each bind so they follow the item
		// the recycled row now shows.
		holder.txtQuantity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				quantity(item);
			}
		});
		holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rate(item);
			}
		});
		return view;
	}

	/**
	 * Opens a decimal number dialog titled with the item name and hinted with its unit, then
	 * passes the parsed quantity to syncQuantity.
	 */
	private void quantity(final ItemsDTO itemDTO) {
		final CustomInputDialog dialog = new CustomInputDialog(context);
		dialog.setMessage(itemDTO.getItem().getName());
		dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		dialog.setHint(strings.quantity() + " (In " + itemDTO.getItem().getUnit() + ")");
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());
		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
			@Override
			public void customDialogClickListener(boolean yes) {
				String qty = dialog.getText().trim();
				double quantity = 0.0;
				// Blank or non-numeric text keeps 0.0, and that value is still sent.
				try {
					quantity = Double.parseDouble(qty);
				} catch (Exception e) {
				}
				((ReconcileOrderHistoryActivity) context).syncQuantity(itemDTO.getTag(), quantity);
				// Redraws every row from items after the activity has handled the new quantity.
				notifyDataSetChanged();
			}
		});
		dialog.show();
	}

	/**
	 * Works like the quantity dialog, but the hint shows only the rate label with no unit, and the
	 * value goes to syncRate.
	 */
	private void rate(final ItemsDTO itemDTO) {
		final CustomInputDialog dialog = new CustomInputDialog(context);
		dialog.setMessage(itemDTO.getItem().getName());
		dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		dialog.setHint(strings.rate());
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());
		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
			@Override
			public void customDialogClickListener(boolean yes) {
				String rateText = dialog.getText().trim();
				double rate = 0.0;
				// An entry that does not parse sends a rate of 0.0.
				try {
					rate = Double.parseDouble(rateText);
				} catch (Exception e) {
				}
				((ReconcileOrderHistoryActivity) context).syncRate(itemDTO.getTag(), rate);
				// Redraws every row from items after the activity has handled the new rate.
				notifyDataSetChanged();
			}
		});
		dialog.show();
	}

	@Override
	public View getHeaderView(int section, View view, ViewGroup parent) {
		HeaderViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = ((ReconcileOrderHistoryActivity) context).getLayoutInflater();
			holder = new HeaderViewHolder();
			view = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
			holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
			view.setTag(holder);
		} else {
			holder = (HeaderViewHolder) view.getTag();
		}
		// The header text is fixed and does not depend on section.
		holder.txtLabel.setText(strings.items());
		return view;
	}

	@Override
	public long getHeaderId(int position) {
		// A constant id puts every row under one shared header.
		return 0;
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel;
		FontTextView txtQuantity;
		int position;
	}

	private class HeaderViewHolder {
		FontTextView txtLabel;
	}
}
