package com.dalvoza.android.pojo;

/**
 * One stock movement of a supplier's item: its date in Unix seconds, the contact it was with, its
 * type ("sales" or "purchase") and the quantity and rate. Read by
 * SupplierInventoryTransactionsAdapter.
 */
public class InventoryTransactionDTO {

    private long date;
    private ContactDTO contact;
    private String type;
    private double quantity;
    private double rate;

    public long getDate() {
        return date;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }
}
