/*
 * Shows a searchable list of users. Each row has the user's name passed through StringUtility.caps
 * and a round letter avatar coloured from the name, and tapping a row opens EditUserActivity with
 * that user as JSON. The adapter keeps the full list in items and the visible subset in
 * filteredItems, and every count, lookup and row reads the subset. CustomFilter builds a new
 * subset in performFiltering, which Android's Filter runs on a worker thread. It hands the subset
 * to publishResults, which swaps it in and redraws. Rows are recycled through a ViewHolder stored
 * as the view's tag.
 */
package com.dalvoza.android.adapter.more;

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
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.more.EditUserActivity;
import com.dalvoza.android.screen.more.UsersActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<UserDTO> items;
    /**
     * Starts as the same list object as items, so the whole list shows until a filter runs.
     */
    private List<UserDTO> filteredItems;
    private CustomFilter filter;

    public UsersAdapter(Context context, List<UserDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        // Creates the single filter instance up front, so every later getFilter call returns it.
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
        // Ids are positions in the filtered list, so the same user can get a different id after
        // filtering.
        return position;
    }
    /**
     * Caches a row's child views so a recycled row does not look them up again.
     */
    private class ViewHolder {
        int position;
        FontTextView txtLabel;
        ImageView img;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final View rowView;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored as the tag. The context must be a UsersActivity for this cast.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((UsersActivity) context).getLayoutInflater().inflate(R.layout.row_single_round_image, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.img = ButterKnife.findById(rowView, R.id.img);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        holder.position = position;
        final UserDTO user = filteredItems.get(position);
        try {
            // A failure here, for example a null name, is logged and the label keeps whatever text
            // it already had.
            holder.txtLabel.setText(StringUtility.caps(user.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Made visible again because an earlier bind of this recycled row may have hidden it
            // in the catch below.
            holder.img.setVisibility(View.VISIBLE);
            // The avatar letter is the first character of the name, passed through caps, on a
            // colour from AppConfig.getMatColor for shade "700" and the full name. An empty name
            // makes charAt(0) throw, so the image is hidden.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(StringUtility.caps("" + user.getName().charAt(0)),
                            AppConfig.getMatColor(context, "700", user.getName()));
            holder.img.setImageDrawable(drawable);

        } catch (Exception e) {
            e.printStackTrace();
            // INVISIBLE rather than GONE keeps the image's space, so rows with and without avatars
            // stay aligned.
            holder.img.setVisibility(View.INVISIBLE);
        }

        // Set on every bind so a recycled row opens the user it currently shows, captured here as
        // the final user.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, EditUserActivity.class);
                Bundle bundle = new Bundle();
                // The user travels as a Gson JSON string under the key "user".
                bundle.putString("user", new Gson().toJson(user));
                intent.putExtras(bundle);
                context.startActivity(intent);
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

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A non-empty constraint keeps users whose lower-cased name contains the lower-cased
            // text. For example "an" keeps "Anita" and "Joanna".
            if (constraint.length() > 0) {

                List<UserDTO> filterData = new ArrayList<UserDTO>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterData.add(items.get(i));
                    }
                }
                results.count = filterData.size();
                results.values = filterData;
            } else {
                results.count = items.size();
                // An empty constraint restores the full list as the same object, not a copy.
                results.values = items;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Because the empty-constraint case returns items itself, this
            // cast needs the list passed to the constructor to be an ArrayList.
            filteredItems = (ArrayList<UserDTO>) results.values;
            notifyDataSetChanged();
        }
    }
}
