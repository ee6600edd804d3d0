/*
 * Binds a list of accounts to rows that show the contact name, a balance line, an unbilled-orders
 * line, a round avatar and a premium star. A text filter narrows the rows by contact name. `items`
 * keeps the full list, while `filteredItems` holds what is shown; every count, lookup and row bind
 * reads `filteredItems`. `getView` casts the context to `DashboardActivity` to inflate rows, so
 * the adapter only works inside that activity. Tapping a row opens `AccountSalesDetailsActivity`
 * with the account as JSON and a supplier flag that is the inverse of `isSales`.
 */
package com.dalvoza.android.adapter.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.accounts.AccountSalesDetailsActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class AccountsFragmentAdapter extends BaseAdapter implements Filterable {
	private Context context;
	private List<AccountDTO> items, filteredItems;
	private Strings strings;
	/**
	 * Chooses the receivables or payables wording for debit balances and sets the supplier flag
	 * sent on click.
	 */
	private boolean isSales = false;
	/**
	 * Created on first `getFilter` call and reused after that.
	 */
	private CustomFilter filter;

	public AccountsFragmentAdapter(Context context, List<AccountDTO> items, boolean isSales) {
		this.context = context;
		this.isSales = isSales;
		this.items = items;
		// Both fields start as the same list. Filtering later replaces only `filteredItems`, so
		// the full list stays available for the next search.
		this.filteredItems = items;
		strings = new Strings(context);
	}

	@Override
	public int getCount() {
		// Counts only the rows that pass the current filter, so positions match `getItem` and
		// `getView`.
		return filteredItems.size();
	}

	@Override
	public Object getItem(int ref) {
		return filteredItems.get(ref);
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
			// A new row is inflated only when no recycled view is given. The holder is stored as
			// the tag so recycled rows skip the `findById` lookups.
			convertView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_three, null);
			holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
			holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
			holder.txtDetailLabel1 = ButterKnife.findById(convertView, R.id.txtDetailLabel1);
			holder.img = ButterKnife.findById(convertView, R.id.img);
			holder.imgStar = ButterKnife.findById(convertView, R.id.imgStar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AccountDTO item = filteredItems.get(ref);
		try {
			holder.txtLabel.setVisibility(View.VISIBLE);
			holder.txtLabel.setText(StringUtility.caps(item.getContact().getName()));
		} catch (Exception e) {
			holder.txtLabel.setVisibility(View.INVISIBLE);
		}
		try {
			holder.txtDetailLabel.setVisibility(View.VISIBLE);
			// A zero or negative net amount shows as money owed, in red, with the sign removed.
			// For example, -250 on a sales list gives the receivables label followed by 250. A
			// positive amount uses the advance label in the secondary colour.
			if (item.getNet_amount() <= 0) {
				if (isSales) {
					holder.txtDetailLabel.setText(strings.receivables() + " : " + strings.Rs() + " "
							+ Math.abs(item.getNet_amount()));
				} else {
					holder.txtDetailLabel.setText(strings.payables() + " : " + strings.Rs() + " "
							+ Math.abs(item.getNet_amount()));
				}
				holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				holder.txtDetailLabel.setText(strings.advance() + " : " + strings.Rs() + " "
						+ Math.abs(item.getNet_amount()));
				holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.secondary_text));
			}
		} catch (Exception e) {
			holder.txtDetailLabel.setVisibility(View.INVISIBLE);
		}
		try {
			String message = strings.unbilled_orders_message();
			// `replaceFirst` fills the `COUNT` and `AMOUNT` placeholders in the template. For
			// example, 3 orders worth -1200.5 become "3" and "1200.5", because the amount passes
			// through `Math.abs`.
			message = message.replaceFirst("COUNT", "" + item.getUnbilled_orders_count());
			message = message.replaceFirst("AMOUNT", "" + Math.abs(item.getUnbilled_orders_amount()));

			holder.txtDetailLabel1.setVisibility(View.VISIBLE);
			holder.txtDetailLabel1.setText(StringUtility.caps(message));
		} catch (Exception e) {
			holder.txtDetailLabel1.setVisibility(View.INVISIBLE);
		}
		try {
			holder.img.setVisibility(View.VISIBLE);
			// Builds a 40x40 round drawable from the first letter of the contact name, coloured by
			// `AppConfig.getMatColor` from the name. It is the fallback image when no logo is
			// shown.
			TextDrawable drawable = TextDrawable
					.builder()
					.beginConfig()
					.height(40)
					.width(40)
					.endConfig()
					.buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)),
							AppConfig.getMatColor(context, "700", item.getContact().getName()));
			// With a logo URL, Picasso shows the initials drawable while loading and on error.
			// With an empty URL, any pending request for this recycled view is cancelled, so an
			// older load can't replace the initials afterward.
			if (item.getContact().getLogo_thumbnail_url().length() != 0) {
				Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.img);
			} else {
				Picasso.with(context).cancelRequest(holder.img);
				holder.img.setImageDrawable(drawable);
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.img.setVisibility(View.INVISIBLE);
		}

		if (item.getContact().is_premium()) {
			holder.imgStar.setVisibility(View.VISIBLE);
		} else {
			holder.imgStar.setVisibility(View.GONE);
		}
		
		// The listener is set again on every bind because views are recycled; it must capture the
		// item now at this position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, AccountSalesDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("account", new Gson().toJson(item));
				// The supplier flag is the inverse of `isSales`, so a purchases list opens the
				// details screen in supplier mode.
				bundle.putBoolean("isSupplier", !isSales);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		FontTextView txtLabel, txtDetailLabel, txtDetailLabel1;
		CircleImageView img;
		ImageView imgStar;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			// Lazily created so the adapter keeps one filter instance.
			filter = new CustomFilter();
		}

		return filter;
	}

	private class CustomFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty query returns the full `items` list itself, which restores every row.
			if (constraint.length() > 0) {
				ArrayList<AccountDTO> filteredContacts = new ArrayList<AccountDTO>();
				// Matching is a case-insensitive substring test on the contact name, so "ram"
				// matches "Ramesh". Accounts with a null contact or name never match a non-empty
				// query.
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getContact() != null && items.get(i).getContact().getName() != null
							&& items.get(i).getContact().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						filteredContacts.add(items.get(i));
					}
				}
				results.count = filteredContacts.size();
				results.values = filteredContacts;
			} else {
				results.count = items.size();
				results.values = items;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// `performFiltering` runs on a worker thread and this runs on the UI thread. Swapping
			// the list here, then notifying, keeps the view and the data in step.
			filteredItems = (ArrayList<AccountDTO>) results.values;
			notifyDataSetChanged();
		}
	}
}
