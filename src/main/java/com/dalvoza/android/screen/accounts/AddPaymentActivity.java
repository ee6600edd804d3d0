/*
 * Shows a form for recording or editing a payment, or a discount, against one contact's account,
 * and for deleting an existing one. The account, the transaction and the isSupplier and
 * is_discount flags come from intent extras. populateData binds views, picks titles from
 * is_discount and from whether the transaction id is 0, and connects the three radio buttons to
 * the mode field; setData mirrors the date, amount and mode onto the screen. The date and amount
 * dialogs update the shared transaction and then call setData. done() fills in the remaining
 * fields before sending through Accounts, and the options menu offers deletion only for a saved
 * transaction.
 */
package com.dalvoza.android.screen.accounts;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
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
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

import java.util.Calendar;

import org.json.JSONObject;

public class AddPaymentActivity extends AppCompatActivity {

    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtCustomer)
    FontTextView txtCustomer;
    @BindView(R.id.txtCustomerHeading)
    FontTextView txtCustomerHeading;
    @BindView(R.id.txtDateHeading)
    FontTextView txtDateHeading;
    @BindView(R.id.txtDate)
    FontTextView txtDate;
    @BindView(R.id.txtAmountHeading)
    FontTextView txtAmountHeading;
    @BindView(R.id.txtAmount)
    FontTextView txtAmount;
    @BindView(R.id.etDesc)
    FontEditText etDesc;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.txtLabel)
    FontTextView txtLabel;
    @BindView(R.id.txtLabel1)
    FontTextView txtLabel1;
    /**
     * Its contact's name is shown in the form, and its contact id goes into every Accounts call
     * from this screen.
     */
    private AccountDTO account;
    private Strings strings = new Strings(AddPaymentActivity.this);
    private TransactionDTO transaction;
    /**
     * When true, the supplier heading and the "purchase" type are used; otherwise the customer
     * heading and "sales" are used.
     */
    boolean isSupplier = false;
    /**
     * These labels appear on radio1 to radio3 and are the values stored in mode; setData matches
     * against the same strings, ignoring case.
     */
    private String[] modes = {"Cash", "Cheque", "NEFT / IMPS"};
    /**
     * Copied from the transaction in populateData and then overwritten with whichever label is
     * checked last.
     */
    private String mode = "";
    /**
     * Marks the entry as a discount: it hides the mode selector and is sent as the transaction's
     * discount flag.
     */
    private boolean is_discount = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        account = gson.fromJson(extras.getString("account"), AccountDTO.class);
        transaction = gson.fromJson(extras.getString("transaction"), TransactionDTO.class);
        // A flag missing from the extras reads as false, so the default is a customer payment.
        isSupplier = extras.getBoolean("isSupplier");
        is_discount = extras.getBoolean("is_discount");
        populateData();
    }

    private void populateData() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FontTextView txtToolbarTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        if (is_discount) {
            if (transaction.getId() == 0)
                txtToolbarTitle.setText(strings.add_discount());
            else
                txtToolbarTitle.setText(strings.edit_discount());
            // Discounts hide the mode choice and its label, but done() still sends whatever mode
            // the transaction already held.
            radioGroup.setVisibility(View.GONE);
            txtLabel.setVisibility(View.GONE);
        }
        else {
            if (transaction.getId() == 0)
                txtToolbarTitle.setText(strings.add_payment());
            else
                txtToolbarTitle.setText(strings.edit_payment());
        }
        // A stored mode that matches none of the three labels leaves the radio buttons as they
        // were laid out.
        mode = transaction.getMode();
        txtCustomer.setText(StringUtility.caps(account.getContact().getName()));
        if (isSupplier)
            txtCustomerHeading.setText(strings.payment_supplier());
        else
            txtCustomerHeading.setText(strings.payment_customer());
        txtDateHeading.setText(strings.payment_date());
        txtAmountHeading.setText(strings.payment_amount());
        txtLabel.setText(strings.payment_mode());
        btnRight.setText(strings.payment_button());
        txtLabel1.setText(strings.payment_description());
        etDesc.setText(transaction.getDesc());
        radio1.setText(modes[0]);
        radio2.setText(modes[1]);
        radio3.setText(modes[2]);
        // The amount is shown and sent as a positive number; for example, -500.0 becomes 500.0.
        transaction.setAmount(Math.abs(transaction.getAmount()));
        // setData checks the saved mode before the listeners are attached, and mode already holds
        // that value.
        setData();
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                // Only a button becoming checked writes mode; the uncheck that the group sends to
                // the other button is ignored.
                if (state)
                    mode = modes[0];
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state)
                    mode = modes[1];
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state)
                    mode = modes[2];
            }
        });
    }

    /**
     * A zero date or amount is left undisplayed, and the mode is shown by checking exactly one
     * matching radio button.
     */
    private void setData() {
        if (transaction.getDate() != 0)
            txtDate.setText(StringUtility.getDateString(transaction.getDate()));
        if (transaction.getAmount() != 0)
            txtAmount.setText(strings.Rs() + " " + transaction.getAmount());
        // The match ignores case, so a stored "cheque" checks radio2.
        if (mode.equalsIgnoreCase("Cash")){
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio3.setChecked(false);
        }
        else if (mode.equalsIgnoreCase("Cheque")) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio3.setChecked(false);
        }
        else if (mode.equalsIgnoreCase("NEFT / IMPS")){
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio3.setChecked(true);
        }
    }


    @OnClick(R.id.btnRight)
    void done() {
        // Nothing is sent unless both an amount and a date are set; otherwise the tap does nothing
        // and shows no message.
        if (transaction.getAmount() != 0 && transaction.getDate() != 0) {
            try {
                // These fields are written just before serialization so the payload carries the
                // current discount flag, description and mode.
                transaction.setIs_discount(is_discount);
                transaction.setDesc(etDesc.getText().toString());
                // Entries made on this screen are never marked as opening entries.
                transaction.setIs_opening(false);
                transaction.setMode(mode);
                if (isSupplier)
                    transaction.setType("purchase");
                else
                    transaction.setType("sales");
                String t = new Gson().toJson(transaction);
                final JSONObject payload = new JSONObject(t);
                // An id of 0 adds a payment under the contact; otherwise the existing payment is
                // edited by contact id and transaction id.
                if (transaction.getId() == 0)
                    new Accounts().addPayment(AddPaymentActivity.this, account.getContact().getId(), payload);
                else
                    new Accounts().editPayment(AddPaymentActivity.this, account.getContact().getId(), transaction.getId(), payload);
            } catch (Exception ex) {
                // Errors from JSON conversion or from the Accounts call are shown in an error
                // dialog.
                CustomDialog.error(AddPaymentActivity.this, ex.getMessage());
            }
        }
    }

    @OnClick(R.id.rlDate)
    void date() {
        Calendar calendar = Calendar.getInstance();
        final MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(AddPaymentActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = AppConfig.getDate(year, monthOfYear, dayOfMonth);
                        date = StringUtility.getStartDay(date);
                        // The chosen day is moved to its start and stored in seconds, the same
                        // unit that setData formats.
                        transaction.setDate(date.getTimeInMillis() / 1000);
                        setData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setPermanentTitle(strings.payment_date());
        datePickerDialog.show();
    }

    @OnClick(R.id.rlAmount)
    void amount() {
        CustomInputDialog dialog = new CustomInputDialog(AddPaymentActivity.this);
        dialog.setMessage(strings.payment_amount());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isPositive) {
                // Empty or non-numeric text leaves d at 0, which setData and done() treat as no
                // amount.
                String s = dialog.getText().trim();
                double d = 0;
                try {
                    d = Double.parseDouble(s);
                } catch (Exception ex) {

                }
                transaction.setAmount(d);
                setData();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a saved transaction, one with a nonzero id, gets the delete action; new entries
        // show no menu item.
        if (transaction.getId() != 0) {
            getMenuInflater().inflate(R.menu.menu_one_action, menu);
            MenuItem item = menu.findItem(R.id.action1);
            item.setTitle(strings.delete_payment_menu());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete action first opens a confirmation dialog instead of deleting at once.
        if (item.getItemId() == R.id.action1) {
            CustomDialog dialog = new CustomDialog(AddPaymentActivity.this);
            dialog.setTitle(strings.delete_payment_title());
            dialog.setMessage(strings.delete_payment_message());
            dialog.setNegativeMessage(strings.cancel());
            dialog.setPositiveMessage(strings.delete_payment_button());
            dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                @Override
                public void customDialogClickListener(boolean isPositive) {
                    try {
                        // Deletes by contact id and transaction id; a failure is shown in an error
                        // dialog.
                        new Accounts().deletePayment(AddPaymentActivity.this, account.getContact().getId(), transaction.getId());
                    } catch (Exception ex) {
                        CustomDialog.error(AddPaymentActivity.this, ex.getMessage());
                    }

                }
            });
            dialog.show();
        }
        // Other items, such as toolbar navigation, are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
