/*
 * Shows one invoice for a contact. It reads the account and transaction passed as JSON extras and
 * requests the invoice's line items and extra charges. It then lists the items with an amounts
 * footer and lets the user email the invoice or open it for editing. populate runs once from
 * onCreate: it binds views, builds the footer and starts loadData, and setAdapter later takes the
 * fetched items and charges and calls showTotal to fill the footer. The four show methods switch
 * between the loading, list, empty and error views, and tapping the empty or error view retries
 * the load.
 */
package com.dalvoza.android.screen.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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
import com.dalvoza.android.adapter.accounts.AccountInvoiceDetailsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The public total fields hold whatever showTotal last computed; every call resets them and
 * rebuilds them from items and charges.
 */
public class AccountInvoiceDetailsActivity extends AppCompatActivity {
    public ContactDTO contact;
    public boolean isSupplier = false;
    /**
     * Each OrderDTO here has only its id set, taken from the transaction's order id list in
     * populate.
     */
    public List<OrderDTO> orders = new ArrayList<>();
    public List<ItemsDTO> items = new ArrayList<>();
    public List<ExtraChargeDTO> charges = new ArrayList<>();
    public double subTotal = 0;
    public double deliveryCharge = 0;
    public double sgst = 0;
    public double igst = 0;
    public double cgst = 0;
    public double discount = 0;
    /**
     * Built from this activity when the field is initialised, and supplies every label and
     * currency prefix used here.
     */
    private Strings strings = new Strings(this);
    private AccountInvoiceDetailsAdapter adapter;
    private FontTextView txtTitle;
    FontTextView txtSub, txtSubTotal,
            txtDelivery, txtDeliveryTotal,
            txtCgst, txtCgstValue, txtSgst, txtSgstValue,
            txtIgst, txtIgstValue,
            txtTotal, txtTotalValue, txtDiscount, txtDiscountTotal, txtFooterLabel;
    /**
     * Transaction id, zero until populate reads it; the email request and the edit screen both use
     * it.
     */
    private int invoiceId = 0;

