package com.dalvoza.android.pojo;

/**
 * An item, or an order line that wraps one. A catalog item carries its own id, name, unit and the
 * quantity and rate in the cart; an order line has its own id, the item_id and the item itself under
 * item. Reports add amount, contact, category and delivery_date. tag (the row's position) and
 * isFrequent (1 for the frequent section) are set by the app and go out with the item when it is
 * serialized into a request.
 */
public class ItemsDTO {

    private int id;
    private int item_id;
    private ItemsDTO item;
    private String name;
    private String unit;
    private double quantity;
    private double rate;
    private double amount;
    private int tag;
    private int isFrequent;
    private Required required;
    private CategoryDTO category;
    private ContactDTO contact;
    private long delivery_date;

    public int getId() {
        return id;
    }

    public int getItem_id() {
        return item_id;
    }

    public ItemsDTO getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getIsFrequent() {
        return isFrequent;
    }

    public void setIsFrequent(int isFrequent) {
        this.isFrequent = isFrequent;
    }

    public Required getRequired() {
        return required;
    }

    public CategoryDTO getCategory() {
        return category;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public long getDelivery_date() {
        return delivery_date;
    }

    /**
     * Equality looks only at id, so network/Purchase finds a fresh catalog item among the
     * items of the order being edited.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemsDTO that = (ItemsDTO) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * The "required" object of a catalog item: the date of the last order in Unix seconds, kept
     * as a string that Long.valueOf parses, and the quantity ordered then.
     */
    public static class Required {

        private String date;
        private double quantity;

        public String getDate() {
            return date;
        }

        public double getQuantity() {
            return quantity;
        }
    }
}
