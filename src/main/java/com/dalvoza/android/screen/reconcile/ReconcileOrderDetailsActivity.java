/*
 * Shows a read-only summary of one order received as JSON: its items in a list, a tappable
 * receiving-date header above them and a footer of money totals below. onCreate hands off to
 * populate. populate binds the views, decodes the order, builds the header, builds the footer
 * through addFooter, copies the charges, computes totals with showTotal and attaches the sorted
 * item list. The order object is shared state: the date picker writes into it, and both menu
 * actions serialize it again for the next screen, so a picked date travels with it.
 */
package com.dalvoza.android.screen.reconcile;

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
import com.dalvoza.android.adapter.reconcile.ReconcileOrderDetailsActivityAdapter;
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

public class ReconcileOrderDetailsActivity extends AppCompatActivity {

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
     * Holds the same ItemsDTO instances as the order, not copies, re-ordered by item name for
     * display; the adapter shows this list and showTotal sums it.
     */
    public List<ItemsDTO> items;
    private ReconcileOrderDetailsActivityAdapter adapter;
    private Strings strings = new Strings(this);

    /**
     * Decoded from the "order" extra in populate, changed by the date picker and serialized again
     * by onOptionsItemSelected.
     */
    private OrderDTO order;
    /**
     * Footer text views, looked up by hand in addFooter because the footer is inflated apart from
     * the activity layout; they stay null until addFooter runs.
     */
    FontTextView txtSub;
    FontTextView txtDelivery;
    FontTextView txtCgst;
    FontTextView txtSgst;
    FontTextView txtIgst;
    FontTextView txtTotal;
    FontTextView txtDiscount;
    FontTextView txtSubTotal;
    FontTextView txtDeliveryTotal;
    FontTextView txtCgstValue;
    FontTextView txtSgstValue;
    FontTextView txtIgstValue;
    FontTextView txtTotalValue;
    FontTextView txtDiscountTotal;

