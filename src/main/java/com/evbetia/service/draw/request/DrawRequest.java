/*
 * Carries one draw entrant's name, email, mobile number and nationality as strings that the caller
 * sets before sending. Each annotation gives the key Gson uses for that field.
 */
package com.evbetia.service.draw.request;

import com.evbetia.service.base.request.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * One draw entry. DrawManager posts mobileno as mobile_number.
 */
public class DrawRequest extends BaseRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * The field name differs from its key, so renaming mobileno leaves mobile_number unchanged,
     * while editing the annotation changes what Gson reads and writes.
     */
    @SerializedName("mobile_number")
    private String mobileno;

    @SerializedName("nationality")
    private String nationality;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
