/*
 * Each row shows a category name with a check image that is visible only while the category's
 * selected flag is set. Tapping a row flips the flag and redraws. Each header shows its group's
 * category name and a select-all label taken from Strings.
 */
package com.dalvoza.android.adapter.more;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Checkable category list grouped under sticky headers by category id. The context must be the
 * activity showing it (CategoriesActivity or SelectSupplierCategoriesActivity).
 */
public class CategoriesAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Caches a row's label and check image; ref is set to the row's position on every bind.
     */
    private class ViewHolder {
        int ref;

        FontTextView txtLabel;

        ImageView imgRight;
    }

    private class HeaderViewHolder {
        FontTextView txtDetailLabel;
        FontTextView txtLabel;
    }

    private Context context;
    private List<CategoryDTO> items;
    private Strings strings;

    public CategoriesAdapter(Context context, List<CategoryDTO> items) {
        super();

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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Only the Activity type is needed here, because the cast is used just to reach
            // getLayoutInflater.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.row_check, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.imgRight = ButterKnife.findById(view, R.id.imgRight);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.ref = i;

        CategoryDTO item = items.get(i);
        try {
            holder.txtLabel.setText(StringUtility.caps(item.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An unselected row uses INVISIBLE rather than GONE, so the check image keeps its
            // space and the row layout stays the same whether it is checked or not.
            if (item.isSelected()) {
                holder.imgRight.setVisibility(View.VISIBLE);
            } else {
                holder.imgRight.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // If the item or its flag cannot be read, the check is hidden, so the row shows as
            // unselected.
            holder.imgRight.setVisibility(View.INVISIBLE);
        }

        // Toggles selection on this adapter's list, which is the activity's items list (both
        // category screens hand theirs over); the redraw then updates the check mark.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag in place; a category with selected false becomes true and gets
                // its check on the next bind.
                items.get(i).setSelected(!items.get(i).isSelected());
                notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        final HeaderViewHolder holder;
        if (view == null) {
            // Inflates the header with the parent and attachToRoot false, so it gets layout params
            // without being attached.
            final LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            holder = new HeaderViewHolder();

            view = layoutInflater.inflate(R.layout.list_section_large_top_bottom, viewGroup, false);

            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);

            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // The header is built from the item at the given position, so it names the category of the
        // group that row belongs to.
        CategoryDTO item = items.get(i);
        holder.txtLabel.setText(StringUtility.caps(item.getCategory_name()));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        // Only the text of the select-all label is set here; no click listener is attached to it
        // in this adapter.
        holder.txtDetailLabel.setText(strings.select_all());
        holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // Rows are grouped by category id, and a sticky list header appears where this id changes
        // between adjacent rows. Items with the same category id therefore need to sit next to
        // each other to share one header.
        return items.get(i).getCategory_id();
    }
}
