package com.evbetia.service.showvacancies.forgetpassword.request;

import com.google.gson.annotations.SerializedName;

/**
 * The jobseeker e-mail for which a forgotten password is asked.
 */
public class ShowVacanciesForgetPasswordRequest {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
