package com.dalvoza.android.pojo;

/**
 * The user id and secret kept after login. network/Login builds it from the login and OTP
 * responses, AppConfig stores it as JSON, and AppConfig.getHeader and the password screens read it.
 */
public class AuthorizationDTO {

    private int user_id;
    private String secret;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
