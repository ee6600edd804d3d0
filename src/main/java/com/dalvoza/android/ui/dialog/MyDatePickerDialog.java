/*
 * Extends the platform date picker dialog so that a title set once stays in place while the user
 * picks a date.
 */
package com.dalvoza.android.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker whose title stays as set by setPermanentTitle while the user changes the date.
 */
public class MyDatePickerDialog extends DatePickerDialog {

    private CharSequence title;

    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    public void setPermanentTitle(CharSequence title) {
        this.title = title;
        setTitle(title);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // The base onDateChanged may change the title to the picked date, so the saved title is
        // put back after it. Before setPermanentTitle is called, title is null.
        setTitle(title);
    }
}
