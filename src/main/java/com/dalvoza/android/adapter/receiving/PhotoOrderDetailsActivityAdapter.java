/*
 * Lists the items of an order as name and quantity rows under a single sticky items header. The
 * context must be a PhotoOrderDetailsActivity, because both row and header inflation cast it to
 * reach its layout inflater. getHeaderId returns the same id for every position, so all rows share
 * one header.
 */
package com.dalvoza.android.adapter.receiving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.receiving.PhotoOrderDetailsActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PhotoOrderDetailsActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    private List<ItemsDTO> items;

    private Strings strings;


    public PhotoOrderDetailsActivityAdapter(Context context, List<ItemsDTO> items) {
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

    /**
     * Row holder kept in the view's tag; ref records the position last bound to this row.
     */
    private class ViewHolder {
        int ref;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

    @Override
    public View getView(final int ref, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // The detail colour is set once at inflation, because no later binding changes it.
        if (view == null) {
            vh = new ViewHolder();
            LayoutInflater inflater = ((PhotoOrderDetailsActivity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.row_single_detail_simple, null);
            vh.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            vh.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            vh.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.primary_label));
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // The position indexes the list directly, so it must be below getCount.
        final ItemsDTO item = items.get(ref);
        vh.ref = ref;

        try {
            vh.txtLabel.setText(StringUtility.caps(item.getItem().getName()));
            // Example: quantity 2.5 with unit "kg" shows "2.5 kg".
            vh.txtDetailLabel.setText(item.getQuantity() + " " + item.getItem().getUnit());
        } catch (Exception e) {
            // On failure the row is cleared so it does not show its previous binding.
            vh.txtLabel.setText("");
            vh.txtDetailLabel.setText("");
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header recycles the same way as rows, through a holder kept in its tag.
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((PhotoOrderDetailsActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header text comes from the same localized items label at every position.
        holder.txtLabel.setText(strings.items());

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // A constant id puts every row in one section, so a single header is shown.
        return 0;
    }

}
