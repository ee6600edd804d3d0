/*
 * Feeds a sticky-header list of supplier categories, each row a capitalized name with a check mark
 * shown when the category is selected. Rows are grouped by category_id, and each group's header
 * shows that row's category_name next to a "select all" label. A tap flips the selected flag on
 * the activity's items list, while rows read the flag from this adapter's items. The check mark
 * therefore follows a tap only when both lists hold the same objects at the same positions. After
 * the flip, notifyDataSetChanged redraws the list.
 */
package com.dalvoza.android.adapter.more;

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
import com.dalvoza.android.screen.more.FindNewSupplierActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FindNewSupplierAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<CategoryDTO> items;
    private Context context;
    /**
     * Supplies the localized select-all text shown in each header.
     */
    private Strings strings;

    public FindNewSupplierAdapter(Context context, List<CategoryDTO> items) {
        this.context = context;
        this.items = items;
        this.strings = new Strings(context);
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

    private class ViewHolder {
        FontTextView txtLabel;
        ImageView imgRight;
        int ref;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // The cast requires a FindNewSupplierActivity context, and the click handler below
            // relies on the same context.
            convertView = ((FindNewSupplierActivity) context).getLayoutInflater().inflate(R.layout.row_check, null);

            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.imgRight = ButterKnife.findById(convertView, R.id.imgRight);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Records which position this recycled row is now showing.
        holder.ref = position;

        final CategoryDTO categoryDTO = items.get(position);

        try {
            holder.txtLabel.setText(StringUtility.caps(categoryDTO.getName()));
            // The label color is set on every bind, so recycled rows never carry a different
            // color.
            holder.txtLabel.setTextColor(context.getResources().getColor(R.color.blue_editable));
        } catch (Exception nne) {
            nne.printStackTrace();
        }

        try {
            // INVISIBLE rather than GONE keeps the check mark's space, so labels line up whether
            // or not a row is selected.
            if (categoryDTO.isSelected()) {
                holder.imgRight.setVisibility(View.VISIBLE);
            } else {
                holder.imgRight.setVisibility(View.INVISIBLE);
            }
        } catch (Exception nne) {
            nne.printStackTrace();
            holder.imgRight.setVisibility(View.INVISIBLE);
        }

        // The listener captures position, so it is replaced on each bind to match the category the
        // row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindNewSupplierActivity activity = (FindNewSupplierActivity) context;
                // Reads the flag and writes back its opposite, so true becomes false and false
                // becomes true; notifyDataSetChanged then rebinds the visible rows to redraw the
                // check marks.
                activity.items.get(position).setSelected(!activity.items.get(position).isSelected());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel, txtDetailLabel;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((FindNewSupplierActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // section is used as an item position, so the header names the category of the row at that
        // position.
        holder.txtLabel.setText(StringUtility.caps(items.get(section).getCategory_name()));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        // The select-all label is only set as text here; the header attaches no click handling.
        holder.txtDetailLabel.setText(strings.select_all());
        holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;
    }

    //header id for each section (ex: alphabet, numbers...)
    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same category_id share one header, so rows of a category need to
        // sit together in items to appear under a single header.
        return items.get(position).getCategory_id();
    }
}
