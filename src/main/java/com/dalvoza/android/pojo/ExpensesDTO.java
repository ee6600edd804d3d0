/*
 * Holds a titled expense with its amount for this month and for last month; the amounts start at 0
 * and the title at null.
 */
package com.dalvoza.android.pojo;

public class ExpensesDTO {

    private double this_month;
    private double last_month;
    private String title;


    public double getThis_month() {
        return this_month;
    }

    public void setThis_month(double this_month) {
        this.this_month = this_month;
    }

    public double getLast_month() {
        return last_month;
    }

    public void setLast_month(double last_month) {
        this.last_month = last_month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
