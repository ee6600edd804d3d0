/*
 * Lists past purchase orders under sticky headers keyed by delivery date, and requests an order's
 * details when its row is tapped. Each row shows the order number, the contact name, the amount
 * only for completed orders, and an avatar from the contact's thumbnail URL or a lettered badge.
 * Unlike the searchable order adapter, it reads items directly and has no filter. The context must
 * be a PurchaseOrderHistoryActivity because inflation casts it.
 */
package com.dalvoza.android.adapter.restaurant_order;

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
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderHistoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PurchaseOrderHistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<OrderDTO> items;

    private Strings strings;

    public PurchaseOrderHistoryAdapter(Context context, List<OrderDTO> items) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the row once and caches its views in a holder stored as the view's tag, so
        // recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((PurchaseOrderHistoryActivity) context).getLayoutInflater().inflate(R.layout.row_image_order, null);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(convertView, R.id.txtDetailLabel);
            holder.txtId = ButterKnife.findById(convertView, R.id.txtId);
            holder.txtPending = ButterKnife.findById(convertView, R.id.txtPending);
            holder.img = ButterKnife.findById(convertView, R.id.img);
            holder.imgView = ButterKnife.findById(convertView, R.id.imgView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Fields are set in separate try blocks so a missing value hides only its own view. Each
        // starts as VISIBLE to undo any hiding left on a recycled row.
        final OrderDTO item = items.get(position);
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText("#" + item.getOrder_id());
        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(StringUtility.caps(item.getContact().getName()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }

        // The amount with the currency prefix from strings.Rs() shows only for a status equal to
        // completed in any letter case. Other statuses hide it.
        if (item.getStatus().equalsIgnoreCase("completed")) {
            try {
                holder.txtId.setVisibility(View.VISIBLE);
                holder.txtId.setText(strings.Rs() + " " + item.getAmount());
            } catch (Exception e) {
                holder.txtId.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.txtId.setVisibility(View.INVISIBLE);
        }

        try {
            // Clears text that a recycled row may still carry.
            holder.txtPending.setText("");
        } catch (Exception e) {
            holder.txtPending.setText("");
        }

        try {
            holder.imgView.setVisibility(View.VISIBLE);
            // Builds the fallback avatar: a 40 by 40 round badge with the capitalized first letter
            // of the contact name, coloured by AppConfig.getMatColor using shade 700 and the name.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps(item.getContact().getName().charAt(0) + ""), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            // A non-empty thumbnail URL is loaded by Picasso, with the badge as placeholder and
            // error image. Otherwise any pending load for this recycled view is cancelled before
            // the badge is set, so a late image cannot replace it.
            if (item.getContact().getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context)
                        .load(item.getContact().getLogo_thumbnail_url())
                        .placeholder(drawable)
                        .error(drawable)
                        .into(holder.imgView);
            } else {
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            // Reached when the contact, name or URL is null or the name is empty. The avatar is
            // then hidden.
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens details by the order's id. Exceptions thrown by the request are
                    // reported in an error dialog.
                    new Purchase().getOrderDetails(context, item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomDialog.error(context, e.getMessage());
                }
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = ((PurchaseOrderHistoryActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header shows the delivery date formatted by StringUtility.getDateString, in upper
        // case.
        holder.txtLabel.setText(StringUtility.getDateString(Long.valueOf(items.get(position).getDelivery_date())).toUpperCase());
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The delivery date value is the header id, so adjacent orders with the same value sit
        // under one header.
        return items.get(position).getDelivery_date();
    }

    private class ViewHolder {
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtId;
        FontTextView txtPending;
        ImageView img;
        /**
         * The avatar view is a CircleImageView, so both the loaded thumbnail and the badge appear
         * cropped to a circle.
         */
        CircleImageView imgView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }
}
