/*
 * Gson-mapped record for one vacancy in the vacancies list of ShowVacanciesResponse. Each field
 * reads the JSON key named in its SerializedName. Every value, including years of experience and
 * the dates, stays a raw string, and the class has no setters.
 */
package com.evbetia.service.showvacancies.request;

import com.google.gson.annotations.SerializedName;

public class ShowVacancies {
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("job_reference_number")
    private String jobReferenceNumber;
    @SerializedName("number_of_years_experience")
    private String jobExperience;
    @SerializedName("minimum_educational_qualification")
    private String jobMinimumQualification;
    /**
     * The JSON key who_can_apply is stored in jobNationality, so the getter follows the field
     * name, not the key.
     */
    @SerializedName("who_can_apply")
    private String jobNationality;
    /**
     * Dates stay as the server's strings, so any comparison or formatting must parse them first.
     */
    @SerializedName("date_of_job_posting")
    private String jobDatePosted;
    @SerializedName("last_date_for_application")
    private String jobLastDate;
    @SerializedName("job_description")
    private String jobDescription;

    /**
     * Returns the same posting date as getJobDatePosted.
     */
    public String  get() {
        return jobDatePosted;
    }

    public String getJobDatePosted() {
        return jobDatePosted;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getJobExperience() {
        return jobExperience;
    }

    public String getJobLastDate() {
        return jobLastDate;
    }

    public String getJobMinimumQualification() {
        return jobMinimumQualification;
    }

    public String getJobNationality() {
        return jobNationality;
    }

    public String getJobReferenceNumber() {
        return jobReferenceNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
