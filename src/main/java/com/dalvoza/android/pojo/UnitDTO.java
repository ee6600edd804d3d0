/*
 * Holds one business's profile, tax, bank account and template as plain fields with getters only,
 * filled whole from a response and read afterwards. None of its methods changes a field; the only
 * mutable thing it hands out is the sub_categories list.
 */
package com.dalvoza.android.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A business (unit) of the user. AppConfig keeps the current one; its id goes into every URL and its
 * template decides which features the dashboard offers. The profile screens show its details and
 * payment account. sub_categories starts empty because ProfileBusinessFragment iterates it.
 */
public class UnitDTO {

    /**
     * id is a boxed Integer, so it stays null when the response has no id; unboxing a null id, for
     * example to build a URL, throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String type;
    private String address;
    private String city;
    private String state;
    private String gstin;
    private String pan;
    private boolean is_gst_registered;
    /**
     * getSub_categories returns this same list object, so adding to or removing from it changes
     * this unit's list for every holder of the unit.
     */
    private List<CategoryDTO> sub_categories = new ArrayList<>();
    private String account_type;
    private String account_number;
    private String account_name;
    private String ifsc;
    private String vpa;
    private String logo_thumbnail_url;
    /**
     * The template is a nested object that stays null when absent, so feature checks through
     * getTemplate must handle a missing one.
     */
    private TemplateDTO template;
    /**
     * The boolean flags take Java's default of false when a response leaves them out, so a missing
     * is_account_active reads as inactive.
     */
    private boolean is_lead;
    private boolean is_account_active;
    private boolean is_manual;
    private boolean is_sales_manual;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getGstin() {
        return gstin;
    }

    public String getPan() {
        return pan;
    }

    public boolean is_gst_registered() {
        return is_gst_registered;
    }

    public List<CategoryDTO> getSub_categories() {
        return sub_categories;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getVpa() {
        return vpa;
    }

    public String getLogo_thumbnail_url() {
        return logo_thumbnail_url;
    }

    public TemplateDTO getTemplate() {
        return template;
    }

    public boolean is_lead() {
        return is_lead;
    }

    public boolean is_account_active() {
        return is_account_active;
    }

    public boolean is_manual() {
        return is_manual;
    }

    public boolean is_sales_manual() {
        return is_sales_manual;
    }
}
