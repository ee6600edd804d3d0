package com.dalvoza.android.pojo;

import java.util.List;

/**
 * A purchase or sales order as the order lists and details return it. Dates are Unix seconds,
 * count is the number of orders sharing the row's delivery date, and invoice_id is 0 while the
 * order is not invoiced. The place-order screens fill identifier and days (the autofill days, -1
 * when unused) before the order is reviewed. selected is the tick of CreateInvoiceOrdersActivity.
 */
public class OrderDTO {

    private int id;
    private String order_id;
    private String status;
    private long delivery_date;
    private long receiving_date;
    private long updated_at;
    private int count;
    private double amount;
    private String challan_upload_status;
    private double delivery_charge;
    private double sgst;
    private double cgst;
    private double igst;
    private double discount;
    private ContactDTO contact;
    private List<ItemsDTO> items;
    private List<OrderImageDTO> challan_docs;
    private String identifier;
    private int days;
    private int invoice_id;
    private String invoice_invoice_id;
    private boolean is_invoiced;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public long getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(long delivery_date) {
        this.delivery_date = delivery_date;
    }

    public long getReceiving_date() {
        return receiving_date;
    }

    public void setReceiving_date(long receiving_date) {
        this.receiving_date = receiving_date;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }

    public String getChallan_upload_status() {
        return challan_upload_status;
    }

    public void setChallan_upload_status(String challan_upload_status) {
        this.challan_upload_status = challan_upload_status;
    }

    public double getDelivery_charge() {
        return delivery_charge;
    }

    public double getSgst() {
        return sgst;
    }

    public double getCgst() {
        return cgst;
    }

    public double getIgst() {
        return igst;
    }

    public double getDiscount() {
        return discount;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public List<OrderImageDTO> getChallan_docs() {
        return challan_docs;
    }

    public void setChallan_docs(List<OrderImageDTO> challan_docs) {
        this.challan_docs = challan_docs;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getInvoice_id() {
        return invoice_id;
    }

    public String getInvoice_invoice_id() {
        return invoice_invoice_id;
    }

    public boolean is_invoiced() {
        return is_invoiced;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Equality looks only at id, so a probe that carries just an id finds its row, and a page
     * that repeats an order adds nothing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderDTO that = (OrderDTO) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
