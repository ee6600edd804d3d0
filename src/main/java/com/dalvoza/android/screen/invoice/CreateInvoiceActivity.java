/*
 * Shows the billed items and the tax, delivery and discount totals for one contact over a date
 * range, either before an invoice exists or for an existing invoice. populate reads the contact,
 * the dates and invoiceId from the intent extras, builds the list footer and calls loadData, which
 * asks Invoices for the range details when invoiceId is 0 and for the single invoice otherwise.
 * setAdapter takes the loaded items and charges, and setRate and setDiscount change them; all
 * three end in showTotal, which rebuilds the footer figures. The right button either posts a
 * create request carrying the computed total or emails the existing invoice, again chosen by
 * invoiceId. Footer rows open a report screen that reads the charges from AppConfig.reportDetails,
 * and onResume reloads everything once when AppConfig.filtered is set.
 */
package com.dalvoza.android.screen.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.adapter.invoices.CreateInvoiceAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.ItemsDTO;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateInvoiceActivity extends AppCompatActivity {
	@BindView(R.id.listItems)
	ListView listItems;

	FontTextView txtDelivery, txtSub, txtDiscount;
	FontTextView txtSubTotal, txtTotal, txtCgstValue, txtSgstValue, txtIgstValue, txtDeliveryTotal, txtFooterLabel, txtDiscountTotal, txtTotalValue;
	FontTextView txtCgst, txtSgst, txtIgst;
	private FontTextView txtTitle, txtSubTitle;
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

	private Strings strings = new Strings(this);
	public ContactDTO contact;
	private CreateInvoiceAdapter adapter;
	public List<ItemsDTO> items = new ArrayList<>();
	public List<ExtraChargeDTO> charges = new ArrayList<>();
	/**
	 * Read from the extras as epoch-style longs, sent with every create and rate request, and
	 * passed on to the report screen.
	 */
	public Long start_date, end_date;
	/**
	 * Zero means no invoice exists yet; this value selects the create or email action, the button
	 * label and which load call runs.
	 */
	private int invoiceId = 0;

	/**
	 * Footer totals. They are rebuilt from items and charges on every showTotal call; givenDiscount,
	 * from setDiscount, is kept and starts the discount.
	 */
	public double subTotal = 0, deliveryCharge = 0, sgst = 0, igst = 0, cgst = 0, discount = 0, givenDiscount = 0;

	@OnClick(R.id.btnRight)
	void done() {
		// With no invoice, a confirmation dialog creates one; otherwise an input dialog prefilled
		// with the user's email sends the invoice to the entered address.
		if (invoiceId == 0) {
			CustomDialog confirmDialog = new CustomDialog(CreateInvoiceActivity.this);
			confirmDialog.setNegativeMessage(strings.cancel());
			confirmDialog.setTitle(strings.create_invoice());
			confirmDialog.setMessage(strings.create_invoice_message());
			confirmDialog.setPositiveMessage(strings.create());

			confirmDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
				@Override
				public void customDialogClickListener(boolean b) {
					// A JSON error or a null contact lands in the catch and is shown as an error
					// dialog instead of ending the activity.
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("contact_id", contact.getId());
						jsonObject.put("start_date", start_date);
						jsonObject.put("end_date", end_date);
						// Same formula as the footer total in showTotal, built from the fields
						// left by the last showTotal run, so the amount sent matches the amount
						// shown.
						jsonObject.put("amount", AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
						new Invoices().create(CreateInvoiceActivity.this, jsonObject);
					} catch (Exception e) {
						CustomDialog.error(CreateInvoiceActivity.this, e.getMessage());
					}
				}
			});

			confirmDialog.show();
		} else {
			final CustomInputDialog dialog = new CustomInputDialog(CreateInvoiceActivity.this);
			dialog.setMessage(strings.email());
			dialog.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			dialog.setHint(strings.email());
			dialog.setText(AppConfig.getUserDTO(this).getEmail());
			dialog.show();
			dialog.setNegativeMessage(strings.cancel());
			dialog.setPositiveMessage(strings.ok());

			dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
				@Override
				public void customDialogClickListener(boolean b) {
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("email", dialog.getText());
						new Invoices().sendEmail(CreateInvoiceActivity.this, invoiceId, jsonObject);
					} catch (Exception e) {
						CustomDialog.error(CreateInvoiceActivity.this, e.getMessage());
					}
				}
			});

			dialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_double_toolbar);

		populate();
	}

	private void populate() {
		ButterKnife.bind(this);

		btnRight.setVisibility(View.VISIBLE);
		Bundle bundle = getIntent().getExtras();
		// Bundle.getLong and getInt return 0 for a missing key, so an intent without invoiceId
		// opens in create mode.
		contact = new Gson().fromJson(bundle.getString("contact"), ContactDTO.class);
		start_date = bundle.getLong("start_date");
		end_date = bundle.getLong("end_date");
		invoiceId = bundle.getInt("invoiceId");

		// Same invoiceId rule as done(), so the label always matches the action the tap will run.
		if (invoiceId == 0)
			btnRight.setText(strings.create_invoice());
		else btnRight.setText(strings.email());

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		txtTitle = toolbar.findViewById(R.id.txtTitle);
		txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);

		txtTitle.setText(StringUtility.caps(contact.getName()));
		txtSubTitle.setText(StringUtility.getDateString(start_date) + " to " + StringUtility.getDateString(end_date));

		// Must run before any showTotal call, because showTotal writes into the footer views found
		// here.
		addFooter();

		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		items = new ArrayList<>();
		loadData();
	}

	private void loadData() {
		try {
			// Zero selects the contact and date-range query; any other id loads that one invoice.
			if (invoiceId == 0)
				new Invoices().getInvoiceDetails(this, contact.getId(), start_date, end_date);
			else new Invoices().getOneInvoiceDetails(this, invoiceId);
		} catch (Exception e) {
			// Besides the dialog, the no-internet view is shown, and tapping it calls loadData
			// again.
			CustomDialog.error(this, e.getMessage());
			showError();
		}
	}

	private void addFooter() {
		// Inflated with no parent and added as the list footer, so the totals scroll below the
		// last item.
		View view = getLayoutInflater().inflate(R.layout.footer_invoice, null);
		listItems.addFooterView(view);

		txtFooterLabel = ButterKnife.findById(view, R.id.txtFooterLabel);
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
		txtDiscount = ButterKnife.findById(view, R.id.txtDiscount);
		txtDiscountTotal = ButterKnife.findById(view, R.id.txtDiscountTotal);

		txtDiscount.setText(strings.discount());
		txtFooterLabel.setText(strings.amount_details());
		txtSub.setText(strings.sub_total());

		// Plain totals use the label color; the rows drawn in the editable color are the tappable
		// ones wired below to open the report screen.
		txtSubTotal.setTextColor(getResources().getColor(R.color.primary_label));
		txtTotalValue.setTextColor(getResources().getColor(R.color.primary_label));
		txtDeliveryTotal.setTextColor(getResources().getColor(R.color.blue_editable));
		txtDiscountTotal.setTextColor(getResources().getColor(R.color.blue_editable));
		txtCgstValue.setTextColor(getResources().getColor(R.color.blue_editable));
		txtIgstValue.setTextColor(getResources().getColor(R.color.blue_editable));
		txtSgstValue.setTextColor(getResources().getColor(R.color.blue_editable));

		txtDelivery.setText(strings.delivery_charge());
		txtCgst.setText(strings.cgst());
		txtSgst.setText(strings.sgst());
		txtIgst.setText(strings.igst());
		txtTotal.setText(strings.total_amount());

		// Each tappable row opens the report screen for its own charge key.
		ButterKnife.findById(view, R.id.rlDeliveryTotal).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deliveryCharge();
			}
		});

		ButterKnife.findById(view, R.id.rlCgst).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cgst();
			}
		});
		ButterKnife.findById(view, R.id.rlSgst).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sgst();
			}
		});
		ButterKnife.findById(view, R.id.rlIgst).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				igst();
			}
		});
		ButterKnife.findById(view, R.id.rlDiscount).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				discount();
			}
		});
	}

	/**
	 * Sends the new rate for the item at position, with the date range, to the server and passes
	 * position along; AppConfig.invoices is set first, and failures are only printed, leaving the
	 * local rate unchanged.
	 */
	public void syncRate(int position, double rate) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("rate", rate);
			jsonObject.put("start_date", start_date);
			jsonObject.put("end_date", end_date);
			AppConfig.invoices = true;
			new Invoices().updateRate(this, items.get(position).getItem().getId(), position, jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes only the local item, then redraws the list and the footer; no request is made here.
	 */
	public void setRate(int position, double rate) {
		items.get(position).setRate(rate);
		adapter.notifyDataSetChanged();
		listItems.requestLayout();
		showTotal();
	}

	/**
	 * Stored separately so showTotal can reset discount to it on every run before adding the
	 * per-charge discounts.
	 */
	public void setDiscount(double discount) {
		givenDiscount = discount;
		showTotal();
	}

	/**
	 * Every total restarts from zero, the discount from the one given to setDiscount, so repeated
	 * calls never double-count. Each sum is rounded before it is shown and before the grand total
	 * is formed.
	 */
	private void showTotal() {
		subTotal = 0;
		cgst = 0;
		sgst = 0;
		igst = 0;
		deliveryCharge = 0;
		discount = givenDiscount;

		for (ItemsDTO dto : items) {
			// Each item adds quantity times rate; an empty list leaves the subtotal at 0.
			subTotal += dto.getQuantity() * dto.getRate();
		}

		for (ExtraChargeDTO dto : charges) {
			cgst = cgst + dto.getCgst();
			sgst = sgst + dto.getSgst();
			igst = igst + dto.getIgst();
			// Per-charge discounts stack on top of the discount given through setDiscount.
			discount = discount + dto.getDiscount();
			deliveryCharge = deliveryCharge + dto.getDelivery_charge();
		}

		discount = AppConfig.round(discount);
		subTotal = AppConfig.round(subTotal);
		cgst = AppConfig.round(cgst);
		sgst = AppConfig.round(sgst);
		igst = AppConfig.round(igst);
		deliveryCharge = AppConfig.round(deliveryCharge);
		
		txtDiscountTotal.setText(strings.Rs() + " " + discount);
		txtSubTotal.setText(strings.Rs() + " " + subTotal);
		txtCgstValue.setText(strings.Rs() + " " + cgst);
		txtSgstValue.setText(strings.Rs() + " " + sgst);
		txtIgstValue.setText(strings.Rs() + " " + igst);
		txtDeliveryTotal.setText(strings.Rs() + " " + deliveryCharge);
		// Example: one item of quantity 2 at rate 50 gives subtotal 100; one charge of cgst 9,
		// sgst 9, delivery 20 and discount 5, with given discount 10, gives discount 15 and a
		// total of 9 + 9 + 0 + 100 + 20 - 15 = 123.
		txtTotalValue.setText(strings.Rs() + " " + AppConfig.round(sgst + cgst + igst + subTotal + deliveryCharge - discount));
	}

	private void discount() {
		// The charges list goes through the static AppConfig.reportDetails rather than the bundle;
		// the five row handlers differ only in the type label and key they pass.
		AppConfig.reportDetails = charges;
		Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("start_date", start_date);
		bundle.putLong("end_date", end_date);
		bundle.putString("contact", new Gson().toJson(contact));
		bundle.putString("type", strings.discount());
		bundle.putString("key", "discount");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void deliveryCharge() {
		AppConfig.reportDetails = charges;
		Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("start_date", start_date);
		bundle.putLong("end_date", end_date);
		bundle.putString("contact", new Gson().toJson(contact));
		bundle.putString("type", strings.delivery_charge());
		bundle.putString("key", "delivery_charge");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void igst() {
		AppConfig.reportDetails = charges;
		Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("start_date", start_date);
		bundle.putLong("end_date", end_date);
		bundle.putString("contact", new Gson().toJson(contact));
		bundle.putString("type", strings.igst());
		bundle.putString("key", "igst");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void cgst() {
		AppConfig.reportDetails = charges;
		Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("start_date", start_date);
		bundle.putLong("end_date", end_date);
		bundle.putString("contact", new Gson().toJson(contact));
		bundle.putString("type", strings.cgst());
		bundle.putString("key", "cgst");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void sgst() {
		AppConfig.reportDetails = charges;
		Intent intent = new Intent(this, PurchaseCostDetailsReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("start_date", start_date);
		bundle.putLong("end_date", end_date);
		bundle.putString("contact", new Gson().toJson(contact));
		bundle.putString("type", strings.sgst());
		bundle.putString("key", "sgst");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Switches to the list view first, then replaces both lists and builds a new adapter over the
	 * new items before recomputing the footer.
	 */
	public void setAdapter(List<ItemsDTO> data, List<ExtraChargeDTO> charges) {
		showData();
		items = data;
		this.charges = charges;
		adapter = new CreateInvoiceAdapter(this, items);
		listItems.setAdapter(adapter);
		showTotal();
	}

	/**
	 * Each of the four state methods makes exactly one of the list, loading, empty and no-internet
	 * views visible.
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
		listItems.setVisibility(View.GONE);
		viewNoInternet.setVisibility(View.GONE);
	}

	/**
	 * Both the empty and the error view retry the same load.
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

		// The flag is cleared at once so the reload happens only on the first resume after it was
		// set; the item list is emptied and loaded again.
		if (AppConfig.filtered) {
            AppConfig.filtered = false;
            AppConfig.invoices = true;
            items = new ArrayList<>();
            adapter.notifyDataSetChanged();
            loadData();
        }
	}
}
