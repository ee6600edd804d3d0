package com.dalvoza.android.pojo;

/**
 * One request for a new supplier: the category asked for, the request status and when it was made.
 * created_at is Unix seconds, kept as a string that FindNewSupplierHistoryAdapter parses with
 * Long.valueOf.
 */
public class SupplierRequestDTO {

    private CategoryDTO category;
    private String status;
    private String created_at;

    public CategoryDTO getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
