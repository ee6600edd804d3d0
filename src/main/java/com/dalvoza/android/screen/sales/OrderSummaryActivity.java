/*
 * Shows a summary of orders for one date taken from the intent, and lets the user share a link as
 * plain text. populate reads the long "date" extra, shows it as the toolbar title, hides btnRight,
 * and calls loadData, which passes the activity and the date to Sales.getOrderSummary. setAdapter
 * puts the returned summaries into an OrderSummaryActivityAdapter, and the show methods switch
 * between the loading, empty, offline and list views. A tap on the empty or offline view repeats
 * the request. The share menu sends the public link field.
 */
package com.dalvoza.android.screen.sales;

import android.content.Intent;
import android.os.Bundle;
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

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.OrderSummaryActivityAdapter;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.OrderSummaryDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryActivity extends AppCompatActivity {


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
    /**
     * Text sent by the share action. Nothing in this class assigns it, so sharing before it is set
     * sends an empty string.
     */
    public String link = "";
    private OrderSummaryActivityAdapter adapter;

    /**
     * Starts as an empty list rather than null; setAdapter replaces it.
     */
    public List<OrderSummaryDTO> items = new ArrayList<>();
    /**
     * Date from the intent, used both for the title and for the request.
     */
    private long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);


        // getExtras() must be non-null; a missing "date" key gives 0.
        date = getIntent().getExtras().getLong("date");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.getDateString(date));


        // A blank footer adds empty space after the last row.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));

        // No click handler is bound to btnRight on this screen, so it is hidden.
        btnRight.setVisibility(View.GONE);


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last, after the date is read, because the request needs it.
        loadData();






    }

    private void loadData() {
        // If starting the request fails, the offline view appears along with a dialog showing the
        // exception message.
        try {
            Sales sales = new Sales();
            sales.getOrderSummary(this,date);
        } catch (Exception e) {
            showError();
            CustomDialog.error(this, e.getMessage());
        }
    }

    /**
     * Unlike the searchable screens, no filter is reapplied here; the list is simply replaced.
     */
    public void setAdapter(List<OrderSummaryDTO> items) {
        this.items = items;
        adapter = new OrderSummaryActivityAdapter(this, this.items);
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
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }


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
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {
            // ACTION_SEND with type text/plain offers link to any app that accepts text; the
            // chooser is given an empty title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(sendIntent, ""));
        }
        return super.onOptionsItemSelected(item);
    }
}
