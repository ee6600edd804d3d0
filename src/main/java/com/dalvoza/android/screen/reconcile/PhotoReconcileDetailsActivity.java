/*
 * Takes the order passed as JSON in the "order" extra, shows its items in a list with a header,
 * and passes the same order on to the photo screen. onCreate sets the layout and calls populate,
 * which binds the views, decodes the order, fills the toolbar and header, and picks the adapter by
 * receiving(); showData then reveals the list. The order field is the only state: populate sets it
 * and done() serialises it again, so done relies on populate having run.
 */
package com.dalvoza.android.screen.reconcile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.receiving.PhotoOrderDetailsActivityAdapter;
import com.dalvoza.android.adapter.reconcile.PhotoReconcileDetailsActivityAdapter;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.screen.receiving.PhotoReceivingActivity;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Shows the items of an order awaiting photo reconcile (the "order" extra, opened by
 * Reconcile.getPhotoReconcileDetails). The button opens PhotoReconcileActivity to upload the
 * challan. PhotoOrderDetailsActivity is the same screen for photo receiving (see receiving()).
 */
public class PhotoReconcileDetailsActivity extends AppCompatActivity {

    @BindView(R.id.listItems)
    StickyListHeadersListView listItems;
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
    private OrderDTO order;
    /**
     * Built when the activity object is created, with the activity passed in; populate uses it
     * only for the button label.
     */
    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    /** True in PhotoOrderDetailsActivity. */
    protected boolean receiving() {
        return false;
    }

    private void populate() {
        ButterKnife.bind(this);
        // The "order" extra is required: neither getExtras() nor the string is checked, so
        // starting this screen without it fails here.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
        btnRight.setVisibility(View.VISIBLE);
        // receiving() also chooses the adapter and the next screen, so a subclass that overrides
        // it switches all three together.
        btnRight.setText(receiving() ? strings.receive_order_details_upload_photo() : strings.reconcile_order_details_upload_photo());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the txtTitle view inside the toolbar shows the
        // contact name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(order.getContact().getName()));
        // The footer and header go on before setAdapter below, because older Android list views
        // reject header views added after the adapter.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
        View view = getLayoutInflater().inflate(R.layout.header_single_details_bottom, null);
        FontTextView txtLabel = ButterKnife.findById(view, R.id.txtLabel);
        FontTextView txtDetailLabel = ButterKnife.findById(view, R.id.txtDetailLabel);
        // For example, an order id of 42 shows as "#42", with the formatted delivery date beside
        // it.
        txtLabel.setText("#" + order.getOrder_id());
        txtDetailLabel.setText(StringUtility.getDateString(order.getDelivery_date()));
        txtDetailLabel.setTextColor(getResources().getColor(R.color.primary_label));
        listItems.addHeaderView(view);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        List<ItemsDTO> items = order.getItems();
        if (receiving())
            listItems.setAdapter(new PhotoOrderDetailsActivityAdapter(this, items));
        else
            listItems.setAdapter(new PhotoReconcileDetailsActivityAdapter(this, items));
        // The items come from the extra rather than the network, so the loading, empty and
        // no-internet views are hidden at once.
        showData();
    }

    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRight)
    void done() {
        // The order is serialised again under the same "order" key, so the photo screen gets the
        // whole order that was passed in here.
        Intent intent = new Intent(this, receiving() ? PhotoReceivingActivity.class : PhotoReconcileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order", new Gson().toJson(order));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
