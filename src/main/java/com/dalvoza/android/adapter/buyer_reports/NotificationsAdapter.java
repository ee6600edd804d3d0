/*
 * Shows one dashboard card per report period in a list with sticky date headers. Each
 * NotificationsDTO fills a purchases section from its food-cost data and a rates-fluctuation
 * section from its rates data. Rows with equal start dates share a header, because getHeaderId
 * returns the start date and getHeaderView labels it with the period type and date range. Tapping
 * the purchases area opens BuyerReportCategoryReportActivity and tapping the rates area opens
 * RatesFluctuationActivity; each gets the period type and the card's data as JSON. The context
 * must be a DashboardActivity, since rows and headers are inflated through that cast.
 */
package com.dalvoza.android.adapter.buyer_reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationActivity;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NotificationsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<NotificationsDTO> items;
    /**
     * The period type is used in the change text, in header labels and as the "period" extra, and
     * it stays fixed for the adapter's lifetime.
     */
    private String type;
    private Strings strings;

    public NotificationsAdapter(Context context, List<NotificationsDTO> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
        strings = new Strings(context);
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;

        // Views are inflated and looked up only when there is nothing to recycle; a recycled row
        // brings its ViewHolder back through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Rows are inflated without a parent, unlike headers, which pass the parent so their
            // XML layout params apply.
            convertView = ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_reports, null);
            viewHolder.txtPurchaseLabel = ButterKnife.findById(convertView, R.id.txtPurchaseLabel);
            viewHolder.txtPurchaseDetailLabel = ButterKnife.findById(convertView, R.id.txtPurchaseDetailLabel);
            viewHolder.txtLostLabel = ButterKnife.findById(convertView, R.id.txtLostLabel);
            viewHolder.txtLostDetailLabel = ButterKnife.findById(convertView, R.id.txtLostDetailLabel);

            viewHolder.txtPurchaseSecondaryLabel = ButterKnife.findById(convertView, R.id.txtPurchaseSecondaryLabel);
            viewHolder.txtLostSecondaryLabel = ButterKnife.findById(convertView, R.id.txtLostSecondaryLabel);
            viewHolder.txtPurchaseDetailLabel1 = ButterKnife.findById(convertView, R.id.txtPurchaseDetailLabel1);
            viewHolder.imgLost = ButterKnife.findById(convertView, R.id.imgLost);
            viewHolder.rlLost = ButterKnife.findById(convertView, R.id.rlLost);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final NotificationsDTO item = items.get(position);

        // Each section has its own try block. A missing food-cost or rates object leaves that
        // section's views as they were, possibly from a recycled row. The other section and the
        // click listeners are still set.
        try {
            // Free templates show total purchases with the change against the last period. Other
            // templates show food cost with COGS, sales and a cost percentage.
            if (AppConfig.getTemplateDTO(context).is_free()) {
                viewHolder.txtPurchaseLabel.setText(strings.buyer_total_purchases());
                // A difference of exactly 0 is worded as "more".
                if (item.getFood_cost().getDiff() >= 0) {
                    viewHolder.txtPurchaseDetailLabel.setText(StringUtility.roundedUnsigned(item.getFood_cost().getDiff()) + " % more than last " + type);
                } else {
                    viewHolder.txtPurchaseDetailLabel.setText(StringUtility.roundedUnsigned(item.getFood_cost().getDiff()) + " % less than last " + type);
                }


                viewHolder.txtPurchaseSecondaryLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getFood_cost().getAmount()));
                // The change line is hidden only when both the difference and the amount are zero.
                if (item.getFood_cost().getDiff() == 0 && item.getFood_cost().getAmount() == 0) {
                    viewHolder.txtPurchaseDetailLabel.setVisibility(View.GONE);
                } else {
                    viewHolder.txtPurchaseDetailLabel.setVisibility(View.VISIBLE);
                }
                // The second detail line is only used by the non-free layout, so it is hidden
                // here.
                viewHolder.txtPurchaseDetailLabel1.setVisibility(View.GONE);
            } else {
                viewHolder.txtPurchaseLabel.setText(strings.food_cost());
                viewHolder.txtPurchaseDetailLabel.setText(strings.cogs() + " : " + strings.Rs() + " " + StringUtility.roundedUnsigned(item.getFood_cost().getAmount()));
                viewHolder.txtPurchaseDetailLabel1.setText(strings.buyer_sales() + " : " + strings.Rs() + " " + StringUtility.roundedUnsigned(item.getFood_cost().getPos_sales()));
                viewHolder.txtPurchaseSecondaryLabel.setText(StringUtility.roundedUnsigned(item.getFood_cost().getCost()) + " %");
            }
        } catch (Exception e) {

        }
        try {
            // The rates section is hidden when no items changed rate; a non-zero count sets it
            // visible again for recycled rows.
            if (item.getRates().getCount() == 0) {
                viewHolder.rlLost.setVisibility(View.GONE);
            } else {
                viewHolder.rlLost.setVisibility(View.VISIBLE);
            }

            viewHolder.txtLostLabel.setText(strings.rates_fluctuation());

            // A positive amount is shown with the lost text and the red icon; zero or a negative
            // amount uses the saved text and the green icon. Only the first AMOUNT placeholder is
            // replaced.
            if (item.getRates().getAmount() > 0) {

                String saved = strings.report_lost_details().replaceFirst("AMOUNT", StringUtility.roundedUnsigned(item.getRates().getAmount()));
                viewHolder.txtLostDetailLabel.setText(saved);
                viewHolder.imgLost.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_rupee_red));
            } else {

                String saved = strings.report_saved_details().replaceFirst("AMOUNT", StringUtility.roundedUnsigned(item.getRates().getAmount()));
                viewHolder.txtLostDetailLabel.setText(saved);
                viewHolder.imgLost.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_rupee_green));
            }
            // The count of changed items is followed by the items label with its first letter
            // capitalised.
            viewHolder.txtLostSecondaryLabel.setText(item.getRates().getCount() + " " + StringUtility.caps(strings.items()));
        } catch (Exception e) {

        }
        // Listeners are attached again on each bind, so the captured item matches this position.
        // Both launches send the period type under "period" and the whole card as JSON under
        // "item".
        convertView.findViewById(R.id.rlPurchases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BuyerReportCategoryReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("period", type);
                bundle.putString("item", new Gson().toJson(item));
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        // While rlLost is GONE because no rates changed, this listener receives no taps.
        convertView.findViewById(R.id.rlLost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RatesFluctuationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("period", type);
                bundle.putString("item", new Gson().toJson(item));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    private class ViewHolder {
        FontTextView txtPurchaseLabel;
        FontTextView txtPurchaseDetailLabel;
        CircleImageView imgLost;
        FontTextView txtLostLabel;
        FontTextView txtLostDetailLabel;
        FontTextView txtLostSecondaryLabel;
        FontTextView txtPurchaseSecondaryLabel;
        FontTextView txtPurchaseDetailLabel1;
        RelativeLayout rlLost;


    }

    /**
     * The header label is built from the period type and the row's start and end dates; the list
     * draws one header for each run of equal header ids.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {

            LayoutInflater inflater = ((DashboardActivity) context).getLayoutInflater();

            holder = new HeaderViewHolder();
            // Passing the parent with attachToRoot false applies the XML layout params without
            // adding the view to the list.
            convertView = inflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);

        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // Each header reads the row at its own position, so the label comes from the first row of
        // its group.
        holder.txtLabel.setText(StringUtility.getDateString(type, items.get(position).getStart_date(), items.get(position).getEnd_date()));
        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;

    }

    private class HeaderViewHolder {


        FontTextView txtLabel;

    }

    /**
     * The start date is the header id, so consecutive rows with the same start date are grouped
     * under one header.
     */
    @Override
    public long getHeaderId(int position) {
        return items.get(position).getStart_date();
    }
}
