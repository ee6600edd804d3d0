/*
 * Shows the categories chosen for a contact as read-only rows, each with a control that removes
 * it. The context must be an AddContactActivity. Removing a row deletes that position from the
 * activity's categories list and then redraws this adapter.
 */
package com.dalvoza.android.adapter.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.screen.more.AddContactActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class AddContactCategoriesAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryDTO> items;
    private Strings strings;

    public AddContactCategoriesAdapter(Context context, List<CategoryDTO> items) {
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

        // Ignores the recycled view and inflates a fresh row on every call, so no holder is
        // needed.
        view = ((AddContactActivity) context).getLayoutInflater().inflate(R.layout.row_contact_remove, null);
        final FontTextView txtLabel = ButterKnife.findById(view, R.id.txtLabel);
        final FontTextView txtAdd = ButterKnife.findById(view, R.id.txtAdd);
        final FontEditText etValue = ButterKnife.findById(view, R.id.etValue);

        etValue.setVisibility(View.VISIBLE);
        etValue.setText(StringUtility.caps(items.get(i).getName()));
        // Disabling the field and turning off focus makes it a read-only display of the category
        // name.
        etValue.setEnabled(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setFocusable(false);
        txtLabel.setText(strings.categories());
        // The label gets its text but is GONE, so it takes up no space in the row.
        txtLabel.setVisibility(View.GONE);

        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddContactActivity) context).categories.remove(i);
                notifyDataSetChanged();
            }
        });

        return view;
    }
}
