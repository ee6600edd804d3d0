/*
 * Shows the detail report for one item of a buyer report. onCreate rebuilds the notification and
 * the item detail from JSON strings in the intent extras, reads the period, and populate fills the
 * toolbar title and subtitle before handing the activity itself to
 * BuyerReports.getItemReportDetails. The public setAdapter, show-state, addHeader and addFooter
 * methods and fields such as lastClosing, nextClosing, weekDays and weekEnds are not filled by
 * this class itself, so the closing records must be assigned before addHeader runs. The four state
 * methods keep exactly one of the loading, no-history, no-internet and list views visible, and
 * tapping either empty view starts a fresh load.
 */
package com.dalvoza.android.screen.buyer_reports;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.buyer_reports.BuyerReportItemDetailsReportAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.BuyerReports;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.pojo.NotificationDetailsDTO;
import com.dalvoza.android.pojo.NotificationsDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BuyerReportItemDetailsReportActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    public StickyListHeadersListView listItems;

    private BuyerReportItemDetailsReportAdapter adapter;

    /**
     * Notification rebuilt from the "item" extra; only its start and end dates are read here, to
     * build the subtitle.
     */
    public NotificationsDTO item;
    /**
     * Read from the "period" extra; a missing extra leaves it null and populate then throws a
     * NullPointerException at the first comparison.
     */
    public String period;
    /**
     * Detail rebuilt from the "_item" extra; its item supplies the title and the unit appended to
     * every quantity in the header and footer.
     */
    public NotificationDetailsDTO _item;
    public FontTextView txtTitle, txtSubTitle;
    /**
     * Average consumptions shown in the footer; they stay 0.0 until assigned, and are printed with
     * Java's double formatting, so 2 shows as "2.0" followed by the unit.
     */
    public double weekDays, weekEnds;

    private Strings strings = new Strings(this);

    private List<FoodCostItemDTO> items;
    public View header, footer;

    /**
     * Read by addHeader for the two closing dates and quantities; nothing in this class assigns
     * them, so addHeader throws a NullPointerException if they are still null.
     */
    public FoodCostItemDTO lastClosing, nextClosing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stick_listview_double_toolbar);
        // The activity must be started with the "item", "period" and "_item" extras; without any
        // extras getExtras returns null and the next line fails.
        Bundle extras = getIntent().getExtras();
        item = new Gson().fromJson(extras.getString("item"), NotificationsDTO.class);
        period = extras.getString("period");
        _item = new Gson().fromJson(extras.getString("_item"), NotificationDetailsDTO.class);
        // Must run after setContentView, because the view binding in populate looks views up in
        // the layout just set.
        populate();
    }

    private void populate() {
        // Binding comes first; every view field used below is null until it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the toolbar's own txtTitle and txtSubTitle views
        // carry the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);
        String sub_title = "";
        // The period is matched ignoring case. Any value other than "day" or "week" falls through
        // to the month-and-year form. Dates are numeric strings, and Long.valueOf throws on null
        // or non-numeric text.
        if (period.equalsIgnoreCase("day"))
            sub_title = StringUtility.getDateString(Long.valueOf(item.getStart_date()));
        else if (period.equalsIgnoreCase("week")) {
            // Example: a week period yields "<start date> To <end date>", each date formatted by
            // getDateString.
            sub_title = StringUtility.getDateString(Long.valueOf(item.getStart_date())) + " To " + StringUtility.getDateString(Long.valueOf(item.getEnd_date()));
        } else {
            // Only the start date is used here, giving the month name and its year separated by a
            // space.
            sub_title = StringUtility.getMonthString(Long.valueOf(item.getStart_date())) + " " + StringUtility.getYear(Long.valueOf(item.getStart_date()));
        }
        txtTitle.setText(StringUtility.caps(_item.getItem().getName()));
        txtSubTitle.setText(sub_title);
        // Loading starts last, so the toolbar text is already in place while data is fetched.
        populateData();
    }

    /**
     * Adds the last and next closing summary above the list rows; every call adds one more header
     * view, so calling it twice shows the block twice.
     */
    public void addHeader() {
        header = getLayoutInflater().inflate(R.layout.header_detail_double_details, null);
        listItems.addHeaderView(header);
        FontTextView txtLabel1, txtDetailLabel1, txtQuantity1;
        FontTextView txtLabel2, txtDetailLabel2, txtQuantity2;

        txtLabel1 = ButterKnife.findById(header, R.id.txtLabel1);
        txtDetailLabel1 = ButterKnife.findById(header, R.id.txtDetailLabel1);
        txtQuantity1 = ButterKnife.findById(header, R.id.txtQuantity1);

        txtLabel2 = ButterKnife.findById(header, R.id.txtLabel2);
        txtDetailLabel2 = ButterKnife.findById(header, R.id.txtDetailLabel2);
        txtQuantity2 = ButterKnife.findById(header, R.id.txtQuantity2);

        txtLabel1.setText(strings.last_closing());
        txtLabel2.setText(strings.next_closing());

        // Closing dates arrive as numeric strings; Long.valueOf throws NumberFormatException on
        // other text.
        txtDetailLabel1.setText(StringUtility.getDateString(Long.valueOf(lastClosing.getDate())));
        txtDetailLabel2.setText(StringUtility.getDateString(Long.valueOf(nextClosing.getDate())));

        txtQuantity1.setText(lastClosing.getQuantity() + " " + _item.getItem().getUnit());
        txtQuantity2.setText(nextClosing.getQuantity() + " " + _item.getItem().getUnit());
    }

    /**
     * Adds the average consumption block below the rows, weekdays (Mon–Thu) against weekends
     * (Fri–Sun); like addHeader, each call appends another footer.
     */
    public void addFooter() {
        footer = getLayoutInflater().inflate(R.layout.header_double_details, null);
        footer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_bottom_bg_view));
        listItems.addFooterView(footer);
        FontTextView txtLabel1, txtDetailLabel1, txtLabel;
        FontTextView txtLabel2, txtDetailLabel2;

        txtLabel = ButterKnife.findById(footer, R.id.txtLabel);
        txtLabel.setText(strings.buyer_average_consumptions());
        // The section label is turned visible explicitly; the other two label pairs are filled the
        // same way as in the header.
        txtLabel.setVisibility(View.VISIBLE);

        txtLabel1 = ButterKnife.findById(footer, R.id.txtLabel1);
        txtDetailLabel1 = ButterKnife.findById(footer, R.id.txtDetailLabel1);
        txtDetailLabel1.setTextColor(getResources().getColor(R.color.primary_label));

        txtLabel2 = ButterKnife.findById(footer, R.id.txtLabel2);
        txtDetailLabel2 = ButterKnife.findById(footer, R.id.txtDetailLabel2);
        txtDetailLabel2.setTextColor(getResources().getColor(R.color.primary_label));

        txtLabel1.setText(strings.mon_thurs());
        txtLabel2.setText(strings.frisatsun());

        txtDetailLabel1.setText(weekDays + " " + _item.getItem().getUnit());
        txtDetailLabel2.setText(weekEnds + " " + _item.getItem().getUnit());

    }

    /**
     * Resets the stored rows to an empty list before requesting new data; both retry taps come
     * through here.
     */
    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    /**
     * Any exception thrown while starting the request switches to the no-internet view and shows
     * the exception message in a dialog.
     */
    public void loadData() {
        try {
            new BuyerReports().getItemReportDetails(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }


    /**
     * Replaces the stored rows and builds a fresh adapter over them on every call, rather than
     * updating the existing one.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        this.items = items;
        adapter = new BuyerReportItemDetailsReportAdapter(this, this.items);
        listItems.setAdapter(adapter);
    }

    public void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showNoData() {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * Sends the edited rate and quantity for one row as a JSON object with keys "rate" and
     * "quantity", addressed by the row's contact id and item id. A NaN or infinite value makes
     * JSONObject.put throw, and that, like any other failure, only shows an error dialog; the
     * visible state view is left as it is.
     */
    public void syncQuantity(FoodCostItemDTO item, double rate, double quantity) {
        try {
            JSONObject jresult = new JSONObject();
            jresult.put("rate", rate);
            jresult.put("quantity", quantity);
            new BuyerReports().updateReportDetails(this, item.getContact().getId(), item.getItem_id(), jresult);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Tapping the empty-data view retries the whole load.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    /**
     * Tapping the no-internet view retries the same way.
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

}
