/*
 * Shows the cost lines of a purchase report for one item and one contact, and lets rows be
 * re-rated. Start-up reads the contact, item, date range and type from the intent extras and takes
 * over any orders left in AppConfig.orders. With no orders, the details come from
 * PurchaseReport.getReportDetails; otherwise they come from Accounts.getReportDetails for the
 * joined order ids. Rows are installed through setAdapter. syncRate sends a row's new rate and
 * quantity to the server, and setRate writes them into the local row and redraws.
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
import com.dalvoza.android.adapter.more.purchase_report.PurchaseCostDateReportAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.network.PurchaseReport;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchaseCostDateReportActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private FontTextView txtTitle, txtSubTitle;

    private Strings strings = new Strings(this);

    @BindView(R.id.listItems)
    ListView listItems;

    /**
     * Replaced by setAdapter; positions in this list are the indexes syncRate and setRate use.
     */
    public List<ItemsDTO> items = new ArrayList<>();

    public List<OrderDTO> orders = new ArrayList<>();

    @BindView(R.id.viewNoHistory)
    View viewNoHistory;

    @BindView(R.id.viewLoading)
    View viewLoading;

    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    private PurchaseCostDateReportAdapter adapter;

    public ContactDTO contact;

    /**
     * Filled with getLong, which yields 0 when an extra is absent.
     */
    public Long start_date, end_date;

    public String type = null;

    public ItemsDTO itemsDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // Takes the shared order list and puts a new empty list in the static field, so this
        // screen keeps its own list and the shared field starts empty.
        orders = AppConfig.orders;
        AppConfig.orders = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Contact and item arrive as JSON strings and are decoded with Gson; getExtras is null
        // when the intent has no extras, so this screen depends on them being present.
        contact = new Gson().fromJson(extras.getString("contact"), ContactDTO.class);
        start_date = extras.getLong("start_date");
        end_date = extras.getLong("end_date");
        itemsDTO = new Gson().fromJson(extras.getString("item"), ItemsDTO.class);
        type = extras.getString("type");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        // Needs the decoded item to contain a nested item with a name; the subtitle uses the
        // contact's name.
        txtTitle.setText(StringUtility.caps(itemsDTO.getItem().getName()));
        txtSubTitle.setText(StringUtility.caps(contact.getName()));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        items = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        try {
            // With no orders the report is fetched by type alone; otherwise the selected order ids
            // are sent with it.
            if (orders.size() == 0) {
                PurchaseReport purchaseReport = new PurchaseReport();
                purchaseReport.getReportDetails(this, type);
            } else {
                // Builds a comma-separated id list: orders with ids 4 and 9 give "4,9," and the
                // substring cuts the trailing comma to "4,9". This branch runs only when orders is
                // non-empty, so the substring never gets an empty string.
                String ids = "";
                for (OrderDTO order : orders) {
                    ids += order.getId() + ",";
                }
                ids = ids.substring(0, ids.length() - 1);
                Accounts accounts = new Accounts();
                accounts.getReportDetails(this, ids, type);
            }
        } catch (Exception e) {
            // The exception message is shown in a dialog, and the screen also switches to the
            // offline view.
            CustomDialog.error(this, e.getMessage());
            showError();
        }
    }

    /**
     * Sends rate and quantity as a JSON object for the id of the row at position, and passes
     * position along. Failures are only printed, so the row keeps its old values.
     */
    public void syncRate(int position, double rate, double quantity) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rate", rate);
            obj.put("quantity", quantity);
            PurchaseReport purchaseReport = new PurchaseReport();
            purchaseReport.updateReportDetails(this, items.get(position).getId(), position, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the row at position in place and redraws; position must be a valid index into items.
     */
    public void setRate(int position, double rate, double quantity) {
        items.get(position).setRate(rate);
        items.get(position).setQuantity(quantity);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
    }

    /**
     * Replaces both the list and the adapter with the rows given.
     */
    public void setAdapter(List<ItemsDTO> items) {
        showData();
        this.items = items;
        adapter = new PurchaseCostDateReportAdapter(this, this.items);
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

    /**
     * Keeps listItems visible alongside the no-history view, unlike showError.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * Both retry handlers reuse the orders captured at start-up, so a retry picks the same source
     * as the first load.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }
}
