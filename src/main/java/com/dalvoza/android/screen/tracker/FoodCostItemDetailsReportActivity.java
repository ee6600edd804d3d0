/*
 * Shows the food cost report for one item. onCreate reads the grouping type, the start and end
 * timestamps and a JSON-encoded item from the launching intent. populate then binds the views,
 * fills the toolbar title and the period subtitle, and starts loading. populateData clears the
 * item list and calls Tracker's getItemReportDetails with the activity itself; setAdapter installs
 * a FoodCostItemReportAdapter over the list it receives. The four show methods choose which of the
 * loading, empty, error and list views is visible. addHeader and addFooter build extra list rows
 * from lastClosing, nextClosing, weekDays and weekEnds, so those fields must hold values before
 * either runs.
 */
package com.dalvoza.android.screen.tracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.tracker.FoodCostItemReportAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Tracker;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FoodCostItemDetailsReportActivity extends AppCompatActivity {

    /**
     * item is decoded from the intent. lastClosing and nextClosing are read only by addHeader,
     * which dereferences both.
     */
    public FoodCostItemDTO item, lastClosing, nextClosing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public FontTextView txtTitle, txtSubTitle;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    public String type;
    /**
     * Timestamps from the intent extras, formatted through StringUtility. end_date appears only in
     * the week range and as the year of the month subtitle.
     */
    public long start_date, end_date;
    /**
     * Average consumption figures printed in the footer. As doubles they always print with a
     * decimal point, so 3 with unit kg shows as "3.0 kg".
     */
    public double weekDays, weekEnds;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    private FoodCostItemReportAdapter adapter;
    private List<FoodCostItemDTO> items;
    private Strings strings = new Strings(this);

    /**
     * The error view and the empty view both act as retry buttons by calling populateData.
     */
    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        populateData();
    }

    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        populateData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stick_listview_double_toolbar);
        // getExtras() must return a bundle. A missing long extra reads as 0, and a missing item
        // string leaves item null, which fails later in populate when the title is set.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        start_date = bundle.getLong("start_date");
        end_date = bundle.getLong("end_date");

        Gson g = new Gson();
        // The nested item of this DTO supplies the title name and the unit shown in the header and
        // footer rows.
        item = g.fromJson(bundle.getString("item"), FoodCostItemDTO.class);


        populate();
    }

    private void populate() {
        // Binding must come before any use of toolbar or the state views below. ButterKnife.bind
        // fails if a required view is absent from the layout.
        ButterKnife.bind(this);
        FontTextView txtNoData = ButterKnife.findById(viewNoHistory, R.id.txtNoData);
        txtNoData.setText(strings.not_enough_data());
        setSupportActionBar(toolbar);
        // The default title is hidden because the toolbar layout has its own title and subtitle
        // text views.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        // Both text views live inside the toolbar layout, so they are looked up there rather than
        // bound by annotation.
        txtSubTitle = ButterKnife.findById(toolbar, R.id.txtSubTitle);

        // Subtitle shows the report period according to its grouping type
        String subTitle = getIntent().getExtras().getString("type").equalsIgnoreCase("date") ?
                StringUtility.getDateString(start_date) :
                getIntent().getExtras().getString("type").equalsIgnoreCase("week") ?
                        StringUtility.getDateString(start_date) + " To " + StringUtility.getDateString(end_date) :
                        StringUtility.getMonthString(start_date) + " " + StringUtility.getYear(end_date);

        // Worked subtitle cases: type "week" gives start date + " To " + end date, and "date"
        // gives only the start date. Any other value, such as "month", gives the month of
        // start_date followed by the year of end_date. The match ignores case, and a null type
        // throws here.
        txtTitle.setText(StringUtility.caps(item.getItem().getName()));
        txtSubTitle.setText(subTitle);
        // Loading starts only after binding, because every show method touches the bound views.
        populateData();
    }

    /**
     * Adds a row above the list comparing the last and next closing stock. Each side shows a
     * label, the closing date, and the quantity joined to the item's unit; for example, quantity
     * 12 and unit kg give "12 kg". Each call adds another header.
     */
    public void addHeader() {
        View view = getLayoutInflater().inflate(R.layout.header_detail_double_details, null);
        listItems.addHeaderView(view);

        FontTextView report_header_1_label = ButterKnife.findById(view, R.id.txtLabel1);
        FontTextView report_header_1_details = ButterKnife.findById(view, R.id.txtDetailLabel1);
        FontTextView report_header_1_quantity = ButterKnife.findById(view, R.id.txtQuantity1);

        FontTextView report_header_2_label = ButterKnife.findById(view, R.id.txtLabel2);
        FontTextView report_header_2_details = ButterKnife.findById(view, R.id.txtDetailLabel2);
        FontTextView report_header_2_quantity = ButterKnife.findById(view, R.id.txtQuantity2);

        report_header_1_label.setText(strings.last_closing());
        report_header_2_label.setText(strings.next_closing());

        report_header_1_details.setText(StringUtility.getDateString(lastClosing.getDate()));
        report_header_2_details.setText(StringUtility.getDateString(nextClosing.getDate()));

        report_header_1_quantity.setText(lastClosing.getQuantity() + " " + item.getItem().getUnit());
        report_header_2_quantity.setText(nextClosing.getQuantity() + " " + item.getItem().getUnit());
    }

    /**
     * Adds an average consumption row below the list, with one cell for Monday to Thursday and one
     * for Friday to Sunday. Both values are tinted with the primary label color.
     */
    public void addFooter() {
        View view = getLayoutInflater().inflate(R.layout.header_double_details, null);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_bottom_bg_view));
        listItems.addFooterView(view);

        FontTextView report_header_label = ButterKnife.findById(view, R.id.txtLabel);
        report_header_label.setText(strings.average_consumptions());
        report_header_label.setVisibility(View.VISIBLE);
        FontTextView report_header_1_label = ButterKnife.findById(view, R.id.txtLabel1);
        FontTextView report_header_1_details = ButterKnife.findById(view, R.id.txtDetailLabel1);
        report_header_1_details.setTextColor(getResources().getColor(R.color.primary_label));

        FontTextView report_header_2_label = ButterKnife.findById(view, R.id.txtLabel2);
        FontTextView report_header_2_details = ButterKnife.findById(view, R.id.txtDetailLabel2);
        report_header_2_details.setTextColor(getResources().getColor(R.color.primary_label));

        report_header_1_label.setText(strings.mon_thurs());
        report_header_2_label.setText(strings.frisatsun());

        report_header_1_details.setText(weekDays + " " + item.getItem().getUnit());
        report_header_2_details.setText(weekEnds + " " + item.getItem().getUnit());
    }

    /**
     * Replaces items with a fresh empty list before each request, so a retry does not keep the
     * earlier result in this field.
     */
    public void populateData() {
        items = new ArrayList<>();
        loadData();
    }

    /**
     * Only an exception thrown while starting the request reaches this catch. In that case the
     * error view is shown and a dialog reports the message.
     */
    private void loadData() {
        try {
            new Tracker().getItemReportDetails(this);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Stores the given list and wraps it in a new adapter on every call.
     */
    public void setAdapter(List<FoodCostItemDTO> items) {
        this.items = items;
        adapter = new FoodCostItemReportAdapter(this, this.items);
        listItems.setAdapter(adapter);
    }

    /**
     * Each of the four show methods makes exactly one of the loading, empty, error and list views
     * visible and hides the other three.
     */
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


}
