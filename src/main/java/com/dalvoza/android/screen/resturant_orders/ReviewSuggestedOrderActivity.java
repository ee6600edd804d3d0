/*
 * Shows a suggested order passed in as JSON and lets the user change its supplier, delivery date
 * and item quantities before submitting it through Purchase.place. populate() decodes the "order"
 * extra, copies its items into items sorted by name, tags each item with its sorted index and
 * hands the list to the adapter. syncCart and setSupplier write quantity and supplier changes into
 * that state, and a date pick writes straight into order. When the "first" extra is true, a menu
 * action passes the current order to PlaceSuggestedOrderActivity and closes this screen.
 */
package com.dalvoza.android.screen.resturant_orders;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.restaurant_order.ReviewSuggestedOrderActivityAdapter;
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

public class ReviewSuggestedOrderActivity extends AppCompatActivity {
	/**
	 * Holds the same ItemsDTO objects as order.getItems() but in name order, so quantities set
	 * here are also carried by order when it is passed to the edit screen.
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
	private ReviewSuggestedOrderActivityAdapter adapter;
	private OrderDTO order;
	@BindView(R.id.viewLoading)
	View viewLoading;
	private Strings strings = new Strings(this);
	@BindView(R.id.btnRight)
	FontButton btnRight;
	/**
	 * The initial true is always replaced in populate(); a missing "first" key reads as false,
	 * which hides the edit action.
	 */
	private boolean first = true;
	/**
	 * Kept as a field so setSupplier can change the shown supplier name after populate() has run.
	 */
	private FontTextView txtDetailLabel1;

	@OnClick(R.id.btnRight)
	void done() {
		CustomDialog customDialog = new CustomDialog(this);
		customDialog.setNegativeMessage(strings.cancel());
		customDialog.setTitle(strings.update_order());
		customDialog.setMessage(strings.update_order_message());
		customDialog.setPositiveMessage(strings.update());
		customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
			@Override
			public void customDialogClickListener(boolean isPositive) {
				try {
					JSONArray jsonArray = new JSONArray();
					Gson gson = new Gson();
					JSONObject object = new JSONObject();
					// Unlike the purchase screen, only delivery_date, contact_id and items are
					// sent.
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
					new Purchase().place(ReviewSuggestedOrderActivity.this, object);
				} catch (Exception e) {
					// Any failure while building the JSON or inside place() is printed and shown
					// in an error dialog.
					e.printStackTrace();
					CustomDialog.error(ReviewSuggestedOrderActivity.this, e.getMessage());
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
		first = getIntent().getExtras().getBoolean("first");
		btnRight.setVisibility(View.VISIBLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(strings.review_order());
		listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));
		View header = getLayoutInflater().inflate(R.layout.header_double_details, null);
		FontTextView txtLabel1 = ButterKnife.findById(header, R.id.txtLabel1);
		FontTextView txtLabel2 = ButterKnife.findById(header, R.id.txtLabel2);
		FontTextView txtDetailLabel2 = ButterKnife.findById(header, R.id.txtDetailLabel2);
		txtDetailLabel1 = ButterKnife.findById(header, R.id.txtDetailLabel1);
		txtLabel2.setText(strings.review_delivery_date());
		txtLabel1.setText(strings.supplier());
		txtDetailLabel1.setText(StringUtility.caps(order.getContact().getName()));
		txtDetailLabel2.setText(StringUtility.getDateString(order.getDelivery_date()));
		header.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The picker opens on today's date, not on the order's current delivery date.
				Calendar calendar = Calendar.getInstance();
				MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(ReviewSuggestedOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						// The picked day is moved to the start of the day and stored in seconds,
						// e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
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
					// Only exceptions thrown while starting the supplier lookup are caught and
					// shown.
					new Purchase().getAllSuppliersSuggestedOrder(ReviewSuggestedOrderActivity.this);
				} catch (Exception e) {
					CustomDialog.error(ReviewSuggestedOrderActivity.this, e.getMessage());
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
		adapter = new ReviewSuggestedOrderActivityAdapter(this, this.items);
		listItems.setAdapter(adapter);
		// The count covers every item, including those with zero quantity, e.g. 5 items give "( 5
		// Items)".
		btnRight.setText(strings.review_place_order() + " ( " + items.size() + " Items)");
		showData();
		// Rebuilds the menu so that onCreateOptionsMenu reads first as it was set from the extras.
		invalidateOptionsMenu();
	}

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
			listItems.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The edit action exists only when first is true; returning true shows the menu even when
		// it is empty.
		if (first) {
			getMenuInflater().inflate(R.menu.menu_one_action, menu);
			menu.findItem(R.id.action1).setTitle(strings.edit_order());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// order already holds the supplier, date and quantity edits, since items shares its
		// objects, so the edit screen receives the current state.
		if (item.getItemId() == R.id.action1) {
			Intent intent = new Intent(this, PlaceSuggestedOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("order", new Gson().toJson(order));
			intent.putExtras(bundle);
			startActivity(intent);
			// Finishing means Back from the edit screen does not return to this review.
			finish();
		}
		// super is called even after the action has been handled; the edit screen has already been
		// started by then.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Changes only order's contact and the header text; the next done() or edit action carries the
	 * new contact.
	 */
	public void setSupplier(ContactDTO contactDTO) {
		order.setContact(contactDTO);
		txtDetailLabel1.setText(StringUtility.caps(contactDTO.getName()));
	}
}
