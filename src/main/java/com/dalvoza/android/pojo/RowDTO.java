package com.dalvoza.android.pojo;

/**
 * One row of the More menu, built in MoreFragment and drawn by MoreAdapter. row is the row kind,
 * tag identifies the action, image is a drawable resource id and value the label.
 */
public class RowDTO {

    private int row;
    private int tag;
    private int image;
    private String value;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