    /**
     * Opens an input dialog prefilled with the current user's email from AppConfig. When the
     * dialog reports a click, the typed text is wrapped as {"email": text} and sent with invoiceId
     * through Invoices.sendEmail. Any exception from building the JSON or starting the request is
     * shown in an error dialog rather than thrown.
     */
    @OnClick(R.id.btnRight)
    void edit() {
        final CustomInputDialog dialog = new CustomInputDialog(this);
        dialog.setMessage(strings.email());
        dialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        dialog.setHint(strings.email());
        dialog.setText(AppConfig.getUserDTO(this).getEmail());
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(
                new CustomDialogSelectListener() {
                    @Override
                    public void customDialogClickListener(boolean isPositive) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("email", dialog.getText());
                            new Invoices().sendEmail(AccountInvoiceDetailsActivity.this, invoiceId, object);
                        } catch (Exception e) {
                            CustomDialog.error(AccountInvoiceDetailsActivity.this, e.getMessage());
                        }
                    }
                }
        );
        dialog.show();
    }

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before populate, because populate binds views that ButterKnife
        // finds in it.
        setContentView(R.layout.activity_listview);
        populate();
    }

    private void populate() {
        // Binding comes first, since every later step uses bound fields such as btnRight, toolbar
        // and listItems. The intent must carry "isSupplier", "account" and "transaction" extras;
        // if any is missing, a later dereference throws.
        ButterKnife.bind(this);
        isSupplier = getIntent().getExtras().getBoolean("isSupplier");
        btnRight.setText(strings.email_invoice());
        btnRight.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Only the contact part of the account JSON is kept. Its id drives the details request and
        // its name becomes the toolbar title.
        this.contact = new Gson().fromJson(bundle.getString("account"), AccountDTO.class).getContact();

        TransactionDTO dto = new Gson().fromJson(bundle.getString("transaction"), TransactionDTO.class);

        invoiceId = dto.getId();

        orders = new ArrayList<>();
        // Example: order ids [12, 15] give two OrderDTO objects, with setId(12) and setId(15) as
        // their only setup.
        for (int id : dto.getOrder_ids()) {
            OrderDTO orderDTO = new OrderDTO();
            orderDTO.setId(id);
            orders.add(orderDTO);
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(contact.getName()));
        // The footer goes on before any adapter is set on listItems, and its text views are looked
        // up once so showTotal can write into them.
        addFooter();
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

    /**
     * Starts the invoice details request for the contact and order ids. Only exceptions thrown by
     * the call itself are caught here; they are logged, shown in a dialog and lead to the
     * no-internet view. The two retry taps also come through here.
     */
    private void loadData() {
        try {
            new Accounts().viewInvoiceDetails(this, contact.getId(), orders);
        } catch (Exception e) {
            e.printStackTrace();
            CustomDialog.error(AccountInvoiceDetailsActivity.this, e.getMessage());
            showError();
        }
    }

    /**
     * Inflates footer_invoice with no parent and adds it to the list. It keeps references to the
     * label and value views, sets the fixed labels and gives every value view the primary_label
     * colour. The values stay empty until showTotal runs.
     */
    private void addFooter() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_invoice, null);
        listItems.addFooterView(footerView);

        txtFooterLabel = ButterKnife.findById(footerView, R.id.txtFooterLabel);
        txtSub = ButterKnife.findById(footerView, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(footerView, R.id.txtSubTotal);
        txtDelivery = ButterKnife.findById(footerView, R.id.txtDelivery);
        txtDeliveryTotal = ButterKnife.findById(footerView, R.id.txtDeliveryTotal);
        txtCgst = ButterKnife.findById(footerView, R.id.txtCgst);
        txtCgstValue = ButterKnife.findById(footerView, R.id.txtCgstValue);
        txtSgst = ButterKnife.findById(footerView, R.id.txtSgst);
        txtSgstValue = ButterKnife.findById(footerView, R.id.txtSgstValue);
        txtIgst = ButterKnife.findById(footerView, R.id.txtIgst);
        txtIgstValue = ButterKnife.findById(footerView, R.id.txtIgstValue);
        txtTotal = ButterKnife.findById(footerView, R.id.txtTotal);
        txtTotalValue = ButterKnife.findById(footerView, R.id.txtTotalValue);
        txtDiscount = ButterKnife.findById(footerView, R.id.txtDiscount);
        txtDiscountTotal = ButterKnife.findById(footerView, R.id.txtDiscountTotal);


        txtDiscount.setText(strings.discount());
        txtFooterLabel.setText(strings.amount_details());
        txtSub.setText(strings.sub_total());

        txtSubTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtTotalValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtDeliveryTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtDiscountTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtCgstValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtIgstValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtSgstValue.setTextColor(getResources().getColor(R.color.primary_label));

        txtDelivery.setText(strings.delivery_charge());
        txtCgst.setText(strings.cgst());
        txtSgst.setText(strings.sgst());
        txtIgst.setText(strings.igst());
        txtTotal.setText(strings.total_amount());
    }

    /**
     * Stores the value, then calls showTotal, which recomputes discount from the charges list
     * before displaying it.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
        showTotal();
    }


    /**
     * Rebuilds every total from scratch. subTotal sums quantity times rate over items; the tax,
     * discount and delivery totals are summed over charges; each is passed through AppConfig.round
     * before display. Example: one item of quantity 2 at rate 50 and one charge with cgst 9, sgst
     * 9, igst 0, delivery 20 and discount 10 give 100 + 9 + 9 + 0 + 20 - 10 = 128 before rounding.
     */
    private void showTotal() {
        subTotal = 0;
        cgst = 0;
        sgst = 0;
        igst = 0;
        deliveryCharge = 0;
        discount = 0;

        // An empty items list leaves subTotal at zero; a null list throws here.
        for (ItemsDTO dto : items) {
            subTotal += dto.getQuantity() * dto.getRate();
        }

        for (ExtraChargeDTO dto : charges) {
            cgst = cgst + dto.getCgst();
            sgst = sgst + dto.getSgst();
            igst = igst + dto.getIgst();
            discount = discount + dto.getDiscount();
            deliveryCharge = deliveryCharge + dto.getDelivery_charge();
        }

        discount = AppConfig.round(discount);
        subTotal = AppConfig.round(subTotal);
        cgst = AppConfig.round(cgst);
        sgst = AppConfig.round(sgst);
        igst = AppConfig.round(igst);
        deliveryCharge = AppConfig.round(deliveryCharge);

        txtDiscountTotal.setText(strings.Rs() + " " + discount);
        txtSubTotal.setText(strings.Rs() + " " + subTotal);
        txtCgstValue.setText(strings.Rs() + " " + cgst);
        txtSgstValue.setText(strings.Rs() + " " + sgst);
        txtIgstValue.setText(strings.Rs() + " " + igst);
        txtDeliveryTotal.setText(strings.Rs() + " " + deliveryCharge);
        // The total is built from the rounded figures shown above it, then rounded once more.
        txtTotalValue.setText(strings.Rs() + " " + AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
    }

    /**
     * Switches to the list view and replaces items and charges with the given lists. It then
     * builds a new adapter over the items and refreshes the footer totals. An empty items list
     * still shows the list, not the no-history view.
     */
    public void setAdapter(List<ItemsDTO> items, List<ExtraChargeDTO> charges) {
        showData();
        this.items = items;
        this.charges = charges;
        adapter = new AccountInvoiceDetailsAdapter(this, this.items);
        listItems.setAdapter(adapter);
        showTotal();
    }

    /**
     * Each show method makes exactly one of the loading, no-history, list and no-internet views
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
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the error view retries by calling loadData again.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_one_action, menu);
        // The single menu action is titled with the edit-invoice string.
        menu.findItem(R.id.action1).setTitle(strings.edit_invoice_menu_button());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action1) {
            AppConfig.orders = orders;
            Intent intent = new Intent(this, CreateInvoiceOrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSupplier", isSupplier);
            bundle.putInt("invoiceId", invoiceId);
            bundle.putString("contact", new Gson().toJson(contact));
            intent.putExtras(bundle);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
