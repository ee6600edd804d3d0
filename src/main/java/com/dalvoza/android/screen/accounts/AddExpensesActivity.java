/*
 * Shows a form for creating or updating one expense entry in an expenses account; the account and
 * the transaction arrive as JSON strings in the intent extras. onCreate decodes both, and
 * populateData binds the views, picks add or update wording and fills the labels. The date and
 * amount dialogs write into the shared transaction and then call setData to refresh the screen.
 * done() copies the description, serializes the transaction and sends it through Accounts, adding
 * when its id is 0 and editing otherwise.
 */
package com.dalvoza.android.screen.accounts;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.pojo.ExpensesDTO;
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

public class AddExpensesActivity extends AppCompatActivity {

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
    @BindView(R.id.txtLabel)
    FontTextView txtLabel;
    /**
     * The expenses account; its title appears in the toolbar and names the account passed to
     * addExpense.
     */
    private ExpensesDTO account;
    private Strings strings = new Strings(AddExpensesActivity.this);
    /**
     * Edited in place by the dialogs and sent as the payload in done(); an id of 0 marks an
     * expense not yet saved, and the date is held in seconds.
     */
    private TransactionDTO transaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expenses);
        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        // Both extras are read as JSON strings, and the transaction's id later decides between add
        // and update mode.
        account = gson.fromJson(extras.getString("account"), ExpensesDTO.class);
        transaction = gson.fromJson(extras.getString("transaction"), TransactionDTO.class);
        populateData();
    }

    private void populateData() {
        // Binding happens here, before any annotated field is used below.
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
        // An id of 0 means a new expense, so the add wording is used; any other id uses the update
        // wording.
        if (transaction.getId() == 0) {
            txtToolbarTitle.setText(strings.add_expense_title().replaceFirst("NAME", account.getTitle()));
            btnRight.setText(strings.add_expense());
        }
        else {
            txtToolbarTitle.setText(strings.update_expense_title().replaceFirst("NAME", account.getTitle()));
            btnRight.setText(strings.update_expense());
        }
        txtCustomer.setText(StringUtility.caps(account.getTitle()));
        txtCustomerHeading.setText(strings.expenses_heading());
        txtDateHeading.setText(strings.expense_date());
        txtAmountHeading.setText(strings.expense_amount());
        txtLabel.setText(strings.expense_description());
        // The amount is shown and edited as a positive number, and this absolute value is what
        // done() sends; for example, -250.0 becomes 250.0.
        transaction.setAmount(Math.abs(transaction.getAmount()));
        etDesc.setText(transaction.getDesc());
        setData();
    }

    /**
     * A zero date or amount counts as not set, and the matching text view keeps whatever it
     * already shows.
     */
    private void setData() {
        if (transaction.getDate() != 0)
            txtDate.setText(StringUtility.getDateString(transaction.getDate()));
        if (transaction.getAmount() != 0)
            txtAmount.setText(strings.Rs() + " " + transaction.getAmount());
    }

    @OnClick(R.id.btnRight)
    void done() {
        // Submits only when both an amount and a date are set; otherwise the tap does nothing and
        // shows no message.
        if (transaction.getAmount() != 0 && transaction.getDate() != 0) {
            try {
                transaction.setDesc(etDesc.getText().toString());
                // The transaction goes through Gson and then JSONObject, so a parse failure is
                // caught below and shown in an error dialog.
                String t = new Gson().toJson(transaction);
                final JSONObject payload = new JSONObject(t);
                if (transaction.getId() == 0)
                    new Accounts().addExpense(AddExpensesActivity.this, account.getTitle(), payload);
                else
                    new Accounts().editExpense(AddExpensesActivity.this, transaction.getId(), payload);
            } catch (Exception ex) {
                CustomDialog.error(AddExpensesActivity.this, ex.getMessage());
            }
        }
    }

    @OnClick(R.id.rlDate)
    void date() {
        Calendar calendar = Calendar.getInstance();
        final MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(AddExpensesActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = AppConfig.getDate(year, monthOfYear, dayOfMonth);
                        date = StringUtility.getStartDay(date);
                        // The chosen day is moved to its start and stored in whole seconds; for
                        // example, 86,400,000 ms becomes 86,400.
                        transaction.setDate(date.getTimeInMillis() / 1000);
                        setData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setPermanentTitle(strings.expense_date());
        datePickerDialog.show();
    }

    @OnClick(R.id.rlAmount)
    void amount() {
        CustomInputDialog dialog = new CustomInputDialog(AddExpensesActivity.this);
        dialog.setMessage(strings.expense_amount());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean isPositive) {
                // Text that is empty or not a number leaves d at 0, and the amount is then treated
                // as unset; "12.5" gives 12.5.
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

    
}
