package com.dalvoza.android.pojo;

/**
 * The signed-in user or one user of the business: the id used in every URL, the display name and
 * its parts, contact details, role and whether the account is active.
 */
public class UserDTO {

    private int id;
    private String name;
    private String first_name;
    private String last_name;
    private String mobile;
    private String email;
    private String role;
    private boolean is_account_active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public boolean is_account_active() {
        return is_account_active;
    }
}
