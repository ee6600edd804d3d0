package com.dalvoza.android.pojo;

/**
 * A preset date range offered by PurchaseCostParamsActivity: the message shown for it and its
 * start_date and end_date in Unix seconds.
 */
public class DateDTO {

    private String message;
    private long start_date;
    private long end_date;

    public String getMessage() {
        return message;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }
}
