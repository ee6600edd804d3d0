/*
 * Shows a contact's categories as read-only rows, each with a remove control. Every getView call
 * inflates a fresh row with no recycling. Tapping remove deletes the entry at that row's position
 * from EditContactActivity's categories field and then redraws the list from items.
 */
package com.dalvoza.android.adapter.more.purchase_report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.screen.more.EditContactActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class EditContactCategoriesAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryDTO> items;
    private Strings strings;

    public EditContactCategoriesAdapter(Context context, List<CategoryDTO> items) {
        this.context = context;
        this.items = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View rowView;

            // A new row is inflated on every call, and the context must be an EditContactActivity
            // for this cast.
            rowView = ((EditContactActivity) context).getLayoutInflater().inflate(R.layout.row_contact_remove, null);
        FontTextView txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
        final FontTextView txtAdd = ButterKnife.findById(rowView, R.id.txtAdd);
        final FontEditText etValue = ButterKnife.findById(rowView, R.id.etValue);

        // The edit field only displays the name: it is disabled and unfocusable, so tapping it
        // neither edits nor opens the keyboard.
        etValue.setVisibility(View.VISIBLE);
        etValue.setText(StringUtility.caps(items.get(position).getName()));
        etValue.setEnabled(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setFocusable(false);
        // The label gets text but is set to GONE, so it takes no space in the row.
        txtLabel.setText(strings.categories());
        txtLabel.setVisibility(View.GONE);
        // Removes by the position captured when this row was bound. Redrawing then rebuilds every
        // row from items.
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditContactActivity)context).categories.remove(position);
                notifyDataSetChanged();
            }
        });

        return rowView;
    }

}
