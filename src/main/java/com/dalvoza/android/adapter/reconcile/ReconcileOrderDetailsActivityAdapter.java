/*
 * Shows a read-only list of order items in which each row gives the item name, the rate per unit
 * and the quantity, all in the primary label colour and with no tap handling. Rows are read by
 * position from the caller's list. Every row sits under one sticky header titled with the
 * review_order_items label. The context must be a ReconcileOrderDetailsActivity because it is cast
 * to one to get the layout inflater.
 */
package com.dalvoza.android.adapter.reconcile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.reconcile.ReconcileOrderDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ReconcileOrderDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    /**
     * Caller's list used as is; its size and order are exactly the rows shown.
     */
    private List<ItemsDTO> items;
    private Strings strings;

    public ReconcileOrderDetailsActivityAdapter(Context context, List<ItemsDTO> items) {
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row gets its holder and its fixed label colours once; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = ((ReconcileOrderDetailsActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_double_detail, null);

            viewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            viewHolder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            viewHolder.txtQuantity = ButterKnife.findById(view, R.id.txtQuantity);
            viewHolder.txtQuantity.setTextColor(context.getResources().getColor(R.color.primary_label));
            viewHolder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ItemsDTO item = items.get(position);
        viewHolder.position = position;

        // A missing nested item or a failing getter is only logged, leaving the remaining texts of
        // this row unset.
        try {
            viewHolder.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            // Rate 12.75 with unit "litre" reads Rs() followed by " 12.75 / litre".
            viewHolder.txtDetailLabel.setText(strings.Rs() + " " + item.getRate() + " / " + item.getItem().getUnit());
            // A quantity of 4 with unit "box" shows as "4 box".
            viewHolder.txtQuantity.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder headerViewHolder = null;
        if (view == null) {
            LayoutInflater inflater = ((ReconcileOrderDetailsActivity) context).getLayoutInflater();
            headerViewHolder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.list_section_top_bottom, viewGroup, false);

            headerViewHolder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);

            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        headerViewHolder.txtLabel.setText(strings.review_order_items());
        return view;
    }

    /**
     * A constant id groups every row under the single header built in getHeaderView.
     */
    @Override
    public long getHeaderId(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    private class ViewHolder {
        int position;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtQuantity;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
