/*
 * Backs the dashboard's expense list. Each ExpensesDTO becomes one row with its title, this
 * month's and last month's amounts and a round letter badge, and tapping a row opens
 * ExpensesDetailsActivity for it. Rows are served from filteredItems, which starts as the same
 * list object as items; CustomFilter replaces it with the entries whose title matches and then
 * asks the list to redraw. Rows are inflated through the context cast to DashboardActivity, so the
 * adapter must be built with that activity.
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
import com.dalvoza.android.pojo.ExpensesDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class ExpensesFragmentAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Full, unfiltered list; performFiltering always scans this one, so a new search never narrows
     * an earlier match further.
     */
    private List<ExpensesDTO> items;
    private Strings strings;
    /**
     * List read by getCount, getItem and getView; it is the same object as items until a filter
     * publishes a result, and an empty constraint points it back at items.
     */
    private List<ExpensesDTO> filteredItems;
    /**
     * Created lazily by getFilter and reused on later calls.
     */
    private CustomFilter filter;

    // Constructor
    public ExpensesFragmentAdapter(Context context, List<ExpensesDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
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
        // Row ids are just positions, so an id follows the slot, not the expense, once the filter
        // narrows the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it and cache its views in a ViewHolder
        // tag; otherwise reuse the holder of the recycled row.
        if (convertView == null) {
            holder = new ViewHolder();
            view = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_image_three, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtDetailLabel1 = ButterKnife.findById(view, R.id.txtDetailLabel1);
            holder.img = ButterKnife.findById(view, R.id.img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final ExpensesDTO item = filteredItems.get(position);
        // Each field is bound in its own try and made visible first, because a recycled row may
        // have been hidden for an earlier item; a failing field hides only itself.
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(item.getTitle()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(strings.this_month() + " : " + strings.Rs() + " " + item.getThis_month());
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtDetailLabel1.setVisibility(View.VISIBLE);
            holder.txtDetailLabel1.setText(strings.last_month() + " : " + strings.Rs() + " " + item.getLast_month());
        } catch (Exception e) {
            holder.txtDetailLabel1.setVisibility(View.INVISIBLE);
        }
        try {
            holder.img.setVisibility(View.VISIBLE);
            // The badge is a 40 by 40 round drawable holding the first character of the title,
            // passed through StringUtility.caps, in a colour AppConfig.getMatColor picks from the
            // title.
            TextDrawable textDrawable = TextDrawable.builder().beginConfig().height(40).width(40).endConfig().buildRound(StringUtility.caps(item.getTitle().charAt(0) + ""), AppConfig.getMatColor(context, "700", item.getTitle()));
            holder.img.setImageDrawable(textDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            holder.img.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind so a recycled row opens the item now at its
        // position; the detail screen gets zero start and end dates and the item serialized to
        // JSON with Gson.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpensesDetailsActivity.class);
                Bundle b = new Bundle();
                b.putLong("start_date", 0);
                b.putLong("end_date", 0);
                b.putString("item", new Gson().toJson(item));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtDetailLabel1;
        ImageView img;
    }

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty constraint keeps the items whose lower-cased title contains the
            // lower-cased constraint, so "rent" matches "House Rent"; an empty one returns items
            // itself as the result.
            if (constraint.length() > 0) {
                ArrayList<ExpensesDTO> filters = new ArrayList<ExpensesDTO>();
                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i).getTitle().toLowerCase())
                            .contains(constraint.toString().toLowerCase())) {
                        filters.add(items.get(i));
                    }
                }
                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering in the background and this method on the UI thread;
            // notifyDataSetChanged then makes the list call getCount and getView again on the new
            // list.
            filteredItems = (ArrayList<ExpensesDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
