/*
 * Lists the contacts behind one summary figure. Each row shows the contact's name, the amount, a
 * percentage change coloured by the item's colour key, an avatar, and a star for premium contacts.
 * Every field binds inside its own try block, and a failure makes that field INVISIBLE so it keeps
 * its space. Tapping a row reads item, period and type from the host
 * SupplierReportBusinessWiseActivity and adds this row's NotificationDetailsDTO under "contact".
 * It then opens SupplierReportBusinessItemsActivity with these extras.
 */
package com.dalvoza.android.adapter.supplier_reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessItemsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessWiseActivity;
import com.dalvoza.android.util.StringUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierReportBusinessAdapter extends BaseAdapter {

    /**
     * Must be a SupplierReportBusinessWiseActivity. Inflation casts it to that type, and the click
     * handler reads its public item, period and type fields.
     */
    private Context context;
    private List<NotificationDetailsDTO> items;
    private String period;
    private Strings strings;

    public SupplierReportBusinessAdapter(Context context, List<NotificationDetailsDTO> items, String period) {
        this.context = context;
        this.items = items;
        this.period = period;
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

        ViewHolder holder;

        // Views are inflated only when nothing is recycled. Later binds reuse the holder kept in
        // the tag.
        if (view == null) {

            holder = new ViewHolder();

            view = ((SupplierReportBusinessWiseActivity) context).getLayoutInflater().inflate(R.layout.row_image_two_details, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtLabel1 = ButterKnife.findById(view, R.id.txtLabel1);
            holder.txtLabel2 = ButterKnife.findById(view, R.id.txtLabel2);
            holder.img = ButterKnife.findById(view, R.id.img);
            holder.imgStar = ButterKnife.findById(view, R.id.imgStar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final NotificationDetailsDTO item = items.get(position);

        try {

            // VISIBLE is set first because a recycled row may carry INVISIBLE from an earlier
            // failed bind.
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(item.getContact().getName()));

        } catch (Exception ex) {

            holder.txtLabel.setVisibility(View.INVISIBLE);
        }

        try {

            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getAmount()));

        } catch (Exception ex) {

            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }


        try {


            holder.txtLabel1.setVisibility(View.VISIBLE);
            // The sign of diff chooses "more" or "less", with zero counted as "more". The text
            // colour comes from mapping the item's colour key through AppConfig.getColor to a
            // colour resource.
            if (item.getDiff() >= 0) {

                holder.txtLabel1.setText(StringUtility.roundedUnsigned(item.getDiff()) + " % more than last " + period);

            } else {

                holder.txtLabel1.setText(StringUtility.roundedUnsigned(item.getDiff()) + " % less than last " + period);
            }

            holder.txtLabel1.setTextColor(context.getResources().getColor(AppConfig.getColor(item.getColor())));

            // Hidden when both the change and the amount are zero. Otherwise it is shown again for
            // recycled rows.
            if (item.getDiff() == 0 && item.getAmount() == 0) {

                holder.txtLabel1.setVisibility(View.GONE);

            } else {

                holder.txtLabel1.setVisibility(View.VISIBLE);

            }


        } catch (Exception ex) {

            holder.txtLabel1.setVisibility(View.INVISIBLE);

        }


        // The second detail line of this shared layout is never used here.
        holder.txtLabel2.setVisibility(View.GONE);

        try {

            holder.img.setVisibility(View.VISIBLE);
            // Builds a 40×40 round drawable from the capitalised first letter of the name. It
            // serves as Picasso's placeholder and error image, or stands alone when the logo URL
            // is empty. A null contact, a null URL or an empty name throws at charAt or length,
            // which leaves the avatar INVISIBLE.
            TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                    .beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig();
            TextDrawable drawable = builder.buildRound(StringUtility.caps(item.getContact().getName().charAt(0) + ""), AppConfig.getMatColor(context, "700", item.getContact().getName()));

            if (item.getContact().getLogo_thumbnail_url().length() != 0) {

                Picasso.with(context).load(item.getContact().getLogo_thumbnail_url()).placeholder(drawable).error(drawable).into(holder.img);

            } else {

                holder.img.setImageDrawable(drawable);

            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.img.setVisibility(View.INVISIBLE);
        }

        // The star is set to VISIBLE or GONE on every bind so a recycled row never keeps a star
        // from another contact.
        if (item.getContact().is_premium()) {

            holder.imgStar.setVisibility(View.VISIBLE);
        } else {

            holder.imgStar.setVisibility(View.GONE);

        }

        // The parent summary comes from the host activity's item field, while "contact" carries
        // this whole row DTO, not only its contact.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gson gson = new Gson();

                Intent intent = new Intent(context, SupplierReportBusinessItemsActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("item", gson.toJson((((SupplierReportBusinessWiseActivity) context).item)));
                bundle.putString("contact", gson.toJson(item));
                bundle.putString("period", ((SupplierReportBusinessWiseActivity) context).period);
                bundle.putString("type", ((SupplierReportBusinessWiseActivity) context).type);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {

        FontTextView txtLabel, txtLabel1, txtDetailLabel;
        FontTextView txtLabel2;
        CircleImageView img;
        ImageView imgStar;

    }
}
