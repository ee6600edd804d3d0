/*
 * Shows the transactions of one expense account, which arrives as Gson JSON in the "item" extra.
 * The account title becomes the toolbar title and is the key passed to
 * Accounts.getExpensesDetails, which is given this activity. The public setAdapter and show
 * methods install the loaded list and switch which of the four content views is visible. The
 * menu's add action opens AddExpensesActivity with the account, and onResume reloads when
 * AppConfig.TRANSACTIONS has been set.
 */
package com.dalvoza.android.screen.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.accounts.ExpensesDetailsAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.ExpensesDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class ExpensesDetailsActivity extends AppCompatActivity {

    public List<TransactionDTO> items;

    private ExpensesDetailsAdapter adapter;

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

    public ExpensesDTO account;
    /**
     * Read from the "start_date" and "end_date" extras; getLong gives 0 when an extra is missing.
     */
    public long start_date = 0;
    public long end_date = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        populate();
    }

    private void populate () {

        ButterKnife.bind(this);

        // The no-data view's image is set here, so showNoData shows this picture.
        ImageView imageView = ButterKnife.findById(viewNoHistory, R.id.imgNoData);
        imageView.setImageResource(R.drawable.no_rates_fluctutation);
        imageView.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        account = new Gson().fromJson(extras.getString("item"), ExpensesDTO.class);
        start_date = extras.getLong("start_date");
        end_date = extras.getLong("end_date");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The displayed title goes through StringUtility.caps, while the raw title is what
        // loadData sends.
        txtTitle.setText(StringUtility.caps(account.getTitle()));

        View footerView = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);

        loadData();
    }

    /**
     * A synchronous failure shows both an error dialog with the exception message and the
     * no-internet view.
     */
    public void loadData () {
        try {
            new Accounts().getExpensesDetails(this, account.getTitle());

        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
            showError();
        }
    }

    /**
     * The list view is shown before the items are set, and there is no empty check, so an empty
     * result shows an empty list instead of the no-data view.
     */
    public void setAdapter(List<TransactionDTO> items) {
        showData();

        this.items = items;

        adapter = new ExpensesDetailsAdapter(this, items);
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


    @Override
    protected void onResume() {
        super.onResume();

        if (AppConfig.TRANSACTIONS) {
            // Cleared before reloading so the reload runs once per time the flag is set.
            AppConfig.TRANSACTIONS = false;

            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action1 starts the add screen; every item still falls through to the superclass
        // handler.
        if (item.getItemId() == R.id.action1) {

            Gson gson = new Gson();
            Intent intent = new Intent(this, AddExpensesActivity.class);
            Bundle extras = new Bundle();
            extras.putString("account", gson.toJson(account));
            // A default-constructed TransactionDTO is sent as the "transaction" extra, alongside
            // the account.
            extras.putString("transaction", gson.toJson(new TransactionDTO()));
            intent.putExtras(extras);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
