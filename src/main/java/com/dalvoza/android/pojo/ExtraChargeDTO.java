/*
 * Carries a set of extra charges (delivery charge, igst, sgst, cgst and discount) together with an
 * id, a tag and a delivery date, each behind a plain getter and setter.
 */
package com.dalvoza.android.pojo;

public class ExtraChargeDTO {

    /**
     * All five amounts are primitive doubles, so an unset value reads as 0.0 and never as null.
     */
    private double delivery_charge, igst, sgst, cgst, discount;
    private int id, tag;
    /**
     * Stored as a plain long with no conversion, so its unit is whatever the caller passes to the
     * setter.
     */
    private long delivery_date;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public double getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(double delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public double getIgst() {
        return igst;
    }

    public void setIgst(double igst) {
        this.igst = igst;
    }

    public double getSgst() {
        return sgst;
    }

    public void setSgst(double sgst) {
        this.sgst = sgst;
    }

    public double getCgst() {
        return cgst;
    }

    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(long delivery_date) {
        this.delivery_date = delivery_date;
    }

    /**
     * Prints every field except discount.
     */
    @Override
    public String toString() {
        return "ExtraChargeDTO{" +
                "delivery_charge=" + delivery_charge +
                ", igst=" + igst +
                ", sgst=" + sgst +
                ", cgst=" + cgst +
                ", id=" + id +
                ", tag=" + tag +
                ", delivery_date=" + delivery_date +
                '}';
    }
}
