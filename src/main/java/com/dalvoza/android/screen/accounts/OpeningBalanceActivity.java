/*
 * Records the opening balance of a customer or supplier account. onCreate reads the supplier flag,
 * the account and the transaction from the intent extras, with the last two as JSON. The signed
 * amount is split into a positive magnitude kept on the transaction and a direction kept in type.
 * The date picker, the amount dialog and the two radio buttons each update that shared state, and
 * setData() redraws it. On submit, done() puts the sign back, marks the entry as an opening
 * balance, and posts it with a purchase or sales type to Accounts.opening.
 */
package com.dalvoza.android.screen.accounts;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.AccountDTO;
import com.dalvoza.android.pojo.TransactionDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;
import com.dalvoza.android.ui.dialog.CustomInputDialog;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.Calendar;

import org.json.JSONObject;

public class OpeningBalanceActivity extends AppCompatActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.txtCustomer) FontTextView txtCustomer;
  @BindView(R.id.txtCustomerHeading) FontTextView txtCustomerHeading;
  @BindView(R.id.txtDateHeading) FontTextView txtDateHeading;
  @BindView(R.id.txtDate) FontTextView txtDate;
  @BindView(R.id.txtAmountHeading) FontTextView txtAmountHeading;
  @BindView(R.id.txtAmount) FontTextView txtAmount;
  @BindView(R.id.radioGroup) RadioGroup radioGroup;
  @BindView(R.id.radio1) RadioButton radio1;
  @BindView(R.id.radio2) RadioButton radio2;
  @BindView(R.id.btnRight) FontButton btnRight;

  private boolean isSupplier = false;
  private Strings strings = new Strings(this);
  private TransactionDTO transaction;
  private AccountDTO account;
  // Sign of the opening amount: 1 for advance deposits, -1 for dues, 0 while unchosen
  private int type = 0;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_opening_balance);

    // The extras bundle must be present. If "account" or "transaction" is missing, Gson yields
    // null and populateData() fails on first use.
    isSupplier = getIntent().getExtras().getBoolean("isSupplier");
    account = new Gson().fromJson(getIntent().getExtras().getString("account"), AccountDTO.class);
    transaction = new Gson().fromJson(getIntent().getExtras().getString("transaction"), TransactionDTO.class);
    populateData();
  }

  private void populateData() {

    // Binding must happen after setContentView and before any annotated view is touched.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    // The title view sits inside the toolbar layout and is not one of the bound fields, so it is
    // looked up directly.
    FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
    txtTitle.setText(strings.opening_balance_title());
    txtCustomer.setText(StringUtility.caps(account.getContact().getName()));
    if (isSupplier) {
      txtCustomerHeading.setText(strings.opening_supplier());
    } else {
      txtCustomerHeading.setText(strings.opening_customer());
    }
    txtDateHeading.setText(strings.opening_date());
    txtAmountHeading.setText(strings.opening_amount());
    btnRight.setText(strings.opening_button());

    radio1.setText(strings.advance_deposits());

    if (isSupplier) {
      radio2.setText(strings.to_be_received());
    } else {
      radio2.setText(strings.to_be_paid());
    }

    // The stored sign picks the direction: -500 gives type -1, and 500 gives type 1. A zero amount
    // leaves type 0, so no radio is checked and done() refuses to submit until one is chosen.
    if (transaction.getAmount() < 0) {
      type = -1;
    } else if(transaction.getAmount() > 0) {
      type = 1;
    }

    // From here on, the transaction holds only the magnitude; the sign lives in type until done()
    // puts it back.
    transaction.setAmount(Math.abs(transaction.getAmount()));
    setData();

    radio1.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a button becoming checked sets type, so type follows whichever radio was chosen
        // last.
        if(b) type = 1;
      }
    });
    radio2.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b) type = -1;
      }
    });
  }

  private void setData() {

    // A date of 0 means none has been chosen yet, and the label keeps its layout text.
    if (transaction.getDate() != 0) {
      txtDate.setText(StringUtility.getDateString(transaction.getDate()));
    }

    // The amount is a double, so 500 is shown as "500.0" after the currency label.
    txtAmount.setText(strings.Rs() + " " + transaction.getAmount());

    // With type 0 both radios keep their current state.
    if(type == 1) {
      radio1.setChecked(true);
      radio2.setChecked(false);
    } else if(type == -1) {
      radio1.setChecked(false);
      radio2.setChecked(true);
    }
  }

  @OnClick(R.id.rlDate) void date() {

    // The picker always opens on today's date, even when the transaction already has one.
    Calendar calendar = Calendar.getInstance();

    MyDatePickerDialog dialog = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

        Calendar calendar = AppConfig.getDate(year, monthOfYear, dayOfMonth);
        calendar = StringUtility.getStartDay(calendar);
        // The picked day is moved to its start and then stored in seconds, not milliseconds. For
        // example, 86,400,000 ms becomes 86400.
        transaction.setDate(calendar.getTimeInMillis() / 1000);
        setData();
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    dialog.setPermanentTitle(strings.opening_date());
    dialog.show();
  }

  @OnClick(R.id.rlAmount) void amount() {

    final CustomInputDialog dialog = new CustomInputDialog(this);
    dialog.setMessage(strings.opening_amount());
    dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    dialog.show();
    dialog.setNegativeMessage(strings.cancel());
    dialog.setPositiveMessage(strings.ok());
    dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
      @Override public void customDialogClickListener(boolean isOK) {

        // Empty or unparsable text stores 0. Unlike the fragment's check, done() does not reject a
        // zero amount here.
        String amt = dialog.getText().trim();

        double amount = 0;
        try {
          amount = Double.parseDouble(amt);
        } catch (Exception E) {

        }
        transaction.setAmount(amount);
        setData();
      }
    });
    dialog.show();
  }

  @OnClick(R.id.btnRight) void done() {

    // Submission needs both a chosen date and a chosen direction; otherwise the tap is silently
    // ignored.
    if (transaction.getDate() == 0 || type == 0) return;

    try {
      // The flag is set on the transaction before serialization so that it is carried in the JSON.
      transaction.setIs_opening(true);

      // The whole transaction is serialized, then its amount is replaced with the signed value:
      // type -1 with amount 500 sends -500.
      JSONObject entry = new JSONObject(new Gson().toJson(transaction));
      entry.put("amount", type * transaction.getAmount());
      // Suppliers are posted as "purchase" and customers as "sales".
      if (isSupplier) {
        entry.put("type", "purchase");
      } else {
        entry.put("type", "sales");
      }

      new Accounts().opening(this, account.getContact().getId(), entry);
    } catch (Exception E) {
      // Errors from JSON handling or from starting the request are shown to the user as an error
      // dialog.
      CustomDialog.error(this, E.getMessage());
    }
  }
}
