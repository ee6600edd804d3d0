/*
 * Holds one food-cost entry for a period: start and end dates, sales, consumption and cost
 * figures, averages, display colour strings, a message, a missing flag, and its FoodCostItemDTO
 * rows and category. Equality and hash code depend only on start_date, so two entries with the
 * same start date count as one in sets and map keys, whatever their other values. The rest of the
 * class is plain getters and setters.
 */
package com.dalvoza.android.pojo;

import java.util.List;

public class FoodCostDTO {

    /**
     * amount is an int, unlike the double money fields, so it cannot hold fractions.
     */
    private int id, amount;
    /**
     * These are boxed Longs, so either date can be null; equals and hashCode handle a null
     * start_date.
     */
    private Long start_date, end_date;
    /**
     * Only diff has an explicit = 0, but the other primitive doubles start at 0.0 anyway.
     */
    private double pos_sales, consumption, cost, extra_amount, ideal_amount, average_cost, average_amount, average_quantity, diff = 0;
    /**
     * The colour strings start empty rather than null, while group_name stays null until it is
     * set.
     */
    private String group_name, quantity_color = "", amount_color = "", cost_color = "";
    /**
     * POS availability starts true and missing starts false until set.
     */
    private boolean is_pos_available = true, missing = false;
    private String message = "";
    /**
     * items and category stay null until set.
     */
    private List<FoodCostItemDTO> items;
    private CategoryDTO category;

    public double getDiff() {
        return diff;
    }

    public void setDiff(double diff) {
        this.diff = diff;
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

    public boolean isMissing() {
        return missing;
    }

    public void setMissing(boolean missing) {
        this.missing = missing;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CategoryDTO getCategory() {
        return category;
    }

    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    public double getIdeal_amount() {
        return ideal_amount;
    }

    public void setIdeal_amount(double ideal_amount) {
        this.ideal_amount = ideal_amount;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getExtra_amount() {
        return extra_amount;
    }

    public void setExtra_amount(double extra_amount) {
        this.extra_amount = extra_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean is_pos_available() {
        return is_pos_available;
    }

    public void setIs_pos_available(boolean is_pos_available) {
        this.is_pos_available = is_pos_available;
    }

    public Long getStart_date() {
        return start_date;
    }

    public void setStart_date(Long start_date) {
        this.start_date = start_date;
    }

    public Long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Long end_date) {
        this.end_date = end_date;
    }

    public List<FoodCostItemDTO> getItems() {
        return items;
    }

    public void setItems(List<FoodCostItemDTO> items) {
        this.items = items;
    }

    public double getPos_sales() {
        return pos_sales;
    }

    public void setPos_sales(double pos_sales) {
        this.pos_sales = pos_sales;
    }

    public double getConsumption() {
        return consumption;
    }

    public void setConsumption(double consumption) {
        this.consumption = consumption;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * An exact class match is required, so an instance of a subclass never equals an instance of
     * this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FoodCostDTO that = (FoodCostDTO) o;

        // Start dates 1000L and 1000L are equal even when ids differ; two null start dates are
        // also equal, but 1000L and null are not.
        return start_date != null ? start_date.equals(that.start_date) : that.start_date == null;
    }

    /**
     * Kept consistent with equals: a null start_date hashes to 0, any other value uses
     * Long.hashCode.
     */
    @Override
    public int hashCode() {
        return start_date != null ? start_date.hashCode() : 0;
    }

    /**
     * Prints only a subset of fields, leaving out the colours, averages, diff, missing, message
     * and items.
     */
    @Override
    public String toString() {
        return "FoodCostDTO{" +
                "id=" + id +
                ", start_date=" + start_date +
                ", end_date=" + end_date +
                ", pos_sales=" + pos_sales +
                ", consumption=" + consumption +
                ", cost=" + cost +
                ", amount=" + amount +
                ", extra_amount=" + extra_amount +
                ", group_name='" + group_name + '\'' +
                ", is_pos_available=" + is_pos_available +
                ", ideal_amount=" + ideal_amount +
                ", category=" + category +
                '}';
    }
}
