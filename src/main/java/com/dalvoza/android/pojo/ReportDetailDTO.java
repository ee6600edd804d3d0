package com.dalvoza.android.pojo;

/**
 * A report section of NotificationsDTO, read by NotificationsAdapter. As food_cost it holds the
 * purchase amount (COGS), its percent diff from the last period, pos_sales and the food cost
 * percent in cost; as rates it holds the amount lost (positive) or saved and the count of items
 * whose rate changed.
 */
public class ReportDetailDTO {

    private double amount;
    private double diff;
    private double cost;
    private double pos_sales;
    private int count;

    public double getAmount() {
        return amount;
    }

    public double getDiff() {
        return diff;
    }

    public double getCost() {
        return cost;
    }

    public double getPos_sales() {
        return pos_sales;
    }

    public int getCount() {
        return count;
    }
}
