/*
 * Shows the user's past supplier requests as a plain list with no actions. populate binds the
 * views, hides the shared right-hand button, sets the title and back arrow, then loadData asks
 * More.getRequests for the data. setAdapter and the four show methods are public so other classes
 * can supply the list and choose which of the loading, empty, error and list views is visible.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.FindNewSupplierHistoryAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.More;
import com.dalvoza.android.pojo.SupplierRequestDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class FindNewSupplierHistoryActivity extends AppCompatActivity {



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

    private Strings strings = new Strings(this);

    @BindView(R.id.btnRight)
    FontButton btnRight;

    /**
     * Stays null until setAdapter supplies the request list.
     */
    public List<SupplierRequestDTO> items;
    private FindNewSupplierHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        // The empty-state view is shown without a message here.
        txtNoData.setText("");

        // This screen posts nothing, so the layout's right-hand button is hidden.
        btnRight.setVisibility(View.GONE);
        // remove keyboard from activity
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.requests_history()));

        // Adds a blank footer row below the last request.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        // add back arrow to toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // loadData
        loadData();
    }

    /**
     * Only an exception thrown while starting the request switches to the error view here.
     */
    private void loadData() {
        try {
            More more = new More();
            more.getRequests(this);
        } catch (Exception e) {
            showError();
        }
    }


    /**
     * Each call replaces both the list and the adapter built on that same list object.
     */
    public void setAdapter(List<SupplierRequestDTO> items) {
        this.items = items;
        adapter = new FindNewSupplierHistoryAdapter(this, this.items);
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
     * Unlike showError, the list stays visible together with the empty view.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty view or the error view retries loadData.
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
