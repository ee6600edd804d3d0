/*
 * Lists invoice line items inside `CreateAccountInvoiceActivity`, showing each item's name, rate
 * per unit and quantity. Tapping the rate opens a numeric dialog; the entered value goes to the
 * activity's `syncRate`, keyed by the item's tag, and the list is redrawn. Tapping a row stores
 * the activity's orders in the static `AppConfig.orders`. It then opens
 * `PurchaseCostDateReportActivity` with the contact and item as JSON, a purchase or sales type and
 * zero dates. The adapter casts its context to that activity for inflation and shared state, so it
 * works only there.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.accounts.CreateAccountInvoiceActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class CreateAccountInvoiceAdapter extends BaseAdapter {
	private Context context;
	private List<ItemsDTO> items;
	private Strings strings;

	public CreateAccountInvoiceAdapter(Context context, List<ItemsDTO> items) {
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
			convertView = ((CreateAccountInvoiceActivity) context).getLayoutInflater().inflate(R.layout.row_double_detail, null);
			holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
			holder.txtQuantity = ButterKnife.findById(convertView, R.id.txtQuantity);
			// Colours are set once when the row is inflated, since they are the same for every
			// row.
			holder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
			holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.ref = ref;

		final ItemsDTO item = items.get(ref);

		try {
			holder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
			// For example, a rate of 45.5 with unit kg shows as the currency label, then "45.5 /
			// kg".
			holder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
			holder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The rate label has its own listener, so a tap on it opens the rate dialog instead of the
		// report.
		holder.txtDetailLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				rate(item);
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The orders are handed over through a static field, since the bundle carries only
				// the contact, item, type and dates.
				AppConfig.orders = ((CreateAccountInvoiceActivity) context).orders;
				Intent intent = new Intent(context, PurchaseCostDateReportActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("start_date", 0);
				bundle.putLong("end_date", 0);
				// The report type follows the activity's supplier flag: "purchase" for suppliers,
				// otherwise "sales".
				if (((CreateAccountInvoiceActivity) context).isSupplier) {
					bundle.putString("type", "purchase");
				} else {
					bundle.putString("type", "sales");
				}
				bundle.putString("contact", new Gson().toJson((((CreateAccountInvoiceActivity) context).contact)));
				bundle.putString("item", new Gson().toJson(item));
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel, txtQuantity;
		int ref;
	}

	/**
	 * Shows an input dialog titled with the item name and passes the entered rate back to the
	 * activity.
	 */
	private void rate(final ItemsDTO itemsDTO) {
		final CustomInputDialog dialog = new CustomInputDialog(context);
		dialog.setMessage(itemsDTO.getItem().getName());
		// Requests a numeric keyboard that allows a decimal point.
		dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		dialog.setHint(strings.rate());
		dialog.show();
		dialog.setNegativeMessage(strings.cancel());
		dialog.setPositiveMessage(strings.ok());

		dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {

			@Override
			public void customDialogClickListener(boolean complete) {
				// Blank or non-numeric input leaves the rate at 0, and 0 is still sent to
				// `syncRate`.
				String rawText = dialog.getText().trim();
				double rate = 0;
				try {
					rate = Double.parseDouble(rawText);
				} catch (Exception e) {
				}
				((CreateAccountInvoiceActivity) context).syncRate(itemsDTO.getTag(), rate);
				// Redraws the rows from the list after `syncRate`, so the new rate appears.
				notifyDataSetChanged();
			}
		});
		dialog.show();
	}
}
