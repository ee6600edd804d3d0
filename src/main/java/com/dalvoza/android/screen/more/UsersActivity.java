/*
 * Shows the list of users with an "add user" header row, switching among a loading view, an empty
 * view, a no-internet view and the list itself. onCreate inflates the layout, and populate binds
 * the views, sets up the toolbar, header and footer, then starts loadData. Users.getAll receives
 * this activity, so results are expected back through the public setAdapter and show* methods. A
 * tap on the empty or error view reloads, and onResume reloads only when the shared
 * AppConfig.userAdded flag is set, clearing it first.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.UsersAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Users;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontTextView;

import java.util.List;

public class UsersActivity extends AppCompatActivity {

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

    @BindView(R.id.btnAdd)
    FloatingActionButton btnAdd;

    /**
     * Replaced wholesale by setAdapter on each load, never appended to.
     */
    public List<UserDTO> items;
    private UsersAdapter adapter;

    /**
     * Built during field initialization with this activity as its argument, before onCreate runs.
     */
    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_orders);
        populate();
    }

    private void populate() {
        // Must run after setContentView in onCreate, because binding looks up every @BindView id
        // in the inflated layout and fails if one is missing.
        ButterKnife.bind(this);

        // INVISIBLE hides the button but keeps its layout space.
        btnAdd.setVisibility(View.INVISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // The built-in title is turned off so the custom txtTitle inside the toolbar is the only
        // title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(strings.users_title()));

        // Inflated with a null parent, so no parent layout params apply; the header becomes the
        // first list row and scrolls with the list.
        View vHeader = this.getLayoutInflater().inflate(R.layout.header_single_bottom, null);
        FontTextView txtLabel = ButterKnife.findById(vHeader, R.id.txtLabel);
        txtLabel.setText(strings.add_user());
        vHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsersActivity.this, AddUserActivity.class);
                startActivity(intent);
            }
        });
        // Header and footer are added once, before any adapter is set; populate runs only from
        // onCreate, so they are not duplicated.
        listItems.addHeaderView(vHeader);
        // The blank footer adds space below the last user row.
        listItems.addFooterView(this.getLayoutInflater().inflate(R.layout.footer_blank, null));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Loading starts only after every view is bound and the list is configured, since the
        // result callbacks touch these views.
        loadData();
    }

    private void loadData() {
        // Only an exception thrown while starting the request is caught here, and it switches the
        // screen to the no-internet view.
        try {
            Users mUsers = new Users();
            mUsers.getAll(this);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * Creates a fresh adapter over the given list on each call instead of updating the old one, so
     * the list shows exactly the latest result.
     */
    public void setAdapter(List<UserDTO> items) {
        this.items = items;
        adapter = new UsersAdapter(this, this.items);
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
     * Keeps the list visible together with the empty view, so the add-user header row stays
     * reachable when there are no users.
     */
    public void showNoData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    /**
     * A tap on the empty view retries the load.
     */
    @OnClick({R.id.viewNoHistory})
    void noHistory() {
        loadData();
    }

    @OnClick({R.id.viewNoInternet})
    void noInternet() {
        loadData();
    }

    /**
     * AppConfig.userAdded is a static flag shared across screens; it is cleared before reloading
     * so that returning here again without a new addition does not refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.userAdded) {
            AppConfig.userAdded = false;
            loadData();
        }
    }
}
