/*
 * Holds one item line of a food-cost entry: the item and contact, ideal and actual quantity, rate,
 * amount and cost, wastage, averages and display colours, plus ids and a date. Most figures are
 * boxed Doubles that stay null until set, while the averages and diff_quantity are primitives that
 * start at 0.0, so callers must read the two groups differently. No equals or hashCode is defined,
 * so instances compare by identity.
 */
package com.dalvoza.android.pojo;

public class FoodCostItemDTO {

    private ItemsDTO item;
    private ContactDTO contact;
    /**
     * These are boxed, so each can be null; unboxing an unset one, for example assigning getCost()
     * to a double, throws NullPointerException.
     */
    private Double cost, ideal_quantity, ideal_amount, quantity, rate, ideal_rate, store_wastage, extra_amount;
    /**
     * inventory_id is set to 0 explicitly, amount and item_id also start at 0 as int defaults, and
     * amount holds no fraction.
     */
    private int inventory_id = 0, amount, item_id;
    /**
     * The colour strings start empty, not null.
     */
    private String quantity_color = "", amount_color = "", cost_color = "", color = "";
    /**
     * Primitive long, so an unset date reads as 0.
     */
    private long date;
    /**
     * Primitives that start at 0.0, unlike the boxed group above.
     */
    private double average_cost, average_amount, average_quantity, average_rate, diff_quantity;

    public double getDiff_quantity() {
        return diff_quantity;
    }

    public void setDiff_quantity(double diff_quantity) {
        this.diff_quantity = diff_quantity;
    }

    public double getAverage_rate() {
        return average_rate;
    }

    public void setAverage_rate(double average_rate) {
        this.average_rate = average_rate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getQuantity_color() {
        return quantity_color;
    }

    public void setQuantity_color(String quantity_color) {
        this.quantity_color = quantity_color;
    }


    public String getAmount_color() {
        return amount_color;
    }

    public void setAmount_color(String amount_color) {
        this.amount_color = amount_color;
    }


    public String getCost_color() {
        return cost_color;
    }

    public void setCost_color(String cost_color) {
        this.cost_color = cost_color;
    }

    public double getAverage_cost() {
        return average_cost;
    }

    public void setAverage_cost(double average_cost) {
        this.average_cost = average_cost;
    }

    public double getAverage_amount() {
        return average_amount;
    }

    public void setAverage_amount(double average_amount) {
        this.average_amount = average_amount;
    }

    public double getAverage_quantity() {
        return average_quantity;
    }

    public void setAverage_quantity(double average_quantity) {
        this.average_quantity = average_quantity;
    }

    /**
     * Returns the boxed value, which may be null, while the average getters above return
     * primitives.
     */
    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public int getInventory_id() {
        return inventory_id;
    }

    public void setInventory_id(int inventory_id) {
        this.inventory_id = inventory_id;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getIdeal_rate() {
        return ideal_rate;
    }

    public void setIdeal_rate(Double ideal_rate) {
        this.ideal_rate = ideal_rate;
    }

    public Double getStore_wastage() {
        return store_wastage;
    }

    public void setStore_wastage(Double store_wastage) {
        this.store_wastage = store_wastage;
    }

    public Double getExtra_amount() {
        return extra_amount;
    }

    public void setExtra_amount(Double extra_amount) {
        this.extra_amount = extra_amount;
    }

    public ItemsDTO getItem() {
        return item;
    }

    public void setItem(ItemsDTO item) {
        this.item = item;
    }

    public Double getIdeal_quantity() {
        return ideal_quantity;
    }

    public void setIdeal_quantity(Double ideal_quantity) {
        this.ideal_quantity = ideal_quantity;
    }

    public Double getIdeal_amount() {
        return ideal_amount;
    }

    public void setIdeal_amount(Double ideal_amount) {
        this.ideal_amount = ideal_amount;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    /**
     * Prints only ideal_quantity, ideal_amount, quantity and amount, and a null Double prints as
     * "null".
     */
    @Override
    public String toString() {
        return "FoodCostItemDTO{" +
                "ideal_quantity=" + ideal_quantity +
                ", ideal_amount=" + ideal_amount +
                ", quantity=" + quantity +
                ", amount=" + amount +
                '}';
    }

}
