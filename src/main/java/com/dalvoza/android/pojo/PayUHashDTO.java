package com.dalvoza.android.pojo;

/**
 * The payment form the server prepares for PayU: the fields PayUMoneyActivity posts, the hash that
 * signs them, and the action URL the form is posted to.
 */
public class PayUHashDTO {

    private String key;
    private String txnid;
    private double amount;
    private String productinfo;
    private String firstname;
    private String email;
    private String phone;
    private String surl;
    private String furl;
    private String hash;
    private String action;

    public String getKey() {
        return key;
    }

    public String getTxnid() {
        return txnid;
    }

    public double getAmount() {
        return amount;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSurl() {
        return surl;
    }

    public String getFurl() {
        return furl;
    }

    public String getHash() {
        return hash;
    }

    public String getAction() {
        return action;
    }
}
