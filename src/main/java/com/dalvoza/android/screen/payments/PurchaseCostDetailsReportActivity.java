/*
 * Shows the extra-charge rows of a contact's purchase report and lets single rows be updated in
 * place. populate binds the views, reads the contact, date range, type and key from the launching
 * intent, and fills the toolbar with the type as title and the contact name as subtitle. loadData
 * then wraps the shared AppConfig.reportDetails list in a PurchaseCostDetailsReportAdapter and
 * picks the list view or the empty view. syncRate sends one row's change to PurchaseReport by
 * position, and setRate replaces the row at a position and redraws. The four show methods switch
 * between the loading, empty, error and list views, and tapping the empty or no-internet view
 * reruns loadData.
 */
package com.dalvoza.android.screen.payments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.purchase_report.PurchaseCostDetailsReportAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.PurchaseReport;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchaseCostDetailsReportActivity extends AppCompatActivity {
    private Strings strings = new Strings(this);
    /**
     * After loadData this refers to the same list object as AppConfig.reportDetails, so setRate
     * also changes that shared list.
     */
    public List<ExtraChargeDTO> items = new ArrayList<>();
    private PurchaseCostDetailsReportAdapter adapter;

    public Long start_date;
    public Long end_date;
    public String key;
    public String type;

    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        // The contact arrives as a Gson JSON string under "contact". Bundle.getLong returns 0 for
        // a missing start_date or end_date.
        contact = new Gson().fromJson(b.getString("contact"), ContactDTO.class);
        start_date = b.getLong("start_date");
        end_date = b.getLong("end_date");
        type = b.getString("type");
        key = b.getString("key");

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // The built-in title is hidden so that the txtTitle and txtSubTitle views inside the
        // toolbar layout carry the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        txtTitle.setText(StringUtility.caps(type));
        txtSubTitle.setText(StringUtility.caps(contact.getName()));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This empty list is only a placeholder, because loadData replaces it straight away.
        items = new ArrayList<>();

        loadData();
    }

    private void loadData() {
        // No request is made here; the rows are read from the static AppConfig field. Retrying
        // through noHistory or noInternet therefore reads the same list again.
        items = AppConfig.reportDetails;

        // A new adapter is built on each load, so the adapter field always matches the current
        // items reference.
        adapter = new PurchaseCostDetailsReportAdapter(this, items);
        listItems.setAdapter(adapter);

        if (items.isEmpty()) {
            showNoData();
        } else {
            showData();
        }
    }

    /**
     * ref is used as an index into items to find the row id, and it is also passed on with the
     * JSON body. A bad index or a failing request is printed and then ignored.
     */
    public void syncRate(int ref, JSONObject jsonObject) {
        try {
            new PurchaseReport().updateReportChargeDetails(this, items.get(ref).getId(), ref, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tags the replacement with its position and puts it at that index. For example, ref 2
     * overwrites the third row, and notifyDataSetChanged redraws the visible rows.
     */
    public void setRate(int ref, ExtraChargeDTO item) {
        item.setTag(ref);
        items.set(ref, item);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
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

    /**
     * Unlike showData, this leaves the list visible next to the empty-state view.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Bound as the click handler of the empty-state view, so tapping it reloads.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    public ContactDTO contact;
    private FontTextView txtTitle;
    private FontTextView txtSubTitle;
}
