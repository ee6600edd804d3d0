/*
 * Binds a list of NotificationDetailsDTO expense rows to a list inside
 * SupplierReportExpensesActivity. getView inflates a row or reuses one through a ViewHolder, then
 * fills in the title, the amount, the percentage change against the previous period and a round
 * letter avatar. Each field is set inside its own try block and is hidden if setting it throws.
 * Tapping a row serializes an ExpensesDTO that carries only the title and opens
 * ExpensesDetailsActivity with it. The start and end dates are read from the hosting activity's
 * item field, so the context must be that activity.
 */
package com.dalvoza.android.adapter.supplier_reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ExpensesDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportExpensesActivity;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class SupplierReportExpensesAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getItem read this list directly, so the list and the adapter
     * must stay in step.
     */
    private List<NotificationDetailsDTO> items;
    private Context context;
    private Strings strings;
    /**
     * Appended to the comparison text, so with period "week" a row reads "12 % more than last
     * week".
     */
    private String period;

    public SupplierReportExpensesAdapter(Context context, List<NotificationDetailsDTO> items,String period) {
        this.context = context;
        this.items = items;
        this.period=period;
        strings=new Strings(context);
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
        // The position doubles as the id, so ids only match rows while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The cast needs the context to be SupplierReportExpensesActivity; any other context
            // throws ClassCastException here.
            view = ((SupplierReportExpensesActivity) context).getLayoutInflater().inflate(R.layout.row_image_two_details, null);
            holder.txtLabel = ButterKnife.findById(view, R.id.txtLabel);
            holder.txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
            holder.txtLabel1 = ButterKnife.findById(view, R.id.txtLabel1);
            holder.txtLabel2 = ButterKnife.findById(view, R.id.txtLabel2);
            holder.img = ButterKnife.findById(view, R.id.img);
            // The holder is stored as the tag so that recycled rows skip the findById lookups on
            // later binds.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        final NotificationDetailsDTO item = items.get(i);

        // Each field sits in its own try block, so a failure in one field only makes that field
        // INVISIBLE and leaves the rest of the row filled; INVISIBLE keeps the row layout the same
        // size.
        try {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(StringUtility.caps(item.getTitle()));

        } catch (Exception e) {
            holder.txtLabel.setVisibility(View.INVISIBLE);

        }
        try {
            holder.txtDetailLabel.setVisibility(View.VISIBLE);
            holder.txtDetailLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getAmount()));
        } catch (Exception e) {
            holder.txtDetailLabel.setVisibility(View.INVISIBLE);
        }
        try {
            holder.txtLabel1.setVisibility(View.VISIBLE);
            // The sign of diff picks the wording; a diff of exactly 0 takes the "more" branch.
            if(item.getDiff()>=0)
            {
                holder.txtLabel1.setText(StringUtility.roundedUnsigned(item.getDiff())+ " % more than last "+period);
            }
            else {
                holder.txtLabel1.setText(StringUtility.roundedUnsigned(item.getDiff())+ " % less than last "+period);
            }

            // The text colour comes from the item's own color value, mapped through
            // AppConfig.getColor to a colour resource.
            holder.txtLabel1.setTextColor( context.getResources().getColor(AppConfig.getColor(item.getColor())));

            // The line collapses only when both values are exactly zero. For example, amount 0.0
            // with diff 0.0 gives GONE, while amount 0.0 with diff 5.0 keeps it visible.
            if(item.getAmount()==0.0 && item.getDiff()==0.0){
                holder.txtLabel1.setVisibility(View.GONE);
            }
            else {
                holder.txtLabel1.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            holder.txtLabel1.setVisibility(View.INVISIBLE);

        }
        // The second detail line of this shared row layout is not used by this adapter.
        holder.txtLabel2.setVisibility(View.GONE);
        try {
            holder.img.setVisibility(View.VISIBLE);
            // Builds a 40 by 40 round badge from the capitalised first character of the title,
            // coloured by AppConfig.getMatColor with "700" and the title. A null or empty title
            // throws here, and the catch hides the image.
            TextDrawable drawable = TextDrawable.builder().beginConfig()
                    .height(40)
                    .width(40)
                    .endConfig()
                    .buildRound(StringUtility.caps("" + item.getTitle().charAt(0)), AppConfig.getMatColor(context, "700", item.getTitle()));
            holder.img.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            holder.img.setVisibility(View.INVISIBLE);

        }
        // A new listener is set on every bind, so a recycled row opens the item now bound to it,
        // captured through the final item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson=new Gson();
                Intent intent = new Intent(context, ExpensesDetailsActivity.class);
                Bundle b = new Bundle();
                   ExpensesDTO dto=new ExpensesDTO();
                dto.setTitle(item.getTitle());
                b.putString("item", gson.toJson(dto));
                // The dates are read from the activity when the row is clicked, not when it is
                // bound.
                b.putLong("start_date",((SupplierReportExpensesActivity)context).item.getStart_date());
                b.putLong("end_date",((SupplierReportExpensesActivity)context).item.getEnd_date());
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
        return view;
    }

    private class ViewHolder {

        CircleImageView img;
        FontTextView txtLabel;
        FontTextView txtDetailLabel;
        FontTextView txtLabel1;
        FontTextView txtLabel2;
    }
}
