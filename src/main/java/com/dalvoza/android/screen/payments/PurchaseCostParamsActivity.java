/*
 * Collects a date range for sharing a contact's ledger, either from two date pickers or from a
 * list of preset ranges. populate reads the contact JSON and a type string from the intent, sets
 * all labels, and asks PurchaseReport.getDates for presets, which setAdapter shows through the
 * inner SelectDateAdapter. from() and to() open pickers whose chosen day, passed through
 * StringUtility.getStartDay or getEndDay, is stored in seconds in the from and to fields. done
 * sends the contact id, range and type to Accounts.shareLedger only when both bounds are non-zero.
 * Tapping a preset row fills the same two fields and calls done at once.
 */
package com.dalvoza.android.screen.payments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Accounts;
import com.dalvoza.android.network.PurchaseReport;
import com.dalvoza.android.pojo.ContactDTO;
import com.dalvoza.android.pojo.DateDTO;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.MyDatePickerDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseCostParamsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listItems)
    ListView listItems;
    @BindView(R.id.txtLabel)
    FontTextView txtLabel;
    @BindView(R.id.txtLabel1)
    FontTextView txtLabel1;
    @BindView(R.id.txtDetailLabel1)
    FontTextView txtDetailLabel1;
    @BindView(R.id.txtLabel2)
    FontTextView txtLabel2;
    @BindView(R.id.txtDetailLabel2)
    FontTextView txtDetailLabel2;
    @BindView(R.id.btnRight)
    FontButton btnRight;
    private ContactDTO contact;
    private Strings strings = new Strings(this);
    private List<DateDTO> dates = new ArrayList<>();
    /**
     * Both bounds are in seconds, not milliseconds. A value of 0 means not chosen yet, and done
     * does nothing until both are set.
     */
    public long from = 0;
    public long to = 0;
    private String type = "";
    @BindView(R.id.txtLabel3)
    FontTextView txtLabel3;

    @OnClick(R.id.rl1)
    void from() {
        // The picker opens on the current date, not on any bound chosen earlier.
        Calendar cal = Calendar.getInstance();

        MyDatePickerDialog pd = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar cal = AppConfig.getDate(year, month, day);
                Calendar ref = StringUtility.getStartDay(cal);
                // Integer division drops the milliseconds. For example, 1,700,000,000,999 ms
                // becomes 1,700,000,000 s.
                from = ref.getTimeInMillis() / 1000;
                txtDetailLabel1.setText(StringUtility.getDateString(from));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The title stays fixed while the user moves through dates.
        pd.setPermanentTitle(strings.from());
        pd.show();
    }

    @OnClick(R.id.rl2)
    void to() {
        Calendar cal = Calendar.getInstance();

        MyDatePickerDialog pd = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar cal = AppConfig.getDate(year, month, day);
                Calendar ref = StringUtility.getEndDay(cal);
                to = ref.getTimeInMillis() / 1000;
                txtDetailLabel2.setText(StringUtility.getDateString(to));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        pd.setPermanentTitle(strings.to());
        pd.show();
    }

    @OnClick(R.id.btnRight)
    void done() {
        // Returns without any message when either bound is missing.
        if (from == 0 || to == 0) {
            return;
        }

        try {
            // Only exceptions thrown while starting the share reach this dialog, which shows their
            // message.
            new Accounts().shareLedger(this, contact.getId(), from, to, type);
        } catch (Exception e) {
            CustomDialog.error(this, e.getMessage());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cost_params);
        populate();
    }

    private void populate() {
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        contact = new Gson().fromJson(b.getString("contact"), ContactDTO.class);
        // type is passed through unchanged to shareLedger.
        type = getIntent().getExtras().getString("type");

        txtLabel.setText(strings.enter_date_range());
        txtLabel3.setText(strings.or_select_from_below());
        txtLabel1.setText(strings.from());
        txtDetailLabel1.setHint(strings.from());
        txtLabel2.setText(strings.to());
        txtDetailLabel2.setHint(strings.to());
        btnRight.setText(strings.share_ledger_button());

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        FontTextView txtSubTitle = toolbar.findViewById(R.id.txtSubTitle);
        txtTitle.setText(StringUtility.caps(contact.getName()));
        txtSubTitle.setText(strings.share_ledger_title());

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The blank footer is added before any adapter is set, which older ListView versions
        // require for addFooterView.
        listItems.addFooterView(getLayoutInflater().inflate(R.layout.footer_blank, null));

        try {
            // If starting the request fails, the error is only logged and the preset list stays
            // empty.
            new PurchaseReport().getDates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SelectDateAdapter reads the outer dates field on each call, so storing the list here is what
     * the new adapter shows.
     */
    public void setAdapter(List<DateDTO> list) {
        dates = list;
        SelectDateAdapter adapter = new SelectDateAdapter();
        listItems.setAdapter(adapter);
    }


    /**
     * An inner class, so it can use the activity's inflater, its resources, and its dates, from
     * and to fields directly.
     */
    public class SelectDateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int ref) {
            return dates.get(ref);
        }

        @Override
        public long getItemId(int ref) {
            return ref;
        }

        @Override
        public View getView(final int ref, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;

            // A row is inflated and its text view looked up only when no recycled view is given.
            // Recycled rows reuse the ViewHolder kept in their tag.
            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = getLayoutInflater().inflate(R.layout.row_single, null);
                viewHolder.txtLabel = ButterKnife.findById(rowView, R.id.txtLabel);
                viewHolder.txtLabel.setTextColor(getResources().getColor(R.color.blue_editable));
                rowView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }
            viewHolder.ref = ref;

            final DateDTO item = dates.get(ref);

            // The background and click listener are set again on every call because recycled rows
            // may still hold another position's state.
            rowView.setBackgroundColor(getResources().getColor(R.color.white));
            try {
                // A failure reading one row's message is logged so that it does not stop the rest
                // of the list from drawing.
                viewHolder.txtLabel.setText(item.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Selecting a preset range shares the ledger immediately
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preset's bounds are used as they are, without going through getStartDay
                    // or getEndDay as the picker values do.
                    from = item.getStart_date();
                    to = item.getEnd_date();
                    PurchaseCostParamsActivity.this.done();
                }
            });


            return rowView;
        }

        private class ViewHolder {
            FontTextView txtLabel;
            int ref;
        }
    }
}
