/*
 * Shows the items of a new sales order for review and sends it through Sales.place once the user
 * confirms. onCreate sets the layout and calls populate, which binds the views, parses the order
 * from the intent's "order" extra and lists its items sorted by name under a header with buyer and
 * delivery date. The date picker, setSupplier and syncCart change the order and the items list in
 * place, and done() builds the request from that state.
 */
package com.dalvoza.android.screen.sales;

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
import com.dalvoza.android.adapter.sales.ReviewSalesOrderActivityAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.modals.ItemsNameComparator;
import com.dalvoza.android.network.Sales;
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

public class ReviewSalesOrderActivity extends AppCompatActivity {
  @BindView(R.id.listItems) StickyListHeadersListView listItems;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.viewNoHistory) View viewNoHistory;
  @BindView(R.id.viewLoading) View viewLoading;
  @BindView(R.id.viewNoInternet) View viewNoInternet;
  @BindView(R.id.btnRight) FontButton btnRight;
  /**
   * Public and kept as a field so setSupplier can rewrite the buyer name after populate.
   */
  public FontTextView txtDetailLabel1;
  private Strings strings;
  /**
   * Changed in place by the date picker and setSupplier; done() reads it when the order is
   * confirmed.
   */
  private OrderDTO order;
  private ReviewSalesOrderActivityAdapter adapter;
  /**
   * Sorted copy of the order's items, shared with the adapter and done(); list index equals each
   * item's tag.
   */
  public List<ItemsDTO> items;

  public ReviewSalesOrderActivity() {
    strings = new Strings(this);
  }

  /**
   * After confirmation, builds the request with identifier, delivery_date in seconds, contact_id,
   * type "sales" and the items. Only items with quantity above zero are added, each serialized by
   * Gson and re-parsed as a JSONObject; quantities 3, 0 and 0.5 send two items. Unlike the edit
   * screen, no order id is passed. Any exception is printed and shown in an error dialog.
   */
  @OnClick(R.id.btnRight) void done() {
    CustomDialog dialog = new CustomDialog(this);
    dialog.setNegativeMessage(strings.cancel());
    dialog.setTitle(strings.sales_review_place_order());
    dialog.setMessage(strings.sales_place_order_message());
    dialog.setPositiveMessage(strings.sales_review_place_dialog_button());
    dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
      @Override public void customDialogClickListener(boolean p0) {
        try {
          JSONObject json = new JSONObject();
          json.put("identifier", order.getIdentifier());
          json.put("delivery_date", order.getDelivery_date());
          json.put("contact_id", order.getContact().getId());
          json.put("type", "sales");
          JSONArray items1 = new JSONArray();
          Gson gson = new Gson();
          for (ItemsDTO item : items) {
            if (item.getQuantity() > 0) {
              JSONObject jo = new JSONObject(gson.toJson(item));
              items1.put(jo);
            }
          }
          json.put("items", items1);
          Sales sales = new Sales();
          sales.place(ReviewSalesOrderActivity.this, json);
        } catch (Exception e) {
          e.printStackTrace();
          CustomDialog.error(ReviewSalesOrderActivity.this, e.getMessage());
        }
      }
    });
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sticky_listview);
    populate();
  }

  /**
   * Must follow setContentView so ButterKnife.bind can find the fields. The intent must carry an
   * "order" string extra holding OrderDTO JSON.
   */
  private void populate() {
    ButterKnife.bind(this);
    Gson gson = new Gson();
    order = gson.fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
    btnRight.setVisibility(View.VISIBLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
    txtTitle.setText(strings.sales_review_order());
    listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
    View header = getLayoutInflater().inflate(R.layout.header_double_details, null);
    final FontTextView txtLabel1 = ButterKnife.findById(header, R.id.txtLabel1);
    final FontTextView txtLabel2 = ButterKnife.findById(header, R.id.txtLabel2);
    final FontTextView txtDetailLabel2 =
        ButterKnife.findById(header, R.id.txtDetailLabel2);
    txtDetailLabel1 = ButterKnife.findById(header, R.id.txtDetailLabel1);
    txtLabel2.setText(strings.sales_review_delivery_date());
    txtLabel1.setText(strings.sales_review_buyer());
    txtDetailLabel1.setText(StringUtility.caps(order.getContact().getName()));
    // The buyer name is coloured as editable, since tapping its row lets the user change it.
    txtDetailLabel1.setTextColor(getResources().getColor(R.color.blue_editable));
    // The hint shows only when the date text is empty.
    txtDetailLabel2.setHint(strings.sales_review_delivery_date());
    txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));

    header.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        // The picker is preset to today, not to the order's current delivery date.
        Calendar cal = Calendar.getInstance();
        MyDatePickerDialog dialog = new MyDatePickerDialog(ReviewSalesOrderActivity.this,
            new DatePickerDialog.OnDateSetListener() {

              @Override
              public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = AppConfig.getDate(year, monthOfYear, dayOfMonth);
                Calendar calendar = StringUtility.getStartDay(cal);
                // Stored in seconds, so a Calendar at 172,800,000 ms gives 172,800. The label is
                // redrawn from the stored value, so it shows what done() will send.
                order.setDelivery_date(calendar.getTimeInMillis() / 1000L);
                txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
              }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.setPermanentTitle(strings.sales_review_delivery_date());
        dialog.show();
      }
    });
    // Starts the supplier fetch from Sales; an exception while starting it is shown in an error
    // dialog.
    header.findViewById(R.id.rl1).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        try {
          Sales sales = new Sales();
          sales.getAllSuppliersReviewOrder(ReviewSalesOrderActivity.this);
        } catch (Exception e) {
          CustomDialog.error(ReviewSalesOrderActivity.this,e.getMessage());
        }
      }
    });
    listItems.addHeaderView(header);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    items = new ArrayList<ItemsDTO>();

    // The copy keeps order.getItems() unsorted, but the item objects are shared, so quantity
    // changes show in both.
    items.addAll(order.getItems());
    Collections.sort(items, new ItemsNameComparator());
    // The tag is each item's position in the sorted list, which syncCart indexes.
    for (int i = 0; i < items.size(); i++) {
      items.get(i).setTag(i);
    }
    adapter = new ReviewSalesOrderActivityAdapter(ReviewSalesOrderActivity.this, items);
    listItems.setAdapter(adapter);
    // Counts every item, including zero-quantity ones: 4 items gives the label followed by " ( 4
    // Items)".
    btnRight.setText(strings.sales_review_button() + " ( " + items.size() + " Items)");
    // The items come straight from the intent, so the loading and error views are hidden at once.
    showData();
  }

  private void showData() {
    viewLoading.setVisibility(View.GONE);
    viewNoHistory.setVisibility(View.GONE);
    listItems.setVisibility(View.VISIBLE);
    viewNoInternet.setVisibility(View.GONE);
  }

  /**
   * Updates the quantity of the item at index tag and redraws the list. An out-of-range tag throws
   * inside the try and is only printed, so nothing changes.
   */
  public void syncCart(int tag, double quantity) {
    try {
      items.get(tag).setQuantity(quantity);
      adapter.notifyDataSetChanged();
      listItems.requestLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Updates both the contact that done() sends and the header label, keeping the two in step.
   */
  public void setSupplier(ContactDTO contact) {
    order.setContact(contact);
    txtDetailLabel1.setText(StringUtility.caps(contact.getName()));
  }
}
