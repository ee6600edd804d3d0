/*
 * Lists the user's suppliers with sticky headers and switches between loading, list, empty and
 * offline panels. populate binds the views, titles the toolbar and adds an "add supplier" header
 * row when the stored template allows adding contacts. It then adds a blank footer and calls
 * loadData, which asks Suppliers to fetch all entries for this activity. setAdapter and the show
 * methods are public, so code outside this class can fill the list and choose the visible panel.
 * Tapping the empty or offline panel retries, and onResume reloads once when the shared userAdded
 * flag is set, clearing it first.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.SuppliersAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Suppliers;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SuppliersActivity extends AppCompatActivity {

    private Strings strings = new Strings(this);
    private SuppliersAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced as a whole on each setAdapter call, and public so outside code can read the current
     * list.
     */
    public List<ContactDTO> items;
    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
    @BindView(R.id.viewNoHistory)
    View viewNoHistory;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.viewNoInternet)
    View viewNoInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview_orders);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        // The empty-state panel's message is blanked, so that panel shows no text.
        FontTextView txtNoData = viewNoHistory.findViewById(R.id.txtNoData);
        txtNoData.setText("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.suppliers_title()));
        // The header row appears only when the stored template enables adding contacts; tapping it
        // opens AddContactActivity with isSupplier set to true.
        if (AppConfig.getTemplateDTO(SuppliersActivity.this).isAdd_contact()) {
            View headerView = getLayoutInflater().inflate(R.layout.header_single_basic, null);
            FontTextView txtLabel = ButterKnife.findById(headerView, R.id.txtLabel);
            txtLabel.setText(strings.add_supplier());
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SuppliersActivity.this, AddContactActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSupplier", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            listItems.addHeaderView(headerView);
        }
        // The blank footer is added whether or not the header was added.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));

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
            // Only exceptions thrown directly by getAll reach this catch, and each one switches
            // the screen to the offline panel.
            new Suppliers().getAll(SuppliersActivity.this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each reload replaces
     * the whole list.
     */
    public void setAdapter(List<ContactDTO> list) {
        this.items = list;
        adapter = new SuppliersAdapter(this, items);
        listItems.setAdapter(adapter);
    }

    /**
     * Each show method sets all four views explicitly, so the result never depends on which panel
     * was visible before.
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
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * The empty panel and the offline panel both act as retry buttons by calling loadData again.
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
        // The flag is cleared before reloading, so a later resume does not reload again unless
        // something sets the flag again.
        if (AppConfig.userAdded) {
            AppConfig.userAdded = false;
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
