package com.dalvoza.android.pojo;

/**
 * One item category: id and name, with the parent category_id and category_name that the sticky
 * lists group under. selected is the screen's tick; it is serialized with the rest when a selection
 * is sent back to the server.
 */
public class CategoryDTO {

    private int id;
    private String name;
    private int category_id;
    private String category_name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two CategoryDTO objects are equal when their id matches; no other field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryDTO that = (CategoryDTO) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
