package com.dalvoza.android.pojo;

/**
 * The login state handed between the login screens as the JSON extra "loginDTO": the user id and
 * purpose from check_auth, the number and country code typed, the business logo and the OTP the
 * user enters.
 */
public class LoginDTO {

    private int id;
    private String purpose;
    private String country_code;
    private String mobile;
    private String logo_url;
    private String otp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
