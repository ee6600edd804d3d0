/*
 * Lists supplier contacts under one sticky header. Each row shows the contact's name and a round
 * avatar: the logo is loaded by Picasso when the contact has a thumbnail URL, and a coloured
 * letter drawable is used otherwise. Tapping a row opens PurchaseCostParamsActivity with the
 * contact as JSON and the type "purchase". Counts and lookups read filteredItems, which starts as
 * the same list as items. Rows and the header are each recycled through holders stored as view
 * tags.
 */
package com.dalvoza.android.adapter.more.purchase_report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.payments.PurchaseCostParamsActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Implementing StickyListHeadersAdapter adds getHeaderId and getHeaderView, which decide which
 * rows share a pinned header.
 */
public class PaymentSelectSupplierAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context context;
    private List<ContactDTO> items;
    private List<ContactDTO> filteredItems;
    private Strings strings;

    public PaymentSelectSupplierAdapter(Context context, List<ContactDTO> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        strings = new Strings(context);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        int position;
        FontTextView txtLabel;
        ImageView img;
        CircleImageView imgView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates only when there is no row to recycle. The context must be a
            // DashboardActivity for this cast.
            rowView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_single_round_image, null);
            holder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
            holder.img = ButterKnife.findById(rowView, R.id.img);
            holder.imgView = ButterKnife.findById(rowView, R.id.imgView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        holder.position = position;
        final ContactDTO contactDTO = filteredItems.get(position);
        try {
            holder.txtLabel.setText(StringUtility.caps(contactDTO.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Made visible again because an earlier bind of this recycled row may have hidden it
            // in the catch below.
            holder.imgView.setVisibility(View.VISIBLE);

            // The 40 by 40 letter drawable, built from the first character of the name on a colour
            // derived from the name, serves as placeholder, error image and fallback. The row
            // therefore shows something while a logo loads or if it fails. An empty name throws
            // here and hides the image.
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig().buildRound(StringUtility.caps("" + contactDTO.getName().charAt(0)), AppConfig.getMatColor(context, "700", contactDTO.getName()));

            // A null URL throws and ends in the catch, hiding the image. A non-empty URL is loaded
            // into the recycled view.
            if (contactDTO.getLogo_thumbnail_url().length() != 0) {
                Picasso.with(context).load(contactDTO.getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.imgView);
            } else {
                // Cancels any pending Picasso load into this recycled view, so an earlier
                // contact's logo cannot arrive and overwrite the letter drawable.
                Picasso.with(context).cancelRequest(holder.imgView);
                holder.imgView.setImageDrawable(drawable);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.imgView.setVisibility(View.INVISIBLE);
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PurchaseCostParamsActivity.class);
                Bundle bundle = new Bundle();
                // The contact travels as Gson JSON under "contact", with "type" set to "purchase".
                bundle.putString("contact", new Gson().toJson(contactDTO));
                bundle.putString("type", "purchase");
                intent.putExtras(bundle);
                context.startActivity(intent);


            }
        });
        return rowView;
    }

    @Override
    public long getHeaderId(int position) {
        // Every row returns header id 0, so the whole list shares one header.
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();
            holder = new HeaderViewHolder();
            // Passing the parent with attach set to false applies its layout params without adding
            // the view twice.
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = convertView.findViewById(R.id.txtLabel);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header text and colour are the same whatever the position.
        holder.txtLabel.setText(strings.select_supplier_payments());
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));
        return convertView;
    }

    private class HeaderViewHolder {
        FontTextView txtLabel;
    }

}
