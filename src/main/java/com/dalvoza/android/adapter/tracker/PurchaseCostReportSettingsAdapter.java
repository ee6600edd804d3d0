/*
 * Lists categories as checkbox rows under a single sticky header. The checked state lives in the
 * hosting FoodCostReportSettingsActivity's units list, not in the adapter. Each bind reads the
 * selection from units at the row's position, and the listener writes changes back to the same
 * index. For this to work, units must line up index for index with items. The context must be a
 * FoodCostReportSettingsActivity, because both inflation and state access cast to it.
 */
package com.dalvoza.android.adapter.tracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.screen.tracker.FoodCostReportSettingsActivity;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PurchaseCostReportSettingsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    /**
     * Category rows; only their names are read here.
     */
    private List<CategoryDTO> items;
    private Strings strings;

    public PurchaseCostReportSettingsAdapter(Context context, List<CategoryDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {

            viewHolder = new ViewHolder();

            // Fails with a ClassCastException if the context is any other activity.
            view = ((FoodCostReportSettingsActivity) this.context).getLayoutInflater().inflate(R.layout.row_checbox, null);

            viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            viewHolder.chk = ButterKnife.findById(view, R.id.chk);

            view.setTag(viewHolder);

        } else
            viewHolder = (ViewHolder) view.getTag();

        try {
            viewHolder.txtLabel.setVisibility(View.VISIBLE);
            viewHolder.txtLabel.setText(items.get(position).getName());
        } catch (Exception ex) {
            viewHolder.txtLabel.setVisibility(View.INVISIBLE);
        }

        // Created for each bind so that it captures this row's position; a change stores isChecked
        // into units at that index.
        final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ((FoodCostReportSettingsActivity) context).units.get(position).setSelected(isChecked);
            }
        };

        try {
            // The old listener is removed first so that setChecked on a recycled row does not
            // write this row's state into the position that row held before.
            viewHolder.chk.setOnCheckedChangeListener(null);
            // Restores the stored selection for this position, so checks survive scrolling.
            viewHolder.chk.setChecked(((FoodCostReportSettingsActivity) context).units.get(position).isSelected());
            viewHolder.chk.setOnCheckedChangeListener(checkedChangeListener);
        } catch (Exception ex) {
        }

        viewHolder.chk.setOnCheckedChangeListener(checkedChangeListener);

        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder;

        if (convertView == null) {
            LayoutInflater layoutInflater = ((FoodCostReportSettingsActivity) this.context).getLayoutInflater();
            holder = new HeaderViewHolder();
            // Inflated against the parent without attaching, so the header gets the list's layout
            // params.
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Every header shows the same categories label.
        holder.txtLabel.setText(strings.categories());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returning one id for all positions groups every row under a single header.
        return 0;
    }

    /**
     * Caches the label and checkbox of one row.
     */
    private class ViewHolder {
        FontTextView txtLabel;
        CheckBox chk;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
