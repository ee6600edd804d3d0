/*
 * Reads the supplier and range from the intent, shows one of four states (loading, list, empty, no
 * internet) and sends each server call through a new PurchaseReport given this activity. The
 * public setAdapter, setRate and openPayU take the results back. items, charges and total are
 * shared state: setAdapter and setRate change the lists and both end in showTotal, which
 * recomputes total; done and the footer read it.
 */
package com.dalvoza.android.screen.payments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.purchase_report.PurchaseCostReportAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.PurchaseReport;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.PayUHashDTO;
import com.dalvoza.android.screen.PayUMoneyActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Purchase cost report of one supplier (the "contact" extra) for a date range ("start_date",
 * "end_date", seconds): the items bought with their rates, and the total with the extra charges.
 * A rate tap updates it over the whole range; a row tap opens its deliveries; the button pays the
 * total online; the menu e-mails the report.
 */
public class PurchaseCostReportActivity extends AppCompatActivity {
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
    @BindView(R.id.btnRight)
    FontButton btnRight;

    private Strings strings = new Strings(this);
    /**
     * contact and the two dates are set once in populate and reused by every request this screen
     * sends.
     */
    public ContactDTO contact;
    public long start_date, end_date;
    private List<ItemsDTO> items = new ArrayList<>();
    private List<ExtraChargeDTO> charges = new ArrayList<>();
    private PurchaseCostReportAdapter adapter;
    private FontTextView txtSubTotal;
    /**
     * total stays 0 until the first showTotal, so the pay button does nothing before the report
     * has loaded.
     */
    private double total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Every later request reads contact.getId(), so the "contact" extra must be present; with
        // it missing Gson returns null and the title line throws.
        contact = new Gson().fromJson(bundle.getString("contact"), ContactDTO.class);
        // Bundle.getLong gives 0 for a missing key, so an absent date is sent as 0.
        start_date = bundle.getLong("start_date");
        end_date = bundle.getLong("end_date");

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(strings.pay_online());

        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        txtTitle.setText(StringUtility.caps(contact.getName()));
        txtSubTitle.setText(StringUtility.getDateString(start_date) + " to " + StringUtility.getDateString(end_date));

        View footer = getLayoutInflater().inflate(R.layout.footer_order, null);
        // The footer is added before any adapter is set, which older Android versions require;
        // txtSubTotal is kept in a field for showTotal.
        listItems.addFooterView(footer);
        FontTextView txtSub = ButterKnife.findById(footer, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(footer, R.id.txtSubTotal);
        txtSub.setText(strings.total_amount());
        txtSubTotal.setTextColor(getResources().getColor(R.color.primary_label));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadData();
    }

    private void loadData() {
        try {
            // Only errors raised while the request is built land here; they show the message and
            // the no-internet view, whose tap retries.
            new PurchaseReport().getReport(this, contact.getId(), start_date, end_date);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
            showError();
        }
    }

    /**
     * Each item's tag is its index in the server's list, which is also its index here.
     */
    public void setAdapter(List<ItemsDTO> items, List<ExtraChargeDTO> extraCharges) {
        this.items = items;
        this.charges = extraCharges;
        // The adapter is given the same list object, so setRate's change to an item shows after
        // notifyDataSetChanged without building a new adapter.
        adapter = new PurchaseCostReportAdapter(this, this.items);
        listItems.setAdapter(adapter);
        showTotal();
    }

    /**
     * Sends the new rate of one item for the whole date range; setRate applies it once the server
     * has accepted it.
     */
    public void syncRate(int tag, double rate) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rate", rate);
            jsonObject.put("start_date", start_date);
            jsonObject.put("end_date", end_date);
            // The id sent is that of the catalog item wrapped in the row, not the row's own id. A
            // failure while building only prints the stack trace, and the shown rate stays as it
            // was.
            new PurchaseReport().updateRate(this, items.get(tag).getItem().getId(), tag, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRate(int position, double rate) {
        // position is the tag passed to syncRate, so it indexes the same items list.
        items.get(position).setRate(rate);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        showTotal();
    }

    /**
     * Total = sum of quantity x rate, plus delivery charges and taxes, less discounts, as on the
     * invoice screens.
     */
    private void showTotal() {
        // Example: items 2 × 50 and 3 × 10 give subTotal 130; one charge with delivery 20, cgst 5,
        // sgst 5, igst 0 and discount 10 adds 20, so total is AppConfig.round(150).
        double subTotal = 0, extra = 0;
        for (ItemsDTO dto : items) {
            subTotal = subTotal + dto.getQuantity() * dto.getRate();
        }
        for (ExtraChargeDTO dto : charges) {
            extra = extra + dto.getDelivery_charge() + dto.getCgst() + dto.getSgst() + dto.getIgst() - dto.getDiscount();
        }
        total = AppConfig.round(subTotal + extra);
        txtSubTotal.setText(strings.Rs() + " " + total);
    }

    /**
     * Asks the server for the payment parameters of the total; the answer comes back to openPayU.
     * A zero total sends nothing.
     */
    @OnClick(R.id.btnRight)
    void done() {
        // Only an exact zero stops here; a negative total, from discounts above the rest, is still
        // sent.
        if (total == 0) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("amount", total);
            new PurchaseReport().generateHash(this, contact.getId(), jsonObject);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_one_action, menu);
        // The menu has one action, titled e-mail, which onOptionsItemSelected handles.
        menu.findItem(R.id.action1).setTitle(strings.email());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Asks for the address (the user's own to begin with) and has the server e-mail the report of
     * this supplier and date range there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action1) {
            final CustomInputDialog dialog = new CustomInputDialog(this);
            dialog.setMessage(strings.email());
            dialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            dialog.setHint(strings.email());
            dialog.setText(AppConfig.getUserDTO(this).getEmail());
            dialog.setNegativeMessage(strings.cancel());
            dialog.setPositiveMessage(strings.ok());
            dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean isOK) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The typed address is trimmed before sending; the supplier and both dates
                        // come from this screen's fields.
                        jsonObject.put("email", dialog.getText().trim());
                        jsonObject.put("contact_id", contact.getId());
                        jsonObject.put("start_date", start_date);
                        jsonObject.put("end_date", end_date);
                        new PurchaseReport().sendEmail(PurchaseCostReportActivity.this, jsonObject);
                    } catch (Exception e) {
                        CustomDialog.error(PurchaseCostReportActivity.this, e.getMessage());
                    }
                }
            });
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    public void openPayU(PayUHashDTO dto) {
        Intent intent = new Intent(this, PayUMoneyActivity.class);
        Bundle params = new Bundle();
        // The payment parameters travel as one JSON string under the key "item".
        params.putString("item", new Gson().toJson(dto));
        intent.putExtras(params);
        startActivity(intent);
    }

    /**
     * Each of the four show methods makes exactly one of the list, loading, empty and no-internet
     * views visible and hides the other three.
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
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the no-internet view runs the same load again.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A rate or quantity changed on the deliveries screen changes this report too.
        if (AppConfig.filtered) {
            // The flag is cleared before reloading, so a later resume without a new change does
            // not reload again.
            AppConfig.filtered = false;
            loadData();
        }
    }
}
