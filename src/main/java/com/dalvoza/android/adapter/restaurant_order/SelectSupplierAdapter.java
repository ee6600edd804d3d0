/*
 * Lists supplier contacts with a round avatar, name and premium star. The rows are grouped into a
 * frequent section and an all-suppliers section, and the list can be filtered by name.
 * CustomFilter builds a sublist from items, and publishResults swaps it into filteredItems.
 * getCount, getView and both header methods read that shared field. Tapping a row hands the
 * contact to the hosting SelectSupplierActivity's select. The context must be that activity,
 * because inflation and the click handler cast it.
 */
package com.dalvoza.android.adapter.restaurant_order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SelectSupplierAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {

	private Strings strings;
	private Context context;
	private List<ContactDTO> items;
	private List<ContactDTO> filteredItems;
	private CustomFilter filter;

	public SelectSupplierAdapter(Context context, List<ContactDTO> items) {
		super();
		this.context = context;
		this.items = items;
		// Both fields start as the same list, so every contact shows until a filter runs.
		// Filtering only ever replaces filteredItems and leaves items unchanged.
		this.filteredItems = items;
		strings = new Strings(context);
		// Creates the filter eagerly so that every later getFilter call returns this same
		// instance.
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
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater viewInflater = ((SelectSupplierActivity) context)
					.getLayoutInflater();
			convertView = viewInflater.inflate(R.layout.row_single_round_image, null);
			holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
			holder.img = ButterKnife.findById(convertView, R.id.img);
			holder.imgView = ButterKnife.findById(convertView, R.id.imgView);
			holder.imgStar = ButterKnife.findById(convertView, R.id.imgStar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.ref = position;

		final ContactDTO contactDTO = filteredItems.get(position);

		try {
			holder.txtLabel.setText(StringUtility.caps((contactDTO.getName())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The plain img view is hidden and the round imgView is used in every row.
			holder.img.setVisibility(View.GONE);
			holder.imgView.setVisibility(View.VISIBLE);
			// Builds a 40 by 40 round fallback avatar from the capitalised first letter of the
			// name, coloured by AppConfig.getMatColor from the name. It also serves as the
			// placeholder and error image for the Picasso load.
			TextDrawable drawable2 = TextDrawable
					.builder()
					.beginConfig()
					.height(40)
					.width(40)
					.endConfig()
					.buildRound(
							StringUtility.caps(contactDTO.getName().charAt(0) + ""),
							AppConfig.getMatColor(context,
									"700", contactDTO.getName()));

			// A non-empty thumbnail URL is loaded into the round view, with the letter avatar
			// shown while loading and if the load fails.
			if (contactDTO.getLogo_thumbnail_url().length() != 0) {
				Picasso.with(context)
						.load(contactDTO.getLogo_thumbnail_url()).placeholder(drawable2)
						.error(drawable2).into(holder.imgView);

			} else {
				// Cancelling first stops a load, started while this recycled view showed another
				// contact, from later replacing the letter avatar.
				Picasso.with(context).cancelRequest(holder.imgView);
				holder.imgView.setImageDrawable(drawable2);
			}
		} catch (Exception e) {
			// An empty name makes charAt(0) throw, and a null URL makes length() throw. Either
			// case lands here and leaves the avatar invisible.
			e.printStackTrace();
			holder.imgView.setVisibility(View.INVISIBLE);
		}

		// The star is set both ways because a recycled row may still show the previous contact's
		// star.
		if (contactDTO.is_premium()) {
			holder.imgStar.setVisibility(View.VISIBLE);
		} else {
			holder.imgStar.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				((SelectSupplierActivity) context)
						.select(contactDTO);
			}
		});

		return convertView;
	}

	@Override
	public Filter getFilter() {

		if (filter == null)

		{

			filter = new CustomFilter();

		}

		return filter;

	}

	@SuppressLint("InflateParams")
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		SelectSupplierAdapter.HeaderViewHolder holder;
		if (convertView == null) {
			LayoutInflater viewInflater = ((SelectSupplierActivity) context)
					.getLayoutInflater();
			holder = new SelectSupplierAdapter.HeaderViewHolder();
			convertView = viewInflater
					.inflate(R.layout.list_section_top_bottom, parent, false);
			holder.txtLabel = ButterKnife.findById(convertView,
					R.id.txtLabel);

			convertView.setTag(holder);
		} else {
			holder = (SelectSupplierAdapter.HeaderViewHolder) convertView.getTag();
		}

		// The title follows the same getFrequent value that getHeaderId returns. A value of 1
		// gives the frequent-suppliers title, and any other value gives the all-suppliers title.
		if(filteredItems.get(position).getFrequent()==1){
			holder.txtLabel.setText(strings.frequent_suppliers());
		}else {
			holder.txtLabel.setText(strings.all_suppliers());
		}
		holder.txtLabel.setTextColor(context.getResources().getColor(
				R.color.section_heading));

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The sticky list starts a new section wherever this id differs between neighbouring rows.
		// Frequent contacts therefore share one header only when they sit next to each other in
		// filteredItems.
		return filteredItems.get(position).getFrequent();
	}

	private class HeaderViewHolder {
		FontTextView txtLabel;
	}

	private class ViewHolder {
		FontTextView txtLabel;
		CircleImageView imgView;
		ImageView img;
		ImageView imgStar;
		int ref;
	}

	private class CustomFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			// A non-empty constraint keeps contacts whose lower-cased name contains the
			// lower-cased text, so "ab" matches "Cabana". An empty constraint returns the full
			// items list.
			if (constraint.length() > 0) {

				ArrayList<ContactDTO> filterItems = new ArrayList<ContactDTO>();

				for (int i = 0; i < items.size(); i++) {

					if (items.get(i).getName().toLowerCase()
							.contains(constraint.toString().toLowerCase())) {

						filterItems.add(items.get(i));

					}

				}

				results.count = filterItems.size();
				results.values = filterItems;

			} else {

				results.count = items.size();
				results.values = items;

			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {

			// Filter runs this on the UI thread. It swaps in the filtering result and redraws, so
			// getCount and getView see the new list.
			filteredItems = (ArrayList<ContactDTO>) results.values;
			notifyDataSetChanged();

		}
	}

}
