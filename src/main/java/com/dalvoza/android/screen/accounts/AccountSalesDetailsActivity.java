/*
 * Shows one account's transactions, with a balance line under the title and an options menu that
 * opens the payment, invoice, discount, ledger and order-history screens. onCreate sets the
 * layout, and populate binds the views, reads the account JSON and the supplier flag from the
 * intent extras, fills the toolbar and calls loadData, which passes this activity to
 * Accounts.getSalesAccountTransactions. setAdapter and the show* methods are public; each show*
 * method leaves exactly one of four panels visible: loading, empty, list or no-internet. The
 * account and isSupplier fields are read again when menu actions build the extras for the next
 * screen.
 */
package com.dalvoza.android.screen.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.accounts.AccountSalesDetailsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.screen.payments.PurchaseCostParamsActivity;
import com.dalvoza.android.screen.sales.SalesOrderHistoryActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class AccountSalesDetailsActivity extends AppCompatActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;
    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.txtTitle)
    FontTextView txtTitle;
    @BindView(R.id.txtSubTitle)
    FontTextView txtSubTitle;
    /**
     * Set from the "account" extra in populate; its contact supplies the title, the id for
     * loading, and the JSON passed on by the invoice, ledger and order-history actions.
     */
    public AccountDTO account;
    public List<TransactionDTO> items;
    private AccountSalesDetailsAdapter adapter;
    /**
     * Chooses the payables or receivables label, the invoice menu title, which payment screen
     * action1 opens, and the "purchase" or "sales" type sent to the ledger and order-history
     * screens.
     */
    public boolean isSupplier = false;
    /**
     * Supplies the localized labels used for the balance line and the menu titles.
     */
    Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_double_toolbar);
        populate();
    }

    private void populate()
    {
        // The view fields stay null until this bind runs, so it must come before any toolbar or
        // text access below.
        ButterKnife.bind(this);
        // populate expects the extras to be present and the JSON to hold a contact, because
        // getContact() is called on the result further down.
        account = new Gson().fromJson(getIntent().getExtras().getString("account"), AccountDTO.class);
        isSupplier = getIntent().getExtras().getBoolean("isSupplier");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        txtTitle.setText(StringUtility.caps(account.getContact().getName()));
        // showBalance reads isSupplier, so the flag has to be read from the extras first, as it is
        // above.
        showBalance(account.getNet_amount());

        // Adds a blank footer row at the end of the list; this happens before setAdapter, which
        // older Android versions require for footers.
        View footerview = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerview);

        loadData();
    }

    /**
     * Zero and negative amounts count as money owed and get the payables label for suppliers or
     * the receivables label otherwise; positive amounts get the advance label. The absolute value
     * is printed as a double, so -250 for a buyer gives the receivables label, " : ", the currency
     * label, then " 250.0". Exactly 0 takes the owed branch and shows 0.0.
     */
    public void showBalance(double net_amount)
    {
        if (net_amount <= 0.0)
        {
            if (isSupplier)
                txtSubTitle.setText(strings.payables() + " : " + strings.Rs() + " " + Math.abs(net_amount));
            else
                txtSubTitle.setText(strings.receivables() + " : " + strings.Rs() + " " + Math.abs(net_amount));
        }
        else
            txtSubTitle.setText(strings.advance() + " : " + strings.Rs() + " " + Math.abs(net_amount));
    }
    /**
     * Does not call showLoading itself. Only an exception thrown during the call lands in the
     * catch, which shows the message in a dialog and then switches to the no-internet panel.
     */
    public void loadData()
    {
        try
        {
            new Accounts().getSalesAccountTransactions(this, account.getContact().getId(), isSupplier);
        }

        catch (Exception e)
        {
            CustomDialog.error(this, e.getMessage());
            showError();
        }
    }

    /**
     * Switches to the list panel and builds a new adapter on each call. An empty list still shows
     * the list panel, with only the footer, because showNoData is not called here.
     */
    public void setAdapter(List<TransactionDTO> list)
    {
        showData();
        items = list;
        adapter = new AccountSalesDetailsAdapter(this, items);
        listItems.setAdapter(adapter);
    }

    public void showData()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showError()
    {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    public void showLoading()
    {
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void showNoData()
    {
        viewNoHistory.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The static flag is cleared before reloading, so each time it is set causes one reload.
        // On the first resume after onCreate a set flag leads to a second load.
        if(AppConfig.TRANSACTIONS)
        {
            AppConfig.TRANSACTIONS = false;
            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // action1 through action5 stand for payment, invoice, discount, ledger and order history.
        // The menu titles come from strings, and only the invoice title depends on isSupplier.
        getMenuInflater().inflate(R.menu.menu_five_action, menu);
        MenuItem payment = menu.findItem(R.id.action1);
        MenuItem invoice = menu.findItem(R.id.action2);
        MenuItem discount = menu.findItem(R.id.action3);
        MenuItem ledger = menu.findItem(R.id.action4);
        MenuItem order = menu.findItem(R.id.action5);

        payment.setTitle(strings.add_payment_menu_button());

        if(isSupplier)
        {
            invoice.setTitle(strings.record_invoice_menu_button());
        }

        else
        {
            invoice.setTitle(strings.create_invoice_menu_button());
        }
        discount.setTitle(strings.add_discount_menu_button());
        ledger.setTitle(strings.share_ledger_menu_button());
        order.setTitle(strings.order_history_menu_button());

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // This runs each time the menu is prepared, so the current template decides visibility.
        // The discount item follows the payment switch, and the ledger and order-history items are
        // always shown.
        TemplateDTO template = AppConfig.getTemplateDTO(this);

        menu.findItem(R.id.action1).setVisible(template.isPayment());
        menu.findItem(R.id.action2).setVisible(template.isInvoice());
        menu.findItem(R.id.action3).setVisible(template.isPayment());
        menu.findItem(R.id.action4).setVisible(true);
        menu.findItem(R.id.action5).setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Suppliers go to AddBuyerPaymentActivity and everyone else to AddPaymentActivity. Both
        // get is_discount false, the account JSON, and the JSON of a new empty TransactionDTO.
        if(item.getItemId() == R.id.action1)
        {
            if(isSupplier)
            {
                Gson gson = new Gson();
                Intent intent = new Intent(this, AddBuyerPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_discount", false);
                bundle.putBoolean("isSupplier", isSupplier);
                bundle.putString("account", gson.toJson(account));
                bundle.putString("transaction", gson.toJson(new TransactionDTO()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            else
            {
                Gson gson = new Gson();
                Intent intent = new Intent(this, AddPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_discount", false);
                bundle.putBoolean("isSupplier", isSupplier);
                bundle.putString("account", gson.toJson(account));
                bundle.putString("transaction", gson.toJson(new TransactionDTO()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        else if(item.getItemId() == R.id.action2)
        {
            Intent intent = new Intent(this, CreateInvoiceOrdersActivity.class);
            Bundle bundle = new Bundle();
            // An invoiceId of 0 is passed together with the contact JSON rather than the whole
            // account.
            bundle.putInt("invoiceId", 0);
            bundle.putBoolean("isSupplier", isSupplier);
            bundle.putString("contact", new Gson().toJson(account.getContact()));

            intent.putExtras(bundle);
            startActivity(intent);
        }

        // The item ids are distinct, so this new if chain still runs at most one branch. The
        // discount action always opens AddPaymentActivity with is_discount true, whatever
        // isSupplier is.
        if(item.getItemId() == R.id.action3)
        {
            Gson gson = new Gson();
            Intent intent = new Intent(this, AddPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_discount", true);
            bundle.putBoolean("isSupplier", isSupplier);
            bundle.putString("account", gson.toJson(account));
            bundle.putString("transaction", gson.toJson(new TransactionDTO()));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        else if(item.getItemId() == R.id.action4)
        {
            // The ledger screen gets the contact JSON, and its type is "purchase" for suppliers
            // and "sales" otherwise; the order-history branch below sends the same pair.
            Intent intent = new Intent(this, PurchaseCostParamsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("contact", new Gson().toJson(account.getContact()));

            if(isSupplier)
            {
                bundle.putString("type", "purchase");
            }

            else
            {
                bundle.putString("type", "sales");
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }

        else if(item.getItemId() == R.id.action5)
        {
            Intent intent = new Intent(this, SalesOrderHistoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("contact", new Gson().toJson(account.getContact()));

            if(isSupplier)
            {
                bundle.putString("type", "purchase");
            }

            else
            {
                bundle.putString("type", "sales");
            }

            intent.putExtras(bundle);
            startActivity(intent);
        }

        // Returns the superclass result even when one of the branches above has already started an
        // activity.
        return super.onOptionsItemSelected(item);
    }
}
