/*
 * Lets the user review and change an existing purchase order before sending it again. populate
 * reads the order from the "order" intent extra as JSON, fills a header with its supplier and
 * delivery date, and lists a name-sorted copy of its items, each tagged with its position. The
 * supplier row asks Purchase for the supplier list and setSupplier applies a chosen contact; the
 * date row sets the delivery date through a picker; syncCart changes an item's quantity by index.
 * The right button opens a dialog whose listener sends the order's date, contact and items with a
 * positive quantity to Purchase.update.
 */
package com.dalvoza.android.screen.resturant_orders;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.restaurant_order.ReviewEditPurchaseOrderActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsNameComparator;
import com.dalvoza.android.network.Purchase;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReviewEditPurchaseOrderActivity extends AppCompatActivity {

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
     * Holds the same ItemsDTO objects as the order, in name order, so quantity changes made
     * through syncCart also show in order.getItems().
     */
    public List<ItemsDTO> items;
    private ReviewEditPurchaseOrderActivityAdapter adapter;
    private Strings strings = new Strings(this);
    /**
     * Kept as a field so setSupplier can update the supplier text after populate returns.
     */
    private FontTextView txtDetailLabel1;
    /**
     * Set once in populate and then changed in place by the date picker and setSupplier; done
     * sends its current values.
     */
    private OrderDTO order;

    /**
     * Start process to edit purchase order
     */
    @OnClick(R.id.btnRight)
    void done() {

        CustomDialog dialog = new CustomDialog(this);
        dialog.setNegativeMessage(strings.cancel());
        dialog.setTitle(strings.purchase_edit_review_place_order());
        dialog.setMessage(strings.purchase_edit_place_order_message());
        dialog.setPositiveMessage(strings.purchase_edit_review_place_dialog_button());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isPositive) {
                try {
                    JSONObject params = new JSONObject();
                    // If the date picker was used, this holds seconds: the picker's millisecond
                    // value divided by 1000.
                    params.put("delivery_date", order.getDelivery_date());
                    params.put("type", "purchase");
                    params.put("contact_id", order.getContact().getId());
                    JSONArray itemArray = new JSONArray();
                    Gson gson = new Gson();
                    for (ItemsDTO o : items) {
                        // Items with zero quantity are left out; for quantities 2, 0 and 1.5 the
                        // array holds two objects.
                        if (o.getQuantity() > 0) {
                            // Each item goes through a Gson JSON string into an org.json object,
                            // so it can sit in the JSONArray with the field names Gson writes.
                            itemArray.put(new JSONObject(gson.toJson(o)));
                        }
                    }
                    params.put("items", itemArray);
                    new Purchase().update(ReviewEditPurchaseOrderActivity.this, order.getId(), params);
                } catch (Exception e) {
                    // Any failure while building or starting the request is shown to the user as
                    // an error dialog with the exception message.
                    e.printStackTrace();
                    CustomDialog.error(ReviewEditPurchaseOrderActivity.this, e.getMessage());
                }
            }
        });
        dialog.show();
    }

    /**
     * Set content view and populate view objects
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticky_listview);
        populate();
    }

    /**
     * Initialize All view objects
     */
    private void populate() {
        ButterKnife.bind(this);
        // Requires an "order" extra holding OrderDTO JSON; if the intent has no extras,
        // getExtras() returns null and this line throws.
        order = new Gson().fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);

        btnRight.setVisibility(View.VISIBLE);
        // The keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(strings.purchase_edit_review_order());
        /** Add Footer */
        View view = getLayoutInflater().inflate(R.layout.footer_blank, null);
        // Footer and header are both added before setAdapter, which older ListView versions
        // require.
        listItems.addFooterView(view);

        /** view to header */
        view = getLayoutInflater().inflate(R.layout.header_double_details, null);
        FontTextView txtLabel1 = ButterKnife.findById(view, R.id.txtLabel1);
        FontTextView txtLabel2 = ButterKnife.findById(view, R.id.txtLabel2);
        final FontTextView txtDetailLabel2 = ButterKnife.findById(view, R.id.txtDetailLabel2);
        txtDetailLabel1 = ButterKnife.findById(view, R.id.txtDetailLabel1);

        txtLabel2.setText(strings.purchase_edit_review_delivery_date());

        txtLabel1.setText(strings.purchase_edit_review_supplier());
        txtDetailLabel1.setText(StringUtility.caps(order.getContact().getName()));
        txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
        // The picker opens on today's date, not on the order's current delivery date.
        view.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                MyDatePickerDialog dialog = new MyDatePickerDialog(ReviewEditPurchaseOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The chosen day goes through AppConfig.getDate and
                        // StringUtility.getStartDay, and its millisecond time is stored in
                        // seconds: 1,700,000,000,000 ms becomes 1,700,000,000. The header text is
                        // then refreshed from the stored value.
                        Calendar cal = StringUtility.getStartDay(AppConfig.getDate(year, monthOfYear, dayOfMonth));
                        order.setDelivery_date(cal.getTimeInMillis() / 1000);
                        txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.setPermanentTitle(strings.purchase_edit_review_supplier());
                dialog.show();
            }
        });

        view.findViewById(R.id.rl1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only errors thrown while starting the supplier request are shown here.
                    new Purchase().getAllSuppliersEditReviewOrder(ReviewEditPurchaseOrderActivity.this);
                } catch (Exception e) {
                    CustomDialog.error(ReviewEditPurchaseOrderActivity.this, e.getMessage());
                }
            }
        });

        listItems.addHeaderView(view);

        /** on toolbar back icon click listener */
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        items = new ArrayList<>();
        // Copied into a new list so the sort below reorders only the displayed list, not the
        // order's own list.
        List<ItemsDTO> orderItems = order.getItems();
        for (int i = 0; i < orderItems.size(); i++) {
            ItemsDTO ite = orderItems.get(i);
            items.add(ite);
        }

        // Sorted by ItemsNameComparator; this must run before the tags are set, or the tags would
        // point at positions from before the sort.
        Collections.sort(items, new ItemsNameComparator());
        // Each tag is the item's index in the sorted list, which the edits from the rows index.
        for (int i = 0; i < items.size(); i++) items.get(i).setTag(i);
        adapter = new ReviewEditPurchaseOrderActivityAdapter(this, items);
        listItems.setAdapter(adapter);
        // The count covers every item in the order, including zero-quantity ones, and is set only
        // here; syncCart doesn't update it.
        btnRight.setText(strings.purchase_edit_review_button() + " ( " + items.size() + " Items)");

        showData();
    }

    /**
     * Update the quantity of the item at the given index and refresh the list
     */
    public void syncCart(int index, double qty) {
        try {
            // The index is a position in the sorted items list, the same numbering as the tags set
            // in populate. An out-of-range index throws, is printed, and leaves the list
            // unchanged.
            items.get(index).setQuantity(qty);
            adapter.notifyDataSetChanged();
            listItems.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Show just data
     */
    private void showData() {
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    public void setSupplier(ContactDTO contactDTO) {
        // Changes the contact that done sends, and shows the new name formatted through
        // StringUtility.caps, as in populate.
        order.setContact(contactDTO);
        txtDetailLabel1.setText(StringUtility.caps(contactDTO.getName()));
    }
}
