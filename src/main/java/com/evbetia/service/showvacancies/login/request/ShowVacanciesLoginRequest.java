/*
 * Mutable holder for the four strings that ShowVacanciesLoginServiceManager posts as form fields.
 * Callers fill it through the setters before the call, and the manager reads it back through the
 * getters when it builds its parameter map.
 */
package com.evbetia.service.showvacancies.login.request;

import com.google.gson.annotations.SerializedName;

public class ShowVacanciesLoginRequest {
    /**
     * These Gson keys match the form field names the manager puts in its map by hand, so keep the
     * two in step when renaming either.
     */
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("job_reference_number")
    private String referenceNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    public String getEmail() {
        return email;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getPassword() {
        return password;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
