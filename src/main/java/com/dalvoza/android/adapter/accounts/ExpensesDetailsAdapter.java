/*
 * Lists an account's expense transactions inside `ExpensesDetailsActivity`, showing each one's
 * date, amount and description. The date is parsed from a string and a failed parse hides it. A
 * missing description shows as empty text. Tapping a row opens `AddExpensesActivity` with the
 * activity's `account` and the tapped transaction, both as JSON.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.screen.accounts.AddExpensesActivity;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class ExpensesDetailsAdapter extends BaseAdapter {
	private Context context;
	private List<TransactionDTO> items;
	private Strings strings;

	public ExpensesDetailsAdapter(Context context, List<TransactionDTO> items) {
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
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflation and the click handler cast the context to `ExpensesDetailsActivity`, so
			// the adapter works only in that activity.
			convertView = ((ExpensesDetailsActivity) context).getLayoutInflater().inflate(R.layout.row_food_cost_report_category, null);
			holder.txtFoodCost = ButterKnife.findById(convertView, R.id.txtFoodCost);
			holder.txtConsumption = ButterKnife.findById(convertView, R.id.txtConsumption);
			holder.txtDate = ButterKnife.findById(convertView, R.id.txtDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final TransactionDTO item = items.get(ref);
		try {
			holder.txtDate.setVisibility(View.VISIBLE);
			// The stored date string is parsed to a long before formatting. A value that can't be
			// parsed throws and hides the date label.
			holder.txtDate.setText(StringUtility.getDateString(Long.valueOf(item.getDate())));
		} catch (Exception e) {
			holder.txtDate.setVisibility(View.INVISIBLE);
		}

		try {
			holder.txtFoodCost.setVisibility(View.VISIBLE);
			holder.txtFoodCost.setText(strings.Rs() + " " + item.getAmount());
		} catch (Exception e) {
			holder.txtFoodCost.setVisibility(View.INVISIBLE);
		}

		try {
			// Setting empty text when this fails keeps a recycled row from showing another
			// transaction's description.
			holder.txtConsumption.setText(item.getDesc());
		} catch (Exception e) {
			holder.txtConsumption.setText("");
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Gson gson = new Gson();
				Intent intent = new Intent(context, AddExpensesActivity.class);
				Bundle bundle = new Bundle();
				// The account comes from the activity's field, not from the transaction, so the
				// next screen gets both.
				bundle.putString("account", gson.toJson(((ExpensesDetailsActivity) context).account));
				bundle.putString("transaction", gson.toJson(item));

				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		FontTextView txtFoodCost, txtConsumption, txtDate;
	}
}
