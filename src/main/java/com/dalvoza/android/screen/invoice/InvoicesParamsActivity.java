/*
 * Collects a customer and a from/to date range for a new invoice, then opens CreateInvoiceActivity
 * with them. Tapping the customer row asks Invoices for the supplier list, and the chosen contact
 * arrives through the public setSupplier. Each date row opens a picker that stores its choice as
 * epoch seconds in from or to. done proceeds only once all three are set.
 */
package com.dalvoza.android.screen.invoice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Invoices;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.Calendar;

public class InvoicesParamsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtDetailLabel1)
    FontTextView txtDetailLabel1;
    @BindView(R.id.txtDetailLabel2)
    FontTextView txtDetailLabel2;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    @BindView(R.id.txtLabelSupplier)
    FontTextView txtLabelSupplier;
    @BindView(R.id.txtDetailLabelSupplier)
    public FontTextView txtDetailLabelSupplier;
    @BindView(R.id.txtLabel1)
    FontTextView txtLabel1;
    @BindView(R.id.txtLabel2)
    FontTextView txtLabel2;

    private Strings strings = new Strings(this);
    /**
     * Epoch seconds of the chosen range. 0 means not chosen yet, and done treats it as missing.
     */
    public long from = 0;
    public long to = 0;
    public ContactDTO contactDTO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cost_params);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);

        txtLabelSupplier.setText(strings.customer());
        txtDetailLabelSupplier.setHint(strings.customer());

        txtLabel1.setText(strings.from());
        txtDetailLabel1.setHint(strings.from());

        txtLabel2.setText(strings.to());
        txtDetailLabel2.setHint(strings.to());

        btnRight.setText(strings.preview_invoice());

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // ----------------------------------------------------------------
        // ACTIONBAR
        // ----------------------------------------------------------------
        setSupportActionBar(toolbar);
        // The title view inside the toolbar layout replaces the default action bar title, and the
        // back arrow acts like the system back button.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((FontTextView) toolbar.findViewById(R.id.txtTitle)).setText(StringUtility.caps(strings.create_new_invoice()));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Public so outside code can report the chosen customer. It stores the contact for done and
     * shows the name in capitals.
     */
    public void setSupplier(ContactDTO dto) {
        this.contactDTO = dto;
        txtDetailLabelSupplier.setText(StringUtility.caps(dto.getName()));
    }

    @OnClick(R.id.rlSupplier)
    void supplier() {
        // If starting the request throws, the exception message appears in an error dialog and the
        // chosen customer stays unchanged.
        try {
            new Invoices().getAllSuppliers(InvoicesParamsActivity.this);
        } catch (Exception e) {
            CustomDialog.error(InvoicesParamsActivity.this, e.getMessage());
        }
    }

    @OnClick(R.id.rl1)
    void from() {
        // The picker always opens at today's date, not at a date picked earlier.
        Calendar now = Calendar.getInstance();
        MyDatePickerDialog dialog = new MyDatePickerDialog(InvoicesParamsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar c = AppConfig.getDate(year, month, dayOfMonth);
                // The picked day passes through StringUtility.getStartDay before conversion.
                // Dividing milliseconds by 1000 truncates, e.g. 1,700,000,000,123 ms becomes
                // 1,700,000,000 s.
                c = StringUtility.getStartDay(c);
                from = c.getTimeInMillis() / 1000;
                txtDetailLabel1.setText(StringUtility.getDateString(from));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setPermanentTitle(strings.from());
        dialog.show();
    }

    @OnClick(R.id.rl2)
    void to() {
        Calendar now = Calendar.getInstance();
        MyDatePickerDialog dialog = new MyDatePickerDialog(InvoicesParamsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar c = AppConfig.getDate(year, month, dayOfMonth);
                // Mirrors from, except that the day passes through StringUtility.getEndDay and the
                // result is stored in to.
                c = StringUtility.getEndDay(c);
                to = c.getTimeInMillis() / 1000;
                txtDetailLabel2.setText(StringUtility.getDateString(to));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setPermanentTitle(strings.to());
        dialog.show();
    }

    @OnClick(R.id.btnRight)
    void done() {
        // Returns without any message unless a contact is chosen and both dates are non-zero.
        if(!(contactDTO != null && from != 0 && to != 0)) {
            return;
        }

        // Passes invoiceId 0, the contact as Gson JSON and both bounds in seconds under these
        // keys. The receiver must read the same key names and types, with longs for the dates.
        Intent intent = new Intent(InvoicesParamsActivity.this, CreateInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("invoiceId", 0);
        bundle.putString("contact", new Gson().toJson(contactDTO));
        bundle.putLong("start_date", from);
        bundle.putLong("end_date", to);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
