/*
 * Shows an order's receiving details: a tappable header with the receiving date, the items in a
 * sticky-header list, and a footer with subtotal, taxes, delivery charge, discount and grand
 * total. populate parses the order from the intent's "order" JSON extra, builds the header and
 * footer, copies the items, loads the charge fields from the order and computes the totals once.
 * Picking a date changes only the in-memory order. The menu actions pass that order as JSON to
 * ReceiveOrderActivity for editing or, for non-manual units, to PhotoReceivingDetailsActivity.
 */
package com.dalvoza.android.screen.receiving;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.receiving.ReceiveOrderDetailsActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsItemNameComparator;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReceiveOrderDetailsActivity extends AppCompatActivity {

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


    /**
     * Filled by addFooter from the footer layout, so they are null until it runs. showTotal relies
     * on them.
     */
    FontTextView txtSub, txtSubTotal, txtDelivery, txtTotal, txtTotalValue, txtDeliveryTotal, txtCgst, txtIgst, txtSgst, txtCgstValue, txtIgstValue, txtSgstValue, txtDiscount, txtDiscountTotal;

    private ReceiveOrderDetailsActivityAdapter adapter;
    /**
     * Holds the same ItemsDTO objects as order.getItems(), so setting tags here also changes the
     * order's items.
     */
    public List<ItemsDTO> items;

    private OrderDTO order;

    private Strings strings = new Strings(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticky_listview);

        populate();
    }

    private void populate() {

        // Must follow setContentView in onCreate and precede any use of the bound fields.
        ButterKnife.bind(this);
        // A missing or unparsable extra leaves order null or throws, and the getContact() call
        // below then fails.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);

        // Hidden here. The text set later has no visible effect unless the button is shown again.
        btnRight.setVisibility(View.GONE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Set the toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);

        txtTitle.setText(StringUtility.caps(order.getContact().getName()));


        View header = getLayoutInflater().inflate(R.layout.header_single_details_bottom, null);

        final FontTextView txtLabel = ButterKnife.findById(header, R.id.txtLabel);
        final FontTextView txtDetailLabel = ButterKnife.findById(header, R.id.txtDetailLabel);

        txtDetailLabel.setTextColor(getResources().getColor(R.color.primary_label));

        txtLabel.setText(strings.receive_date());

        // A stored value of 0 means no receiving date yet, so the label text is repeated as a
        // placeholder instead of formatting a zero timestamp.
        if (order.getReceiving_date() == 0) {
            txtDetailLabel.setText(strings.receive_date());
        } else {
            txtDetailLabel.setText(StringUtility.getDateString(order.getReceiving_date()));
        }

        // Must run before showTotal, which writes to the footer fields.
        addFooter();

        // Tapping the header opens a picker that always starts at today's date, not at the stored
        // receiving date.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                MyDatePickerDialog dialog = new MyDatePickerDialog(ReceiveOrderDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picked day is normalized with StringUtility.getStartDay and then
                        // stored in seconds, the unit getDateString reads back. For example, a
                        // start-of-day value of 1,700,000,000,000 ms is stored as 1,700,000,000.
                        Calendar c = AppConfig.getDate(year, monthOfYear, dayOfMonth);
                        c = StringUtility.getStartDay(c);

                        // This changes only the in-memory order. It reaches other screens only
                        // through the JSON that the menu actions pass on.
                        order.setReceiving_date(c.getTimeInMillis() / 1000);
                        txtDetailLabel.setText(StringUtility.getDateString(order.getReceiving_date()));

                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.setPermanentTitle(strings.review_delivery_date());
                dialog.show();
            }
        });

        // The header and footer are both attached before setAdapter runs below.
        listItems.addHeaderView(header);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        items = new ArrayList<>();

        List<ItemsDTO> orderItems = order.getItems();

        for (int i = 0; i < orderItems.size(); i++) {
            ItemsDTO item = orderItems.get(i);
            // Each tag is the item's position in order.getItems(), set before the sort. Tags
            // therefore follow the original order, not the displayed one.
            item.setTag(i);
            items.add(item);
        }

        // These fields must be loaded before showTotal, which reads them rather than the order.
        deliveryCharge = order.getDelivery_charge();
        sgst = order.getSgst();
        cgst = order.getCgst();
        igst = order.getIgst();
        discount = order.getDiscount();

        showTotal();

        Collections.sort(this.items, new ItemsItemNameComparator());

        adapter = new ReceiveOrderDetailsActivityAdapter(this, items);

        listItems.setAdapter(adapter);

        btnRight.setText(strings.receive_order());

        showData();

    }

    /**
     * Inflated without a parent and added as the list footer. All its text views are given the
     * primary label color and their captions.
     */
    private void addFooter() {

        View view = getLayoutInflater().inflate(R.layout.footer_receiving, null);

        listItems.addFooterView(view);

        txtSub = ButterKnife.findById(view, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(view, R.id.txtSubTotal);
        txtDelivery = ButterKnife.findById(view, R.id.txtDelivery);
        txtDeliveryTotal = ButterKnife.findById(view, R.id.txtDeliveryTotal);
        txtCgst = ButterKnife.findById(view, R.id.txtCgst);
        txtCgstValue = ButterKnife.findById(view, R.id.txtCgstValue);

        txtSgst = ButterKnife.findById(view, R.id.txtSgst);
        txtSgstValue = ButterKnife.findById(view, R.id.txtSgstValue);

        txtIgst = ButterKnife.findById(view, R.id.txtIgst);
        txtIgstValue = ButterKnife.findById(view, R.id.txtIgstValue);
        txtTotal = ButterKnife.findById(view, R.id.txtTotal);
        txtTotalValue = ButterKnife.findById(view, R.id.txtTotalValue);
        txtDiscountTotal = ButterKnife.findById(view, R.id.txtDiscountTotal);
        txtDiscount = ButterKnife.findById(view, R.id.txtDiscount);

        txtDeliveryTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtCgstValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtIgstValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtSgstValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtTotalValue.setTextColor(getResources().getColor(R.color.primary_label));
        txtSubTotal.setTextColor(getResources().getColor(R.color.primary_label));
        txtDiscountTotal.setTextColor(getResources().getColor(R.color.primary_label));

        txtDiscount.setText(strings.discount());
        txtSub.setText(strings.sub_total());
        txtDelivery.setText(strings.delivery_charge());
        txtCgst.setText(strings.cgst());
        txtSgst.setText(strings.sgst());
        txtIgst.setText(strings.igst());
        txtTotal.setText(strings.total_amount());

    }


    /**
     * Hides the loading, empty and offline placeholders and shows the list. The items come from
     * the intent, so nothing is loaded.
     */
    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }


    /**
     * Declared here but filled in populate before showTotal first runs. subTotal is recomputed on
     * every call.
     */
    double subTotal = 0;
    double deliveryCharge = 0;
    double sgst = 0;
    double igst = 0;
    double cgst = 0;
    double discount = 0;

    /**
     * subTotal is reset before summing so repeat calls do not accumulate. The tax, discount and
     * delivery figures are shown as stored, without rounding.
     */
    private void showTotal() {

        subTotal = 0;

        for (ItemsDTO g : items) {
            double d = g.getQuantity() * g.getRate();
            subTotal = subTotal + d;
        }
        subTotal = AppConfig.round(subTotal);

        txtSubTotal.setText(strings.Rs() + " " + subTotal);

        txtCgstValue.setText(strings.Rs() + " " + cgst);
        txtSgstValue.setText(strings.Rs() + " " + sgst);
        txtIgstValue.setText(strings.Rs() + " " + igst);
        txtDiscountTotal.setText(strings.Rs() + " " + discount);
        txtDeliveryTotal.setText(strings.Rs() + " " + deliveryCharge);

        // Everything except the discount is added, then the discount is subtracted. For example,
        // subtotal 100, CGST 9, SGST 9, IGST 0, delivery 20 and discount 5 give 133 before
        // rounding.
        double total = sgst + cgst + igst + subTotal + deliveryCharge;
        total = total - discount;

        total = AppConfig.round(total);

        txtTotalValue.setText(strings.Rs() + " " + total);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Manual units get only the edit action. Other units also get a second action for photos.
        if (AppConfig.getUnitDTO(this).is_manual()) {
            getMenuInflater().inflate(R.menu.menu_one_action, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_two_action, menu);
            menu.findItem(R.id.action2).setTitle(strings.see_photos());
        }

        menu.findItem(R.id.action1).setTitle(strings.edit());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action1) {
            // Opens the editable receive screen with the order, including any receiving date
            // picked here.
            Intent intent = new Intent(this, ReceiveOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action2) {
            // action2 only exists in the two-action menu, so this branch is reached only for
            // non-manual units.
            Intent intent = new Intent(this, PhotoReceivingDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);
        }


        // Every selection also passes through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
