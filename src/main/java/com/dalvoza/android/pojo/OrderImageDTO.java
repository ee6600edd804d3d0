package com.dalvoza.android.pojo;

/**
 * One uploaded document photo: its id (used to delete it) and the image URL in doc.
 */
public class OrderImageDTO {

    private int id;
    private String doc;

    public int getId() {
        return id;
    }

    public String getDoc() {
        return doc;
    }
}
