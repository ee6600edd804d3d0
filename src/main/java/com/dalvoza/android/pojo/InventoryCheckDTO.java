package com.dalvoza.android.pojo;

import java.util.List;

/**
 * One inventory check (closing stock) for a date in Unix seconds. id is 0 when no check was saved
 * for that date yet. pos_sales is a boxed Double and is null when the server sends none.
 * doc_status tells whether the date's stock sheet photos are pending, uploaded or reuploaded.
 */
public class InventoryCheckDTO {

    private int id;
    private long date;
    private boolean is_checked;
    private String doc_status;
    private List<ItemsDTO> items;
    private List<OrderImageDTO> docs;
    private Double pos_sales;

    public int getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean is_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public String getDoc_status() {
        return doc_status;
    }

    public void setDoc_status(String doc_status) {
        this.doc_status = doc_status;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public List<OrderImageDTO> getDocs() {
        return docs;
    }

    public void setDocs(List<OrderImageDTO> docs) {
        this.docs = docs;
    }

    public Double getPos_sales() {
        return pos_sales;
    }

    public void setPos_sales(double pos_sales) {
        this.pos_sales = pos_sales;
    }

    /**
     * Equality looks only at date, so a probe that carries just a date finds its row, and a page
     * that repeats a date adds nothing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InventoryCheckDTO that = (InventoryCheckDTO) o;

        return date == that.date;
    }

    @Override
    public int hashCode() {
        return (int) (date ^ (date >>> 32));
    }
}
