package com.dalvoza.android.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A supplier or buyer contact as the contact, order and account responses return it.
 * logo_thumbnail_url starts as "", which the lists read as no logo and draw a letter avatar
 * instead. sub_categories starts empty because the contact and order screens iterate it.
 * frequent is set by network/Purchase to group frequent contacts.
 */
public class ContactDTO {

    private int id;
    private String name;
    private String mobile;
    private String email;
    private String logo_thumbnail_url = "";
    private boolean is_premium;
    private int frequent;
    private List<CategoryDTO> sub_categories = new ArrayList<>();
    private String template_key;
    private String city;
    private String state;
    private boolean is_gst_registered;
    private String gstin;
    private String pan;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getLogo_thumbnail_url() {
        return logo_thumbnail_url;
    }

    public boolean is_premium() {
        return is_premium;
    }

    public int getFrequent() {
        return frequent;
    }

    public void setFrequent(int frequent) {
        this.frequent = frequent;
    }

    public List<CategoryDTO> getSub_categories() {
        return sub_categories;
    }

    public String getTemplate_key() {
        return template_key;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public boolean is_gst_registered() {
        return is_gst_registered;
    }

    public String getGstin() {
        return gstin;
    }

    public String getPan() {
        return pan;
    }
}
