/*
 * Shows the items of a set of orders for one contact as a priced list, with a footer that adds
 * item amounts and extra charges into a total, and records or confirms an invoice from them.
 * populate takes the orders handed over in AppConfig.orders and reads the contact, supplier flag
 * and invoice id from the intent. It then builds the toolbar and footer and calls loadData to
 * request the details from Accounts. setAdapter stores the items and charges it is given and calls
 * showTotal, which setRate and setDiscount also rerun after changes. Footer rows open a report
 * with the charges shared through AppConfig.reportDetails, and the right button creates the
 * invoice through Invoices or leaves for the dashboard.
 */
package com.dalvoza.android.screen.accounts;

import android.content.Intent;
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
import com.dalvoza.android.adapter.accounts.CreateAccountInvoiceAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateAccountInvoiceActivity extends AppCompatActivity {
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

    private FontTextView txtTitle;
    private Strings strings = new Strings(this);
    /**
     * Chooses the record label on the button and the "purchase" rather than "sales" type sent by
     * createInvoice.
     */
    public boolean isSupplier = false;

    /**
     * Taken from AppConfig.orders in populate; their ids go into every rate update and into the
     * created invoice.
     */
    public List<OrderDTO> orders = new ArrayList<>();
    public List<ItemsDTO> items = new ArrayList<>();
    public List<ExtraChargeDTO> charges = new ArrayList<>();
    /**
     * Parsed by Gson from the "contact" extra; its id keys both requests and its name becomes the
     * toolbar title.
     */
    public ContactDTO contact;

    private CreateAccountInvoiceAdapter adapter;
    /**
     * Zero marks a new invoice. Any other value makes the button read as an update and makes done
     * return to the dashboard instead of creating anything.
     */
    private int invoiceId = 0;

    FontTextView txtDelivery, txtDeliveryTotal, txtDiscount, txtDiscountTotal, txtSubTotal, txtSub, txtFooterLabel,
            txtTotal, txtTotalValue, txtCgst, txtSgst, txtIgst, txtCgstValue, txtSgstValue, txtIgstValue;

    /**
     * Set by showTotal and read again by createInvoice, so the amount sent is whatever the last
     * showTotal computed; givenDiscount is changed only by setDiscount.
     */
    public double subTotal = 0, deliveryCharge = 0, sgst = 0, igst = 0, cgst = 0, discount = 0, givenDiscount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        populate();
    }

    private void populate() {
        // Binding has to come first, because btnRight, toolbar and listItems stay null until it
        // runs.
        ButterKnife.bind(this);
        btnRight.setVisibility(View.VISIBLE);

        // The orders are taken over and the shared slot gets a fresh empty list, so it no longer
        // holds these orders after this screen opens.
        orders = AppConfig.orders;
        AppConfig.orders = new ArrayList<>();
        // Bundle.getInt and getBoolean give 0 and false for missing keys, so a missing invoiceId
        // is treated as a new invoice and a missing flag as a customer.
        Bundle extras = getIntent().getExtras();
        isSupplier = extras.getBoolean("isSupplier");
        contact = new Gson().fromJson(extras.getString("contact"), ContactDTO.class);
        invoiceId = extras.getInt("invoiceId");

        // With invoiceId 0 and isSupplier true the button reads as record; with invoiceId 0 and
        // false it reads as the create confirmation; any other id shows the update label.
        if (invoiceId == 0) {
            if (isSupplier) {
                btnRight.setText(strings.record());
            } else {
                btnRight.setText(strings.create_invoice_confirm_button());
            }
        } else {
            btnRight.setText(strings.update_invoice_button());
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(contact.getName()));


        // The footer is added here, before any setAdapter call, because on older platform levels a
        // ListView takes footer views only before its adapter is set.
        addFooter();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Items start empty until setAdapter replaces them with the loaded list.
        items = new ArrayList<>();
        loadData();
    }

    /**
     * Only an exception thrown while the request is started lands here; it shows an error dialog
     * and the no-internet view. Both retry views call this method again.
     */
    private void loadData() {
        try {
            new Accounts().getInvoiceDetails(this, contact.getId(), orders);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
            showError();
        }
    }

    private void addFooter() {
        // Inflated with no parent and attached as a list footer, so it scrolls below the last
        // item.
        final View footer = getLayoutInflater().inflate(R.layout.footer_invoice, null);
        listItems.addFooterView(footer);

        txtFooterLabel = ButterKnife.findById(footer, R.id.txtFooterLabel);
        txtSub = ButterKnife.findById(footer, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(footer, R.id.txtSubTotal);
        txtDelivery = ButterKnife.findById(footer, R.id.txtDelivery);
        txtDeliveryTotal = ButterKnife.findById(footer, R.id.txtDeliveryTotal);
        txtCgst = ButterKnife.findById(footer, R.id.txtCgst);
        txtCgstValue = ButterKnife.findById(footer, R.id.txtCgstValue);
        txtSgst = ButterKnife.findById(footer, R.id.txtSgst);
        txtSgstValue = ButterKnife.findById(footer, R.id.txtSgstValue);
        txtIgst = ButterKnife.findById(footer, R.id.txtIgst);
        txtIgstValue = ButterKnife.findById(footer, R.id.txtIgstValue);
        txtTotal = ButterKnife.findById(footer, R.id.txtTotal);
        txtTotalValue = ButterKnife.findById(footer, R.id.txtTotalValue);
        txtDiscount = ButterKnife.findById(footer, R.id.txtDiscount);
        txtDiscountTotal = ButterKnife.findById(footer, R.id.txtDiscountTotal);

        txtDiscount.setText(strings.discount_invoice());
        txtFooterLabel.setText(strings.amount_details());
        txtSub.setText(strings.sub_total());

        txtSubTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtTotalValue.setTextColor(getResources().getColor(R.color.primary_label));
        // The charge rows are coloured as editable because tapping them opens a report, while the
        // sub total and total rows stay in the plain label colour.
        txtDeliveryTotal.setTextColor(getResources().getColor(R.color.blue_editable));
        txtDiscountTotal.setTextColor(getResources().getColor(R.color.blue_editable));
        txtCgstValue.setTextColor(getResources().getColor(R.color.blue_editable));
        txtIgstValue.setTextColor(getResources().getColor(R.color.blue_editable));
        txtSgstValue.setTextColor(getResources().getColor(R.color.blue_editable));

        txtDelivery.setText(strings.delivery_charge());
        txtCgst.setText(strings.cgst());
        txtSgst.setText(strings.sgst());
        txtIgst.setText(strings.igst());

        txtTotal.setText(strings.total_amount());

        // Each of the five charge rows opens the same report screen, with a different type label
        // and key.
        ButterKnife.findById(footer, R.id.rlDeliveryTotal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryCharge();
            }
        });

        ButterKnife.findById(footer, R.id.rlCgst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cgst();
            }
        });

        ButterKnife.findById(footer, R.id.rlSgst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgst();
            }
        });

        ButterKnife.findById(footer, R.id.rlIgst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                igst();
            }
        });

        ButterKnife.findById(footer, R.id.rlDiscount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discount();
            }
        });
    }

    /**
     * Builds a body such as {"rate":12.5,"order_ids":[4,9]} for orders 4 and 9 and sends it for
     * the item at position. The position travels with the request, matching the position argument
     * of setRate. Errors are only printed, and the local item is not changed here.
     */
    public void syncRate(int position, double rate) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONArray orderIds = new JSONArray();
            for (OrderDTO orderDTO : this.orders) {
                orderIds.put(orderDTO.getId());
            }
            object.put("rate", rate);
            object.put("order_ids", orderIds);
            new Accounts().updateRate(this, items.get(position).getItem().getId(), position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs setAdapter to have run, since it reads items by position and refreshes the adapter
     * before the totals are recomputed.
     */
    public void setRate(int position, double rate) {
        items.get(position).setRate(rate);
        adapter.notifyDataSetChanged();
        listItems.requestLayout();
        showTotal();
    }

    /**
     * The amount replaces any earlier one and is added to the charge discounts in showTotal.
     */
    public void setDiscount(double amount) {
        givenDiscount = amount;
        showTotal();
    }

    /**
     * Always rebuilt from scratch from items and charges, the discount from the one given to
     * setDiscount, so repeated calls never add up twice.
     */
    private void showTotal() {
        subTotal = 0;
        cgst = 0;
        sgst = 0;
        igst = 0;
        deliveryCharge = 0;
        discount = givenDiscount;

        // Each item adds quantity times rate, for example 3 × 2.5 = 7.5.
        for (ItemsDTO item : items) {
            double amount = item.getQuantity() * item.getRate();
            subTotal = subTotal + amount;
        }

        for (ExtraChargeDTO extraChargeDTO : charges) {
            cgst = cgst + extraChargeDTO.getCgst();
            sgst = sgst + extraChargeDTO.getSgst();
            igst = igst + extraChargeDTO.getIgst();
            discount = discount + extraChargeDTO.getDiscount();
            deliveryCharge = deliveryCharge + extraChargeDTO.getDelivery_charge();
        }

        // Each figure is rounded on its own before display, and the total is rounded again after
        // combining. For example, sub total 100, CGST 9, SGST 9, IGST 0, delivery 20 and discount
        // 5 give 100 + 9 + 9 + 0 + 20 − 5 = 133.
        discount = AppConfig.round(discount);

        subTotal = AppConfig.round(subTotal);
        cgst = AppConfig.round(cgst);
        sgst = AppConfig.round(sgst);
        igst = AppConfig.round(igst);
        deliveryCharge = AppConfig.round(deliveryCharge);

        // Values are shown as the currency label, a space and the double's text, so a whole amount
        // shows as 133.0.
        txtDiscountTotal.setText(strings.Rs() + " " + discount);

        txtSubTotal.setText(strings.Rs() + " " + subTotal);
        txtCgstValue.setText(strings.Rs() + " " + cgst);
        txtSgstValue.setText(strings.Rs() + " " + sgst);
        txtIgstValue.setText(strings.Rs() + " " + igst);
        txtDeliveryTotal.setText(strings.Rs() + " " + deliveryCharge);
        txtTotalValue.setText(strings.Rs() + " " + AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
    }

    /**
     * The report screen reads AppConfig.reportDetails, which now refers to this activity's own
     * charges list. All five report launchers send the same start_date and end_date and differ
     * only in type and key.
     */
    private void discount() {
        AppConfig.reportDetails = charges;

        Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("start_date", 2131626185L);
        bundle.putLong("end_date", 2131624235L);

        bundle.putString("contact", new Gson().toJson(contact));
        bundle.putString("type", strings.discount());
        bundle.putString("key", "discount");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same report launch as discount, keyed on "delivery_charge".
     */
    private void deliveryCharge() {
        AppConfig.reportDetails = charges;

        Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("start_date", 2131626185L);
        bundle.putLong("end_date", 2131624235L);

        bundle.putString("contact", new Gson().toJson(contact));
        bundle.putString("type", strings.delivery_charge());
        bundle.putString("key", "delivery_charge");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same report launch as discount, keyed on "igst".
     */
    private void igst() {
        AppConfig.reportDetails = charges;

        Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("start_date", 2131626185L);
        bundle.putLong("end_date", 2131624235L);

        bundle.putString("contact", new Gson().toJson(contact));
        bundle.putString("type", strings.igst());
        bundle.putString("key", "igst");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same report launch as discount, keyed on "cgst".
     */
    private void cgst() {
        AppConfig.reportDetails = charges;

        Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("start_date", 2131626185L);
        bundle.putLong("end_date", 2131624235L);

        bundle.putString("contact", new Gson().toJson(contact));
        bundle.putString("type", strings.cgst());
        bundle.putString("key", "cgst");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same report launch as discount, keyed on "sgst".
     */
    private void sgst() {
        AppConfig.reportDetails = charges;

        Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("start_date", 2131626185L);
        bundle.putLong("end_date", 2131624235L);

        bundle.putString("contact", new Gson().toJson(contact));
        bundle.putString("type", strings.sgst());
        bundle.putString("key", "sgst");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The new adapter wraps this.items itself, so later setRate changes to these items appear
     * after notifyDataSetChanged. showData runs first so the list is visible before it is filled.
     */
    public void setAdapter(List<ItemsDTO> items, List<ExtraChargeDTO> charges) {
        showData();
        this.items = items;
        this.charges = charges;
        adapter = new CreateAccountInvoiceAdapter(this, this.items);
        listItems.setAdapter(adapter);

        showTotal();
    }

    /**
     * The four show methods each leave exactly one of loading, no-history, list and no-internet
     * visible and hide the other three.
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
     * Tapping the empty view or the no-internet view retries the same request.
     */
    @OnClick(R.id.viewNoHistory)
    void noHistory() {
        loadData();
    }

    @OnClick(R.id.viewNoInternet)
    void noInternet() {
        loadData();
    }


    /**
     * New customer invoices ask for confirmation, and new supplier invoices ask for an invoice
     * number. An existing invoice only returns to the dashboard.
     */
    @OnClick(R.id.btnRight)
    void done() {
        if (invoiceId == 0) {
            if (!isSupplier) {
                final CustomDialog dialog = new CustomDialog(this);
                dialog.setNegativeMessage(strings.cancel());
                dialog.setTitle(strings.create_invoice());
                dialog.setMessage(strings.create_invoice_message());
                dialog.setPositiveMessage(strings.create_invoice_dialog_button());
                dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                    @Override
                    public void customDialogClickListener(boolean ok) {
                        // A customer invoice is always created with an empty invoice number.
                        createInvoice("");
                    }
                });
                dialog.show();
            } else {
                final CustomInputDialog customDialog = new CustomInputDialog(this);
                customDialog.setNegativeMessage(strings.skip());
                customDialog.setPositiveMessage(strings.ok());
                customDialog.setMessage(strings.invoice_number_title());

                customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                    @Override
                    public void customDialogClickListener(boolean ok) {
                        // The text typed in the dialog becomes the invoice_id sent to the server.
                        createInvoice(customDialog.getText());
                    }
                });
                // Skip records the invoice without a number.
                customDialog.setNegativeCustomDialogClickListener(new CustomDialogSelectListener() {
                    @Override
                    public void customDialogClickListener(boolean ok) {
                        createInvoice("");
                    }
                });
                customDialog.show();
            }
        } else {
            // The new-task and clear-task flags start the dashboard as the only activity in a
            // fresh task, which removes this screen and the ones beneath it.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Sends contact_id, the total from the same formula as showTotal, the order ids, "purchase" or
     * "sales" as the type, and the given number as invoice_id. Any exception while building or
     * sending the request is shown in an error dialog.
     */
    private void createInvoice(String invoiceNumber) {
        try {
            JSONObject object = new JSONObject();
            object.put("contact_id", contact.getId());
            object.put("amount", AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
            JSONArray orderIds = new JSONArray();
            for (OrderDTO orderDTO : this.orders) {
                orderIds.put(orderDTO.getId());
            }
            object.put("order_ids", orderIds);

            if (isSupplier) {
                object.put("type", "purchase");
            } else {
                object.put("type", "sales");
            }

            object.put("invoice_id", invoiceNumber);
            new Invoices().create(this, object);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // AppConfig.filtered is consumed once: it is cleared, AppConfig.invoices is set, and the
        // items are emptied and loaded again.
        if (AppConfig.filtered) {
            AppConfig.filtered = false;
            AppConfig.invoices = true;
            items = new ArrayList<>();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }
}
