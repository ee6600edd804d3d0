/*
 * Backs a searchable list of country dialing codes: getView binds each CountryCodeDTO to a row
 * showing its capitalized name and its code prefixed with '+', and tapping a row stores that code
 * in static AppConfig fields and finishes the hosting activity. The inner filter narrows the list
 * by name. It always searches the full items list and swaps its result into filteredItems, which
 * every list-facing method reads. The context must be a CountryCodeActivity, since getView casts
 * it to inflate rows.
 */
package com.dalvoza.android.adapter;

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
import com.dalvoza.android.screen.login.CountryCodeActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends BaseAdapter  implements Filterable {

    /**
     * Full, unfiltered list. The filter always searches this one, so shortening a query after
     * lengthening it still finds every match.
     */
    private List<CountryCodeDTO> items;

    /**
     * Rows currently shown. getCount, getItem and getView all index into this list, so positions
     * follow filtered order, not items.
     */
    private List<CountryCodeDTO> filteredItems;

    private CustomFilter filter;


    private Context context;

    public CountryCodeAdapter(Context context, List<CountryCodeDTO> items) {
        this.context = context;
        this.items = items;
        // Starts as the same list object as items, so every entry shows until a filter result
        // replaces it.
        this.filteredItems = items;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = ((CountryCodeActivity) context).getLayoutInflater().inflate(R.layout.row_country_code, null);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.imgRight = ButterKnife.findById(view, R.id.imgRight);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        final CountryCodeDTO item = filteredItems.get(i);

        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }


        try {
            holder.imgRight.setText("+"+item.getCode());
            holder.imgRight.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pick is handed back through these static AppConfig fields before the
                // activity closes, so a screen reading them afterwards sees codeSelected true and
                // the chosen code.
                AppConfig.codeSelected = true;
                AppConfig.code = item.getCode();
                ((Activity)context).finish();
            }
        });


        return view;
    }

    @Override
    public Filter getFilter() {


        if(filter==null){
            filter=new CustomFilter();

        }
        return filter;
    }


    private static class ViewHolder {

        FontTextView txtLabel;

        FontTextView imgRight;

    }

    // search

    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // A non-empty query keeps entries whose name contains it, both compared in lower case,
            // and an empty query restores the full list. For example, 'IND' keeps 'India' and
            // 'Indonesia' but not 'Chad'.
            if(constraint.length() > 0)
            {

                ArrayList<CountryCodeDTO> filters=new ArrayList<CountryCodeDTO>();

                //get specific items
                for(int i=0;i<items.size();i++)
                {

                    if(items.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                    {


                        filters.add(items.get(i));
                    }

                }


                results.count=filters.size();
                results.values=filters;
            }else
            {
                results.count=items.size();
                results.values=items;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {


            // Runs on the UI thread after filtering. Replacing the list and then notifying makes
            // the ListView re-read getCount and rebind its rows.
            filteredItems= (ArrayList<CountryCodeDTO>) results.values;
            notifyDataSetChanged();
        }
    }


}
