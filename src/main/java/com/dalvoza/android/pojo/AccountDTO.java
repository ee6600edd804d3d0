/*
 * Carries one account summary: the contact, the net amount, and the total value and count of
 * unbilled orders, each behind a plain getter and setter.
 */
package com.dalvoza.android.pojo;

public class AccountDTO {

    private ContactDTO contact;
    /**
     * Numbers start at 0 and contact at null when never set.
     */
    private double net_amount;
    private double unbilled_orders_amount;
    private int unbilled_orders_count;

    public ContactDTO getContact() {
        return contact;
    }

    public void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    public double getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(double net_amount) {
        this.net_amount = net_amount;
    }

    public double getUnbilled_orders_amount() {
        return unbilled_orders_amount;
    }

    public void setUnbilled_orders_amount(double unbilled_orders_amount) {
        this.unbilled_orders_amount = unbilled_orders_amount;
    }

    public int getUnbilled_orders_count() {
        return unbilled_orders_count;
    }

    public void setUnbilled_orders_count(int unbilled_orders_count) {
        this.unbilled_orders_count = unbilled_orders_count;
    }
}
