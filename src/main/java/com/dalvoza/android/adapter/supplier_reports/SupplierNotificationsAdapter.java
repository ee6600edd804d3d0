/*
 * Binds a list of NotificationsDTO period summaries to list rows and sticky section headers. Each
 * row shows purchases, sales, profit or loss, and expenses: an amount plus a change against the
 * previous period. getView inflates through whichever host activity the dashboard flag names and
 * caches the row's views in a ViewHolder. It fills each section in its own try block, hides
 * sections that the AppConfig template switches off, and wires each section to open a detail
 * screen. The intent for that screen carries the period and the row's NotificationsDTO as Gson
 * JSON. getHeaderId and getHeaderView group and label rows by the item's start date.
 */
package com.dalvoza.android.adapter.supplier_reports;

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
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessWiseActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportExpensesActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsActivity;
import com.dalvoza.android.util.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Extends BaseAdapter for the rows and implements StickyListHeadersAdapter, so the list also asks
 * it for header ids and header views.
 */
public class SupplierNotificationsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Must be a DashboardActivity when dashboard is true and a SupplierReportsActivity otherwise.
     * Both inflation paths cast it to that type and would throw a ClassCastException for any other
     * context.
     */
    private Context context;
    private List<NotificationsDTO> items;
    private boolean dashboard;
    /**
     * The period appears in every comparison sentence, chooses the header date format, and is
     * forwarded under "period" in every intent this adapter starts.
     */
    private String period;
    /**
     * Supplies the section titles and the currency prefix placed before each amount.
     */
    private Strings strings;

    public SupplierNotificationsAdapter(Context context, List<NotificationsDTO> items, String period, boolean dashboard) {
        this.context = context;
        this.items = items;
        this.dashboard = dashboard;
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
        // The row id is just the position, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A new row is inflated only when there is no recycled view to reuse. The holder is stored
        // in the view's tag so that recycled rows skip the findById lookups.
        if (view == null) {

            holder = new ViewHolder();

            view = dashboard ? ((DashboardActivity) context).getLayoutInflater().inflate(R.layout.row_supplier_notifications, null) : ((SupplierReportsActivity) context).getLayoutInflater().inflate(R.layout.row_supplier_notifications, null);

            holder.txtPurchaseLabel = ButterKnife.findById(view, R.id.txtPurchaseLabel);
            holder.txtPurchaseDetailLabel = ButterKnife.findById(view, R.id.txtPurchaseDetailLabel);
            holder.txtPurchaseSecondaryLabel = ButterKnife.findById(view, R.id.txtPurchaseSecondaryLabel);

            holder.txtSalesLabel = ButterKnife.findById(view, R.id.txtSalesLabel);
            holder.txtSalesDetailLabel = ButterKnife.findById(view, R.id.txtSalesDetailLabel);
            holder.txtSalesSecondaryLabel = ButterKnife.findById(view, R.id.txtSalesSecondaryLabel);

            holder.txtSavedLabel = ButterKnife.findById(view, R.id.txtSavedLabel);
            holder.txtSavedDetailLabel = ButterKnife.findById(view, R.id.txtSavedDetailLabel);
            holder.txtSavedSecondaryLabel = ButterKnife.findById(view, R.id.txtSavedSecondaryLabel);

            holder.txtExpenseLabel = ButterKnife.findById(view, R.id.txtExpenseLabel);
            holder.txtExpenseDetailLabel = ButterKnife.findById(view, R.id.txtExpenseDetailLabel);
            holder.txtExpenseSecondaryLabel = ButterKnife.findById(view, R.id.txtExpenseSecondaryLabel);

            holder.imgSaved = ButterKnife.findById(view, R.id.imgSaved);

            holder.rlPurchases = ButterKnife.findById(view, R.id.rlPurchases);
            holder.rlExpenses = ButterKnife.findById(view, R.id.rlExpenses);
            holder.rlSaved = ButterKnife.findById(view, R.id.rlSaved);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Captured as final so the click listeners below send this position's summary.
        final NotificationsDTO item = items.get(position);

        // Each section sits in its own try block. If one section throws, for example because
        // getPurchases() returned null, the views of that section are left untouched while the
        // other sections still bind.
        try {

            NotificationDetailsDTO purchases = item.getPurchases();
            holder.txtPurchaseLabel.setText(strings.total_purchases());

            // Only the sign of diff chooses the wording, and zero counts as "more". For example, a
            // negative diff with period "month" produces "… % less than last month".
            if (purchases.getDiff() >= 0) {

                holder.txtPurchaseDetailLabel.setText(StringUtility.roundedUnsigned(purchases.getDiff()) + " % more than last " + period);

            } else {
                holder.txtPurchaseDetailLabel.setText(StringUtility.roundedUnsigned(purchases.getDiff()) + " % less than last " + period);
            }

            holder.txtPurchaseSecondaryLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(purchases.getAmount()));

            // When both the change and the amount are zero there is nothing to compare, so the
            // sentence is hidden. The else branch must restore VISIBLE because a recycled row may
            // have hidden it for an earlier item.
            if (purchases.getDiff() == 0 && purchases.getAmount() == 0) {

                holder.txtPurchaseDetailLabel.setVisibility(View.GONE);

            } else {

                holder.txtPurchaseDetailLabel.setVisibility(View.VISIBLE);

            }

        } catch (Exception ex) {

        }

        try {

            NotificationDetailsDTO sales = item.getSales();
            holder.txtSalesLabel.setText(strings.total_sales());

            if (sales.getDiff() >= 0) {

                holder.txtSalesDetailLabel.setText(StringUtility.roundedUnsigned(sales.getDiff()) + " % more than last " + period);

            } else {
                holder.txtSalesDetailLabel.setText(StringUtility.roundedUnsigned(sales.getDiff()) + " % less than last " + period);
            }

            holder.txtSalesSecondaryLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(sales.getAmount()));

            if (sales.getDiff() == 0 && sales.getAmount() == 0) {

                holder.txtSalesDetailLabel.setVisibility(View.GONE);

            } else {

                holder.txtSalesDetailLabel.setVisibility(View.VISIBLE);

            }

        } catch (Exception ex) {

        }


        try {

            // The sign of the profit amount chooses both the title and the icon, with zero counted
            // as profit. The change sentence below still follows the sign of diff on its own.
            if (item.getProfits().getAmount() >= 0) {

                holder.txtSavedLabel.setText(strings.total_profits());
                holder.imgSaved.setImageDrawable(context.getResources().getDrawable(R.drawable.report_profits));
            } else {

                holder.imgSaved.setImageDrawable(context.getResources().getDrawable(R.drawable.report_losses));
                holder.txtSavedLabel.setText(strings.total_loss());

            }

            if (item.getProfits().getDiff() >= 0) {

                holder.txtSavedDetailLabel.setText(StringUtility.roundedUnsigned(item.getProfits().getDiff()) + " % more than last " + period);

            } else {

                holder.txtSavedDetailLabel.setText(StringUtility.roundedUnsigned(item.getProfits().getDiff()) + " % less than last " + period);
            }

            holder.txtSavedSecondaryLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getProfits().getAmount()));

        } catch (Exception ex) {

        }

        try {

            holder.txtExpenseLabel.setText(strings.total_expenses());

            if (item.getExpenses().getDiff() >= 0) {

                holder.txtExpenseDetailLabel.setText(StringUtility.roundedUnsigned(item.getExpenses().getDiff()) + " % more than last " + period);

            } else {
                holder.txtExpenseDetailLabel.setText(StringUtility.roundedUnsigned(item.getExpenses().getDiff()) + " % less than last " + period);
            }

            holder.txtExpenseSecondaryLabel.setText(strings.Rs() + " " + StringUtility.roundedUnsigned(item.getExpenses().getAmount()));

        } catch (Exception ex) {

        }

        // The template flags hide whole sections. Turning off purchases hides the purchases and
        // profit blocks, and turning off expenses hides the expenses and profit blocks. Nothing
        // here hides the sales block.
        TemplateDTO templateDTO = AppConfig.getTemplateDTO(context);

        if (!templateDTO.isPurchase()) {

            holder.rlPurchases.setVisibility(View.GONE);
            holder.rlSaved.setVisibility(View.GONE);

        }

        if (!templateDTO.isExpenses()) {

            holder.rlExpenses.setVisibility(View.GONE);
            holder.rlSaved.setVisibility(View.GONE);

        }

        // Listeners are attached on every bind, which replaces any listener left on a recycled
        // row, so each tap sends the item now shown. Purchases and sales both open the
        // business-wise screen and differ only in their "type" extra.
        view.findViewById(R.id.rlPurchases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SupplierReportBusinessWiseActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("period", period);
                bundle.putString("type", "purchase");
                bundle.putString("item", new Gson().toJson(item));
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

        // rlSales is looked up on the row directly because the holder has no field for it.
        view.findViewById(R.id.rlSales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SupplierReportBusinessWiseActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("period", period);
                bundle.putString("type", "sales");
                bundle.putString("item", new Gson().toJson(item));
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

        // The expenses and profit screens receive only the period and the item, with no "type"
        // extra.
        view.findViewById(R.id.rlExpenses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SupplierReportExpensesActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("period", period);
                bundle.putString("item", new Gson().toJson(item));
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

        view.findViewById(R.id.rlSaved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, SupplierReportItemWiseProfitActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("period", period);
                bundle.putString("item", new Gson().toJson(item));
                i.putExtras(bundle);
                context.startActivity(i);

            }
        });

        return view;
    }

    private class ViewHolder {

        FontTextView txtPurchaseLabel, txtPurchaseDetailLabel, txtPurchaseSecondaryLabel;
        FontTextView txtSalesLabel, txtSalesDetailLabel, txtSalesSecondaryLabel;
        FontTextView txtSavedLabel, txtSavedDetailLabel, txtSavedSecondaryLabel;
        FontTextView txtExpenseLabel, txtExpenseDetailLabel, txtExpenseSecondaryLabel;
        CircleImageView imgSaved;
        RelativeLayout rlPurchases, rlExpenses, rlSaved;

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        // The header holder follows the same recycle-and-tag pattern as the rows. It also casts
        // context according to the dashboard flag.
        HeaderViewHolder holder;
        if (convertView == null) {

            LayoutInflater mInflater = dashboard ? ((DashboardActivity) context).getLayoutInflater() : ((SupplierReportsActivity) context).getLayoutInflater();

            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.list_section_top_bottom, parent, false);
            holder.txtLabel = ButterKnife.findById(convertView, R.id.txtLabel);
            convertView.setTag(holder);

        } else {

            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The period is compared without regard to case. "day" shows one date and "week" shows
        // "start - end". Any other value shows the month of the start date.
        if (period.equalsIgnoreCase("day")) {
            holder.txtLabel.setText(StringUtility.getDateString(items.get(position).getStart_date()));
        } else if (period.equalsIgnoreCase("week")) {
            holder.txtLabel.setText(StringUtility.getDateString(items.get(position).getStart_date()) + " - " + StringUtility.getDateString(items.get(position).getEnd_date()));
        } else {
            holder.txtLabel.setText(StringUtility.getMonthString(items.get(position).getStart_date()));
        }

        holder.txtLabel.setTextColor(context.getResources().getColor(R.color.section_heading));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {

        // The start date doubles as the header id, so adjacent rows with equal start dates share
        // one header.
        return items.get(position).getStart_date();
    }

    private class HeaderViewHolder {

        FontTextView txtLabel;

    }

}
