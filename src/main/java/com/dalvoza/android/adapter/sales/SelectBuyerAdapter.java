/*
 * Lists contacts for choosing a buyer, with a name filter and sticky headers that split frequent
 * contacts from the rest. Two lists are kept: items, the full list from the constructor, and
 * filteredItems, what the list currently shows. Count, item lookup, row binding and headers all
 * read filteredItems. The filter builds a match list in performFiltering, and publishResults swaps
 * it in and refreshes the list. Tapping a row hands its contact to the hosting
 * SelectBuyerActivity, which must be the context because inflation also casts to it.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dalvoza.android.screen.sales.SelectBuyerActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SelectBuyerAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {

    private Context context;
    /**
     * filteredItems starts as the very same list object as items. An empty query puts that object
     * back.
     */
    private List<ContactDTO> items, filteredItems;
    private CustomFilter filter;
    private Strings strings;

    public SelectBuyerAdapter(Context context, List<ContactDTO> items) {
        this.context = context;
        this.items = items;
        filteredItems = items;

        strings = new Strings(this.context);

        // Builds the filter at once. getFilter caches it, so every later call returns this same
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

    @Override
    public View getView(int ref, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView;
        // Views are found once per inflated row and then reused through the tag. This is why the
        // avatar and the star are reset below on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((SelectBuyerActivity) context).getLayoutInflater().inflate(R.layout.row_single_round_image, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.img = ButterKnife.findById(rowView, R.id.img);
            holder.imgView = ButterKnife.findById(rowView, R.id.imgView);
            holder.imgStar = ButterKnife.findById(rowView, R.id.imgStar);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        holder.ref = ref;

        final ContactDTO contactDTO = filteredItems.get(ref);

        try {
            holder.txtLabel.setText(StringUtility.caps(contactDTO.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Made visible again first, because an earlier failure on this recycled view may have
            // hidden it.
            holder.imgView.setVisibility(View.VISIBLE);
            // The letter avatar is the 40 by 40 upper-cased first letter of the name, coloured
            // from the name. An empty or null name throws, and the catch hides the image.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + contactDTO.getName().charAt(0)), AppConfig.getMatColor(context, "700", contactDTO.getName()));

            // With an empty URL, any pending Picasso load into this recycled view is cancelled, so
            // a late logo from another contact does not replace the letter.
            if (contactDTO.getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context).load(contactDTO.getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.imgView);
            } else {
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        // Both branches set the visibility, so a recycled row never keeps a star from a premium
        // contact. GONE also frees the star's space.
        if (contactDTO.is_premium()) {
            holder.imgStar.setVisibility(View.VISIBLE);
        } else {
            holder.imgStar.setVisibility(View.GONE);
        }

        // The listener captures this bind's contact, so a tap selects the contact shown, not one
        // from an earlier bind.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelectBuyerActivity) context).select(contactDTO);
            }
        });

        return rowView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        View rowView;
        if (convertView == null) {
            final LayoutInflater layoutInflater = ((SelectBuyerActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            rowView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            rowView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
            rowView = convertView;
        }
        // Only a frequent value of exactly 1 gets the frequent label, and any other value gets the
        // all-suppliers label. The header id is that same value, so contacts with equal values
        // must be next to each other to get one header each.
        if (filteredItems.get(position).getFrequent() == 1) {
            holder.txtLabel.setText(strings.sales_frequent_suppliers());
        } else {
            holder.txtLabel.setText(strings.sales_all_suppliers());
        }
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return rowView;
    }

    @Override
    public long getHeaderId(int position) {
        return filteredItems.get(position).getFrequent();
    }

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test on the name: the query "abc" matches a
            // name like "XABCY". It scans the full list, not the current result, so each query
            // starts from all contacts.
            if (constraint.length() > 0) {
                ArrayList<ContactDTO> tempList = new ArrayList<ContactDTO>();
                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i).getName().toLowerCase()).contains(constraint.toString().toLowerCase())) {
                        tempList.add(items.get(i));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                // An empty query returns the original list object itself, with its full size.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        /**
         * Notify about filtered list to ui
         *
         * @param constraint text
         * @param results    filtered result
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread. Replacing the list and then notifying
            // makes the list widget re-read counts, rows and header ids.
            filteredItems = (ArrayList<ContactDTO>) results.values;
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        FontTextView txtLabel;
        ImageView img, imgStar;
        CircleImageView imgView;
        int ref;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
