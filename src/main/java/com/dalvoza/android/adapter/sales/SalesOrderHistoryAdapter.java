/*
 * Feeds a sticky-header list of sales orders. Each row shows an order's amount, its delivery date
 * and a round contact avatar, and rows sit under headers keyed by the order's invoice id. The list
 * library calls getHeaderId for each position and starts a new header wherever the id changes, so
 * orders of one invoice must be next to each other to share a header. Row and header views are
 * recycled through holders stored as view tags. The context must be a SalesOrderHistoryActivity,
 * because inflation and the row click cast to it.
 */
package com.dalvoza.android.adapter.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.sales.SalesOrderHistoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SalesOrderHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Cast to SalesOrderHistoryActivity for inflation and in the click handler, so any other
     * context type fails with a ClassCastException.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so later changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<OrderDTO> items;
    private Strings strings;

    public SalesOrderHistoryAdapter(Context context, List<OrderDTO> items) {
        this.context = context;
        this.items = items;

        strings = new Strings(this.context);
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
        ViewHolder holder;
        View rowView;
        // Child views are looked up only when a row is first inflated. Recycled rows reuse the
        // holder, so every field below must be set again on each call or it keeps an earlier
        // order's values.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = ((SalesOrderHistoryActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(rowView, R.id.txtId);
            holder.txtPending = ButterKnife.findById(rowView, R.id.txtPending);
            holder.img = ButterKnife.findById(rowView, R.id.img);
            holder.imgView = ButterKnife.findById(rowView, R.id.imgView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final OrderDTO item = items.get(position);

        // Each label has its own try block, so a bad value hides only that label. INVISIBLE keeps
        // the label's space, which keeps rows aligned.
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(strings.Rs() + " " + item.getAmount());
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            // The delivery date is parsed from a string with Long.valueOf. A null or non-numeric
            // value throws, and the catch hides the date label.
            holder.txtDetailLabel.setText(StringUtility.getDateString(Long.valueOf(item.getDelivery_date())));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        // Cleared on every bind so a recycled row never shows text left from another position.
        holder.txtPending.setText("");
        holder.txtId.setText("");

        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // Fallback avatar: a 40 by 40 round drawable holding the upper-cased first letter of
            // the contact name, coloured by AppConfig.getMatColor from the name with shade "700".
            // An empty name makes charAt(0) throw, and the catch hides the image.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + item.getContact().getName().charAt(0)), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // With a logo URL, Picasso shows the letter drawable while loading and again on
            // failure. With an empty URL, any pending request into this recycled view is cancelled
            // first, so a late image for an earlier row cannot overwrite the letter.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.imgView);
            } else {
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so it always captures this position's order.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The activity's type field is read when the row is tapped, not when it was
                    // bound. Any failure is caught and its message is shown in an error dialog.
                    new Sales().getReconcileDetails(context, item.getId(), ((SalesOrderHistoryActivity) context).type);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });

        return rowView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        View rowView;
        if (convertView == null) {
            final LayoutInflater layoutInflater = ((SalesOrderHistoryActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            rowView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(rowView, R.id.txtDetailLabel);
            rowView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // An invoice id of 0 marks unbilled orders, which share one upper-cased header. Any other
        // id shows the invoice-history label followed by the number from getInvoice_invoice_id.
        if (items.get(position).getInvoice_id() == 0) {
            holder.txtLabel.setText(strings.unbilled_orders().toUpperCase());
        } else {
            holder.txtLabel.setText(strings.invoice_order_history() + " #" + items.get(position).getInvoice_invoice_id());
        }
        // The count comes from the order at this position, so every order in a group is expected
        // to carry its group's order count.
        holder.txtDetailLabel.setText(items.get(position).getCount() + " " + strings.orders().toUpperCase());

        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        holder.txtDetailLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return rowView;
    }

    @Override
    public long getHeaderId(int position) {
        // All unbilled orders (id 0) fall under one header, and each invoice id gets its own
        // header.
        return items.get(position).getInvoice_id();
    }

    /**
     * Holds the row's child views, found once per inflated row.
     */
    private class ViewHolder {
        FontTextView txtLabel, txtDetailLabel, txtId, txtPending;
        ImageView img;
        CircleImageView imgView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel, txtDetailLabel;
    }

}
