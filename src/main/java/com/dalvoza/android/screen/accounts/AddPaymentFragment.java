/*
 * Presents a payment form that edits a TransactionDTO owned by the host AddBuyerPaymentActivity.
 * onCreateView inflates the layout, creates strings and calls populate. populate binds the views,
 * takes the account, transaction and supplier flag from the host, and fills the labels. The date
 * and amount dialogs, and the radio listeners, write into the shared transaction or mode, and
 * setData then redraws the form from them. done() checks that amount and date are set, copies the
 * remaining fields in, serializes the transaction to JSON and sends it through Accounts. It calls
 * addPayment or editPayment depending on whether the transaction has an id.
 */
package com.dalvoza.android.screen.accounts;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AddPaymentFragment extends Fragment {

    /**
     * Read from the host in populate. It picks the heading (supplier or customer) and the type
     * written by done() ("purchase" or "sales").
     */
    boolean isSupplier = false;
    @BindView(R.id.txtCustomerHeading)
    FontTextView txtCustomerHeading;
    @BindView(R.id.txtDateHeading)
    FontTextView txtDateHeading;
    @BindView(R.id.txtAmountHeading)
    FontTextView txtAmountHeading;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.txtLabel)
    FontTextView txtLabel;
    @BindView(R.id.txtLabel1)
    FontTextView txtLabel1;
    @BindView(R.id.etDesc)
    FontEditText etDesc;
    @BindView(R.id.txtCustomer)
    FontTextView txtCustomer;
    @BindView(R.id.txtDate)
    FontTextView txtDate;
    @BindView(R.id.txtAmount)
    FontTextView txtAmount;
    /**
     * Labels shown on radio1 to radio3. They are also the exact values stored in mode. setData
     * matches mode against these same strings, ignoring case.
     */
    private String[] modes = {"Cash", "Cheque", "NEFT / IMPS"};
    private Strings strings;
    /**
     * The same object the host activity holds, not a copy. Every change made here is visible to
     * the activity.
     */
    private TransactionDTO transaction;
    private AccountDTO account;
    /**
     * The selected payment mode. It is loaded from the transaction in populate and changed by the
     * radio listeners. When it matches none of modes, no radio is checked.
     */
    private String mode = "";
    private View parentView;

    @OnClick(R.id.btnRight)
    void done() {
        // A zero amount or date counts as not entered yet. The tap is ignored without any message.
        if (transaction.getAmount() == 0 || transaction.getDate() == 0)
            return;
        try {
            transaction.setIs_discount(false);
            transaction.setDesc(etDesc.getText().toString());
            transaction.setIs_opening(false);
            transaction.setMode(mode);
            if (isSupplier)
                transaction.setType("purchase");
            else
                transaction.setType("sales");

            // Gson serializes the DTO, and the JSON text is reparsed into an org.json JSONObject,
            // the form Accounts accepts.
            String json = new Gson().toJson(transaction);
            JSONObject object = new JSONObject(json);
            // An id of 0 marks a transaction not yet stored, so it is added. Any other id edits
            // the existing one for this contact.
            if (transaction.getId() == 0) {
                new Accounts().addPayment(getActivity(), account.getContact().getId(), object);
            } else {
                new Accounts().editPayment(getActivity(), account.getContact().getId(), transaction.getId(), object);
            }
        } catch (Exception e) {
            // Any failure, such as a JSON parse error, is shown to the user in an error dialog
            // instead of propagating.
            CustomDialog.error(getActivity(), e.getMessage());
        }
    }

    @OnClick(R.id.rlDate)
    void date() {
        // The picker always opens on today's date, not on a date already in the transaction.
        Calendar c = Calendar.getInstance();
        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The date is passed through StringUtility.getStartDay and stored in seconds, not
                // milliseconds. For example, 1,700,000,000,000 ms becomes 1,700,000,000. setData
                // converts it back for display.
                Calendar c = StringUtility.getStartDay(AppConfig.getDate(year,monthOfYear,dayOfMonth));
                transaction.setDate(c.getTimeInMillis()/1000);
                setData();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setPermanentTitle(strings.date());
        dialog.show();
    }

    @OnClick(R.id.rlAmount)
    void amount() {
        final CustomInputDialog dialog = new CustomInputDialog(getActivity());
        dialog.setMessage(strings.amount());
        // Limits the keyboard to digits with a decimal point, so values such as 250.75 can be
        // typed.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.show();
        dialog.setNegativeMessage(strings.cancel());
        dialog.setPositiveMessage(strings.ok());
        dialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
            @Override
            public void customDialogClickListener(boolean confirm) {
                // The text is trimmed before parsing, so " 250 " becomes 250.0.
                String s = dialog.getText().trim();
                double d = 0;
                try {
                    d = Double.parseDouble(s);
                } catch (Exception e) {
                    // unparsable input leaves the amount at 0
                }
                // Stores the parsed value even when it is 0. setData then leaves the previous
                // amount text on screen, because it only writes nonzero amounts.
                transaction.setAmount(d);
                setData();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_add_payment, container, false);
        // strings must exist before populate runs, since populate and setData read every label
        // from it.
        strings = new Strings(getActivity());
        setHasOptionsMenu(true);
        // Binding happens inside populate. The view fields stay null until this call.
        populate();
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void populate() {
        ButterKnife.bind(this, parentView);
        // Casts the host to AddBuyerPaymentActivity. Hosting this fragment in any other activity
        // throws ClassCastException here.
        account = ((AddBuyerPaymentActivity) getActivity()).account;
        transaction = ((AddBuyerPaymentActivity) getActivity()).transaction;
        isSupplier = ((AddBuyerPaymentActivity) getActivity()).isSupplier;
        // mode must be loaded before setData runs, so the stored mode checks the matching radio.
        mode = transaction.getMode();
        txtCustomer.setText(StringUtility.caps(account.getContact().getName()));
        if (isSupplier)
            txtCustomerHeading.setText(strings.supplier());
        else
            txtCustomerHeading.setText(strings.customer());
        txtDateHeading.setText(strings.date());
        txtAmountHeading.setText(strings.amount());
        txtLabel.setText(strings.payment_mode());
        btnRight.setText(strings.done());
        txtLabel1.setText(strings.description());
        etDesc.setText(transaction.getDesc());
        txtDate.setHint(strings.date());
        txtAmount.setHint(strings.amount());
        radio1.setText(modes[0]);
        radio2.setText(modes[1]);
        radio3.setText(modes[2]);
        // The form always shows the amount as positive. For example, a stored -500.0 becomes
        // 500.0, and that positive value is what done() sends.
        transaction.setAmount(Math.abs(transaction.getAmount()));

        // Runs before the radio listeners are attached, so checking the initial radio does not
        // trigger them.
        setData();

        // Each listener reacts only when its button becomes checked. The radio that becomes
        // unchecked at the same time leaves mode alone.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    mode = modes[0];
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    mode = modes[1];
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    mode = modes[2];
            }
        });
    }

    private void setData() {
        // A zero date or amount leaves the field empty, so its hint (set in populate) stays
        // visible.
        if (transaction.getDate() != 0)
            txtDate.setText(StringUtility.getDateString(transaction.getDate()));
        // Shown as the currency label, a space, then the double's default text. For example, an
        // amount of 250 displays with "250.0".
        if (transaction.getAmount() != 0)
            txtAmount.setText(strings.Rs() + " " + transaction.getAmount());

        // Forces exactly one radio on for a known mode. Once the listeners are attached, this also
        // re-fires the matching listener, which sets mode to the value it already has.
        if (mode.equalsIgnoreCase("Cash")) {
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio3.setChecked(false);
        } else if (mode.equalsIgnoreCase("Cheque")) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio3.setChecked(false);
        } else if (mode.equalsIgnoreCase("NEFT / IMPS")) {
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio3.setChecked(true);
        }
    }
}
