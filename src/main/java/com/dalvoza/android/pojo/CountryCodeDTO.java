package com.dalvoza.android.pojo;

import java.util.List;

/**
 * One entry of a picker list: a country (name, callingCodes) for CountryCodeActivity, or a city with
 * its state for CityStateActivity. code is set by network/Login to the country's first calling code.
 */
public class CountryCodeDTO {

    private String name;
    private List<String> callingCodes;
    private String code;
    private String state;
    private String city;

    public String getName() {
        return name;
    }

    public List<String> getCallingCodes() {
        return callingCodes;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }
}