    /**
     * Amounts shown in the footer; subTotal is recomputed from items by showTotal, and the rest
     * are copied from the order in populate.
     */
    double subTotal = 0;
    double deliveryCharge = 0;
    double sgst = 0;
    double igst = 0;
    double cgst = 0;
    double discount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    private void populate() {
        // Must run before any bound field is used, since it fills listItems, toolbar, btnRight and
        // the three status views.
        ButterKnife.bind(this);

        // Throws if the intent has no extras or the "order" string is missing or not valid JSON
        // for OrderDTO, so every caller must supply it.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);

        btnRight.setVisibility(View.GONE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(order.getContact().getName()));

        View header = getLayoutInflater().inflate(R.layout.header_single_details_bottom, null);
        final FontTextView txtLabel = ButterKnife.findById(header, R.id.txtLabel);
        final FontTextView txtDetailLabel = ButterKnife.findById(header, R.id.txtDetailLabel);
        txtDetailLabel.setTextColor(getResources().getColor(R.color.primary_label));
        txtLabel.setText(strings.dispatch_date());

        // A receiving date of 0 is treated as unset: the label shows only a hint instead of a
        // formatted date.
        if (order.getReceiving_date() == 0) {
            txtDetailLabel.setHint(strings.dispatch_date());
        } else {
            txtDetailLabel.setText(StringUtility.getDateString(order.getReceiving_date()));
        }

        // Must come before showTotal, which writes into the footer text views that this call looks
        // up.
        addFooter();

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the order's existing receiving
                // date.
                final Calendar currentDate = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        Calendar selectedDate = StringUtility.getStartDay(AppConfig.getDate(year, month, dayOfMonth));
                        // receiving date is kept in seconds
                        order.setReceiving_date(selectedDate.getTimeInMillis() / 1000);
                        // Only the label and the in-memory order change; the new date leaves this
                        // screen only when a menu action serializes the order.
                        txtDetailLabel.setText(StringUtility.getDateString(order.getReceiving_date()));
                    }
                };

                MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(ReconcileOrderDetailsActivity.this,
                        dateSetListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.setPermanentTitle(strings.review_delivery_date());

                datePickerDialog.show();
            }
        });

        // Added as a list header, so it scrolls with the items instead of staying fixed.
        listItems.addHeaderView(header);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        items = new ArrayList<>();
        List<ItemsDTO> itemsDTOs = order.getItems();
        // Tags each item with its position in the order's own list before the name sort below, so
        // the original position can still be read after reordering.
        for (int i = 0; i < itemsDTOs.size(); i++) {
            ItemsDTO itemsDTO = itemsDTOs.get(i);
            itemsDTO.setTag(i);
            items.add(itemsDTO);
        }

        deliveryCharge = order.getDelivery_charge();
        sgst = order.getSgst();
        cgst = order.getCgst();
        igst = order.getIgst();
        discount = order.getDiscount();

        // Runs before the sort, which does not matter because the sum does not depend on item
        // order.
        showTotal();

        Collections.sort(items, new ItemsItemNameComparator());
        adapter = new ReconcileOrderDetailsActivityAdapter(this, items);

        listItems.setAdapter(adapter);

        btnRight.setText(strings.receive_order());

        // Nothing here loads in the background, so the list is shown straight away and the
        // loading, empty and offline views are hidden.
        showData();
    }

    private void addFooter() {

        View footer = getLayoutInflater().inflate(R.layout.footer_receiving, null);

        listItems.addFooterView(footer);

        txtSub = ButterKnife.findById(footer, R.id.txtSub);
        txtSubTotal = ButterKnife.findById(footer, R.id.txtSubTotal);
        txtDelivery = ButterKnife.findById(footer, R.id.txtDelivery);
        txtDeliveryTotal = ButterKnife.findById(footer, R.id.txtDeliveryTotal);
        txtCgst = ButterKnife.findById(footer, R.id.txtCgst);
        txtCgstValue = ButterKnife.findById(footer, R.id.txtCgstValue);
        txtSgst = ButterKnife.findById(footer, R.id.txtSgst);
        txtSgstValue = ButterKnife.findById(footer, R.id.txtSgstValue);
        txtIgst = ButterKnife.findById(footer, R.id.txtIgst);
        txtIgstValue = ButterKnife.findById(footer, R.id.txtIgstValue);
        txtTotal = ButterKnife.findById(footer, R.id.txtTotal);
        txtTotalValue = ButterKnife.findById(footer, R.id.txtTotalValue);
        txtDiscountTotal = ButterKnife.findById(footer, R.id.txtDiscountTotal);
        txtDiscount = ButterKnife.findById(footer, R.id.txtDiscount);

        // Value views get the primary label colour; the matching caption views keep their layout
        // colour.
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

    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    private void showTotal() {
        // Reset first so that repeated calls do not add onto the previous sum.
        subTotal = 0;

        for (ItemsDTO item : items) {
            // Each line adds quantity times rate; items of 2 at 50 and 3 at 10 give 130.
            subTotal += item.getQuantity() * item.getRate();
        }
        subTotal = AppConfig.round(subTotal);

        txtDiscountTotal.setText(strings.Rs() + " " + discount);
        txtSubTotal.setText(strings.Rs() + " " + subTotal);
        txtCgstValue.setText(strings.Rs() + " " + cgst);
        txtSgstValue.setText(strings.Rs() + " " + sgst);
        txtIgstValue.setText(strings.Rs() + " " + igst);
        txtDeliveryTotal.setText(strings.Rs() + " " + deliveryCharge);

        // The grand total adds the three tax amounts and delivery to the subtotal and subtracts
        // the discount: subtotal 130, CGST 5, SGST 5, IGST 0, delivery 20 and discount 10 show
        // 150. The individual charges are printed as the raw doubles, without rounding.
        txtTotalValue.setText(strings.Rs() + " " + AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Units marked manual get only the edit action; other units also get a second action
        // titled for photos. Both menus provide action1, which is titled edit either way.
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
        // Both actions forward the current order as JSON under the same "order" key this screen
        // reads, so a newly picked receiving date goes with it.
        if (item.getItemId() == R.id.action1) {

            Intent intent = new Intent(this, ReconcileOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (item.getItemId() == R.id.action2) {

            Intent intent = new Intent(this, PhotoReconcileOrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order", new Gson().toJson(order));
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The result is the superclass's, even when one of the actions above was handled here.
        return super.onOptionsItemSelected(item);
    }
}
