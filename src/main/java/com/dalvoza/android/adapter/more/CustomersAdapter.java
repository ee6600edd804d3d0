/*
 * Feeds a sticky-header list of customer contacts, each row showing a capitalized name, a round
 * logo or letter avatar, and a star for premium contacts. The adapter keeps two lists: items holds
 * every contact and filteredItems holds what the list shows. Both start as the same list object,
 * and the filter replaces filteredItems on each query, after which count, lookup and row binding
 * all read from it. Tapping a row opens the contact editor with the contact as JSON, but only when
 * the stored template allows adding contacts. All rows share one header, because every position
 * reports header id 0.
 */
package com.dalvoza.android.adapter.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.screen.more.CustomersActivity;
import com.dalvoza.android.screen.more.EditContactActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CustomersAdapter extends BaseAdapter implements Filterable, StickyListHeadersAdapter {
    /**
     * items is the full source and is never reassigned; filteredItems is what positions index
     * into, and after an empty query it is the very same list object as items.
     */
    private List<ContactDTO> items, filteredItems;
    private Context context;
    /**
     * Created lazily by getFilter and then reused for every query.
     */
    private CustomFilter filter;

    public CustomersAdapter(Context context, List<ContactDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        // Called only so that filter exists before the first query; the returned value is not
        // needed here.
        getFilter();
    }

    @Override
    public int getCount() {
        // Counts only what the last query kept: with 10 contacts and 3 matching the query, this
        // returns 3 until the next query is published.
        return filteredItems.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the current filtered list, so it shifts whenever the filter
        // changes and does not identify a contact.
        return i;
    }

    /**
     * Caches the views found in one inflated row so that a recycled row skips the findById
     * lookups; ref holds the position the row was last bound to.
     */
    private class ViewHolder {
        FontTextView txtLabel;
        CircleImageView imgView;
        ImageView img;
        int ref;
        ImageView imgStar;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // views are stored in the tag; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            // The cast requires the adapter to have been built with a CustomersActivity; any other
            // context throws ClassCastException on the first row.
            convertView = ((CustomersActivity) context).getLayoutInflater().inflate(R.layout.row_single_round_image, null);

            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.imgView = ButterKnife.findById(convertView, R.id.imgView);
            holder.img = ButterKnife.findById(convertView, R.id.img);
            holder.imgStar = ButterKnife.findById(convertView, R.id.imgStar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ref = position;

        final ContactDTO contactDTO = filteredItems.get(position);

        // The label and the image each bind in their own try block. A failure in one therefore
        // leaves the rest of the row bound. On a recycled row, a failed label keeps the previous
        // contact's text.
        try {
            holder.txtLabel.setText(StringUtility.caps(contactDTO.getName()));
        } catch (Exception nne) {
            nne.printStackTrace();
        }


         try {
            holder.imgView.setVisibility(View.VISIBLE);

            int color = AppConfig.getMatColor(context, "700", contactDTO.getName());

            // Builds a 40 by 40 round avatar from the name's first character, passed through caps;
            // for "maria" the character taken is "m". An empty or null name throws here, and the
            // catch hides the image.
            TextDrawable drawableCircle = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + contactDTO.getName().charAt(0)), color);

            // With a thumbnail URL, Picasso loads it and shows the letter avatar while loading and
            // on error; a null URL throws on length() and falls through to the catch.
            if (contactDTO.getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context)
                        .load(contactDTO.getLogo_thumbnail_url())
                        .placeholder(drawableCircle)
                        .error(drawableCircle)
                        .into(holder.imgView);

            } else {
                // A recycled row may still have a load running for the previous contact;
                // cancelling it keeps that load from later replacing this contact's letter avatar.
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawableCircle);
            }
        } catch (Exception nne) {
            nne.printStackTrace();
            // INVISIBLE rather than GONE keeps the image's space, so the label stays aligned with
            // other rows.
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        // Both branches set visibility, because a recycled row may still show the star from a
        // premium contact.
        if (contactDTO.is_premium()) {
            holder.imgStar.setVisibility(View.VISIBLE);
        } else {
            holder.imgStar.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so the tap uses this row's current contact and not
        // the one captured when the view was first shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on tap unless the template from AppConfig has add_contact set.
                // isSupplier false marks a customer, yet the contact JSON still goes under the key
                // "supplier".
                if (AppConfig.getTemplateDTO(context).isAdd_contact()) {
                    Intent intent = new Intent(context, EditContactActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSupplier", false);
                    bundle.putString("supplier", new Gson().toJson(contactDTO));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
     * filteredItems is only swapped on the UI thread.
     */
    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A non-empty query keeps contacts whose name contains it, ignoring case: query "AN"
            // keeps "Daniel" and "Joanna" but not "Bob". Names that are null are skipped. An empty
            // query returns items itself, not a copy.
            if (charSequence.length() > 0) {
                ArrayList<ContactDTO> filtered = new ArrayList<ContactDTO>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName() != null && items.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filtered.add(items.get(i));
                    }
                }

                filterResults.count = filtered.size();
                filterResults.values = filtered;
            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast needs the results to be an ArrayList; the empty-query branch hands back
            // items, so the list given to the constructor must be an ArrayList too.
            filteredItems = (ArrayList<ContactDTO>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((CustomersActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            // The background is applied only when a header is first inflated; recycled headers
            // already carry it.
            convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_bg_view));
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The text is cleared on every bind, so the single shared header shows no label.
        holder.txtLabel.setText("");
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel, txtDetailLabel;
    }

    //header id for each section (ex: alphabet, numbers...)
    @Override
    public long getHeaderId(int position) {
        // Every position returns 0, so all rows fall in one section under one header.
        return 0;
    }
}
