/*
 * Shows a purchase order passed in as JSON and lets the user change its supplier, delivery date
 * and item quantities before submitting it. populate() decodes the "order" extra into order,
 * copies its items into items sorted by name, tags each item with its sorted index and hands the
 * list to the adapter. syncCart and setSupplier are the public ways to write quantity and supplier
 * changes into that state, and a date pick writes straight into order. done() asks for
 * confirmation, then builds a JSON request from order and the items with a positive quantity and
 * passes it to Purchase.place.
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
import com.dalvoza.android.adapter.restaurant_order.ReviewPurchaseOrderActivityAdapter;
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

public class ReviewPurchaseOrderActivity extends AppCompatActivity {
	/**
	 * Holds the same ItemsDTO objects as order.getItems() but in name order, so a quantity set
	 * here is also seen through order; done() reads quantities from this list.
	 */
	public List<ItemsDTO> items;
	@BindView(R.id.listItems)
	StickyListHeadersListView listItems;
	@BindView(R.id.viewNoHistory)
	View viewNoHistory;
	@BindView(R.id.viewNoInternet)
	View viewNoInternet;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	private ReviewPurchaseOrderActivityAdapter adapter;
	/**
	 * Stays null until populate() decodes the intent extra; every handler and setSupplier
	 * dereference it.
	 */
	private OrderDTO order;
	private Strings strings = new Strings(this);
	/**
	 * Kept as a field, unlike the other header labels, so setSupplier can change the shown
	 * supplier name after populate() has run.
	 */
	private FontTextView txtDetailLabel1;
	@BindView(R.id.viewLoading)
	View viewLoading;
	@BindView(R.id.btnRight)
	FontButton btnRight;

	@OnClick(R.id.btnRight)
	void done() {
		CustomDialog customDialog = new CustomDialog(this);
		customDialog.setNegativeMessage(strings.cancel());
		customDialog.setTitle(strings.purchase_review_place_order());
		customDialog.setMessage(strings.purchase_place_order_message());
		customDialog.setPositiveMessage(strings.purchase_review_place_dialog_button());
		customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
			@Override
			public void customDialogClickListener(boolean isPositive) {
				try {
					JSONArray jsonArray = new JSONArray();
					Gson gson = new Gson();
					JSONObject object = new JSONObject();
					// days and identifier are sent only by this screen; the suggested-order
					// request leaves them out.
					object.put("days", order.getDays());
					object.put("type", "purchase");
					object.put("identifier", order.getIdentifier());
					object.put("delivery_date", order.getDelivery_date());
					// A null contact throws here and ends in the catch below, so no request is
					// sent.
					object.put("contact_id", order.getContact().getId());
					// Items with zero or negative quantity are dropped; if every quantity is zero
					// the request carries an empty items array.
					for (ItemsDTO itemsDTO : items) {
						// Each kept item is turned into JSON by Gson and parsed again so it nests
						// as an object, not as a quoted string.
						if (itemsDTO.getQuantity() > 0)
							jsonArray.put(new JSONObject(gson.toJson(itemsDTO)));
					}
					object.put("items", jsonArray);
					new Purchase().place(ReviewPurchaseOrderActivity.this, object);
				} catch (Exception e) {
					e.printStackTrace();
					CustomDialog.error(ReviewPurchaseOrderActivity.this, e.getMessage());
				}
			}
		});
		customDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before populate(), because ButterKnife.bind looks up the views in
		// it.
		setContentView(R.layout.activity_sticky_listview);
		populate();
	}

	private void populate() {
		ButterKnife.bind(this);
		Gson gson = new Gson();
		// With no extras bundle this line throws; with no "order" string Gson returns null and the
		// first use of order throws.
		order = gson.fromJson(getIntent().getExtras().getString("order"), OrderDTO.class);
		btnRight.setVisibility(View.VISIBLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		// The built-in title is turned off so that only the toolbar's own txtTitle view shows the
		// title.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(strings.purchase_review_order());
		listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
		View header = getLayoutInflater().inflate(R.layout.header_double_details, null);
		FontTextView txtLabel1 = ButterKnife.findById(header, R.id.txtLabel1);
		FontTextView txtLabel2 = ButterKnife.findById(header, R.id.txtLabel2);
		FontTextView txtDetailLabel2 = ButterKnife.findById(header, R.id.txtDetailLabel2);
		txtDetailLabel1 = ButterKnife.findById(header, R.id.txtDetailLabel1);
		txtLabel2.setText(strings.purchase_review_delivery_date());
		txtLabel1.setText(strings.purchase_review_supplier());
		txtDetailLabel1.setText(StringUtility.caps(order.getContact().getName()));
		txtDetailLabel2.setHint(strings.review_delivery_date());
		txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
		// The picker opens on today's date, not on the order's current delivery date.
		header.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Calendar calendar = Calendar.getInstance();
				MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(ReviewPurchaseOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// The picked day is moved to the start of the day by getStartDay and
						// stored in seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000, the
						// unit getDateString is given in this class.
						Calendar newCalendar = StringUtility.getStartDay(AppConfig.getDate(year, month, dayOfMonth));
						order.setDelivery_date(newCalendar.getTimeInMillis() / 1000);
						txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				datePickerDialog.setPermanentTitle(strings.review_delivery_date());
				datePickerDialog.show();
			}
		});
		header.findViewById(R.id.rl1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Loading the supplier list is left to Purchase; only exceptions thrown while
					// starting it are caught and shown.
					new Purchase().getAllSuppliersReviewOrder(ReviewPurchaseOrderActivity.this);
				} catch (Exception e) {
					CustomDialog.error(ReviewPurchaseOrderActivity.this, e.getMessage());
				}
			}
		});
		listItems.addHeaderView(header);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// A new list is built so that sorting does not reorder order's own list, although both
		// lists share the same item objects.
		items = new ArrayList<>();
		List<ItemsDTO> tempItems = order.getItems();
		for (int i = 0; i < tempItems.size(); i++) {
			ItemsDTO itemsDTO = tempItems.get(i);
			items.add(itemsDTO);
		}
		Collections.sort(items, new ItemsNameComparator());
		// Each tag is the item's index in the sorted list, which the edits from the rows index.
		for (int i = 0; i < items.size(); i++) items.get(i).setTag(i);
		adapter = new ReviewPurchaseOrderActivityAdapter(this, this.items);
		listItems.setAdapter(adapter);
		// The count covers every item, including those with zero quantity, e.g. 5 items give "( 5
		// Items)" and an empty order gives "( 0 Items)".
		btnRight.setText(strings.purchase_review_button() + " ( " + items.size() + " Items)");
		showData();
	}

	/**
	 * Shows the list and hides the loading, empty and no-internet views; the list is shown even
	 * when it has no items.
	 */
	private void showData() {
		viewLoading.setVisibility(View.GONE);
		viewNoHistory.setVisibility(View.GONE);
		listItems.setVisibility(View.VISIBLE);
		viewNoInternet.setVisibility(View.GONE);
	}

	/**
	 * position is an index into the sorted items, matching the tag set in populate(); an
	 * out-of-range position throws, and the exception is printed and ignored.
	 */
	public void syncCart(int position, double quantity) {
		try {
			items.get(position).setQuantity(quantity);
			adapter.notifyDataSetChanged();
			// A new layout pass is requested after the data change so that changed row heights are
			// measured again.
			listItems.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes only order's contact and the header text; the next done() sends the new contact id.
	 */
	public void setSupplier(ContactDTO contactDTO) {
		order.setContact(contactDTO);
		txtDetailLabel1.setText(StringUtility.caps(contactDTO.getName()));
	}
}
