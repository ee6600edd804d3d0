/*
 * Shows one sales order read-only. The order arrives as JSON in the launching intent's "order"
 * extra and Gson turns it into an OrderDTO. The buyer name and delivery date fill a header above a
 * sticky-header list of the order's items. onCreate sets the layout before populate, which binds
 * views, sets up the toolbar with a back arrow, tags each item with its position and attaches the
 * adapter. The share action asks Sales to share the order by id and shows any exception's message
 * in an error dialog.
 */
package com.dalvoza.android.screen.sales;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.sales.SalesOrderDetailsActivityAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Sales;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SalesOrderDetailsActivity extends AppCompatActivity {


    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    private SalesOrderDetailsActivityAdapter adapter;

    /**
     * Parsed from the intent in populate. The header and the share action read it.
     */
    private OrderDTO order;
    public List<ItemsDTO> items;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.viewNoHistory) View viewNoHistory;
    @BindView(R.id.viewLoading) View viewLoading;
    @BindView(R.id.viewNoInternet) View viewNoInternet;
    @BindView(R.id.btnRight) FontButton btnRight;

    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before populate, because ButterKnife.bind searches it.
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    private void populate(){
        ButterKnife.bind(this);

        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with an "order" JSON string; without extras this
        // line throws.
        String orderObj = extras.getString("order");
        order = gson.fromJson(orderObj, OrderDTO.class);

        btnRight.setVisibility(View.INVISIBLE);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //setup toolbar
        setSupportActionBar(toolbar);
        // The built-in title is turned off; the toolbar's own txtTitle view shows the title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(strings.review_order());

        // A blank footer adds empty space after the last item.
        View footerView = getLayoutInflater().inflate(R.layout.footer_blank, null);
        listItems.addFooterView(footerView);

        View headerView1 = getLayoutInflater().inflate(R.layout.header_double_details, null);
        FontTextView txtLabel1 = ButterKnife.findById(headerView1, R.id.txtLabel1);
        FontTextView txtLabel2 = ButterKnife.findById(headerView1, R.id.txtLabel2);
        FontTextView txtDetailLabel2 = ButterKnife.findById(headerView1, R.id.txtDetailLabel2);
        FontTextView txtDetailLabel1 = ButterKnife.findById(headerView1, R.id.txtDetailLabel1);

        txtLabel2.setText(strings.review_delivery_date());
        txtLabel1.setText(strings.buyer());
        txtDetailLabel1.setText(StringUtility.caps(order.getContact().getName()));
        txtDetailLabel1.setTextColor(getResources().getColor(R.color.primary_label));
        txtDetailLabel2.setTextColor(getResources().getColor(R.color.primary_label));
        // delivery_date is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException. StringUtility.getDateString formats the result.
        txtDetailLabel2.setText(StringUtility.getDateString(Long.valueOf(order.getDelivery_date())));

        // GONE also frees the button's space, which INVISIBLE above did not.
        btnRight.setVisibility(View.GONE);
        // The header and footer are added before setAdapter, as ListView expects on older platform
        // versions.
        listItems.addHeaderView(headerView1);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        items = new ArrayList<>();
        List<ItemsDTO> orderItems = order.getItems();
        // Each item's tag is its index in the order; for example, the second item gets tag 1. An
        // empty item list leaves the list empty.
        for (int i = 0; i < orderItems.size(); i++) {
            ItemsDTO item = orderItems.get(i);
            item.setTag(i);
            items.add(item);
        }
        adapter = new SalesOrderDetailsActivityAdapter(this, items);
        listItems.setAdapter(adapter);


        showData();
    }

    /**
     * Shows only the list and hides the loading, no-data and no-internet views.
     */
    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            try {
                Sales sales = new Sales();
                // Shares by the order's id; any exception's message appears in an error dialog.
                sales.shareOrderDetails(this, order.getId());
            } catch (Exception e) {
                CustomDialog.error(this, e.getMessage());
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
