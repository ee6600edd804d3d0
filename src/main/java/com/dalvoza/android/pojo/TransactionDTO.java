package com.dalvoza.android.pojo;

import java.util.List;

/**
 * One ledger entry (invoice, payment or opening balance) or expense. The add and edit screens
 * serialize it whole with Gson as the request body, so every field name is also a request key.
 */
public class TransactionDTO {

    private int id;
    private String type;
    private long date;
    private double amount;
    private String desc;
    private String mode = "";
    private boolean is_discount;
    private boolean is_opening;
    private String invoice_id;
    private List<Integer> order_ids;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean is_discount() {
        return is_discount;
    }

    public void setIs_discount(boolean is_discount) {
        this.is_discount = is_discount;
    }

    public void setIs_opening(boolean is_opening) {
        this.is_opening = is_opening;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public List<Integer> getOrder_ids() {
        return order_ids;
    }
}
