/*
 * Lists state and city pairs that can be searched and picked. The context must be a
 * CityStateActivity. The filter keeps the entries whose state or city contains the query, ignoring
 * case, and replaces filteredItems, which is the list that getCount, getItem and getView read,
 * while items stays the full source. Tapping a row writes the city and state to static fields on
 * AppConfig, sets codeSelected and finishes the activity.
 */
package com.dalvoza.android.adapter.more;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.pojo.CountryCodeDTO;
import com.dalvoza.android.screen.more.CityStateActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class CityStateAdapter extends BaseAdapter implements Filterable {
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint.length() > 0) {
                ArrayList<CountryCodeDTO> filters = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // The state and the query are both lower-cased before the contains check, so a
                    // query of "FIELD" matches the city "Springfield".
                    if ((items.get(i).getState()).toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            (items.get(i).getCity()).toLowerCase().contains(constraint.toString().toLowerCase())) {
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
            // Swaps in the filtered list and redraws, so the count and positions all come from the
            // new results.
            filteredItems = (ArrayList<CountryCodeDTO>) results.values;
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView imgRight;
    }

    private Context context;
    private List<CountryCodeDTO> items;
    /**
     * Starts out as the same list as items, so every entry shows until a query is applied.
     */
    private List<CountryCodeDTO> filteredItems;
    private CustomFilter filter;

    public CityStateAdapter(Context context, List<CountryCodeDTO> items) {
        super();

        this.context = context;
        this.items = items;
        filteredItems = items;

        // Calls getFilter here so the single filter instance exists from construction.
        getFilter();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = ((CityStateActivity) context).getLayoutInflater().inflate(R.layout.row_country_code, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.imgRight = ButterKnife.findById(view, R.id.imgRight);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CountryCodeDTO countryCodeDTO = filteredItems.get(i);
        try {
            // Visibility is reset first because a recycled row may have been hidden by an earlier
            // failure.
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(countryCodeDTO.getState()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            // This view shows the city, and it is only made visible after its text has been set.
            holder.imgRight.setText(StringUtility.caps(countryCodeDTO.getCity()));
            holder.imgRight.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // codeSelected is set next to the chosen city and state, so whoever reads these
                // AppConfig fields can tell that a pick was made.
                AppConfig.codeSelected = true;
                AppConfig.code = countryCodeDTO.getCity();
                AppConfig.state = countryCodeDTO.getState();

                ((Activity) context).finish();
            }
        });

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and then reused, so repeated calls hand back the same filter.
        if (filter == null) {
            filter = new CustomFilter();
        }

        return filter;
    }

}
