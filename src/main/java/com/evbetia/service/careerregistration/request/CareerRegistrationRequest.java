/*
 * Collects the career form's values in string fields, each annotated with its Gson key, and
 * callers fill them through setters before sending. Every value is text, the date of birth, years
 * of experience and expected salary included, so nothing here checks a format, range or blank
 * entry. A field never set stays null.
 */
package com.evbetia.service.careerregistration.request;

import com.evbetia.service.base.request.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Jobseeker details from the career registration form. The service manager posts them under its own
 * form keys; password and licence are kept here but not posted. Each resume slot holds a picked
 * image as Base64 JPEG text, or "" when the slot is empty.
 */
public class CareerRegistrationRequest extends BaseRequest {

    @SerializedName("first_name")
    private String firstname;

    @SerializedName("last_name")
    private String lastname;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("gender")
    private String gender;

    /**
     * Kept exactly as the form gives it; any date format is decided by the caller.
     */
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("nationality")
    private String nationality;

    /**
     * The Java name drops the "current" of its key; the annotation, not the field name, fixes the
     * key.
     */
    @SerializedName("current_country")
    private String country;

    /**
     * Like the country, this maps to a current_ key under a shorter Java name.
     */
    @SerializedName("current_address")
    private String address;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("mobile_number")
    private String mobile;

    @SerializedName("licence")
    private String licence;

    /**
     * The Java name differs from its key highest_qualification; renaming the field does not change
     * the key.
     */
    @SerializedName("highest_qualification")
    private String qualificationalArea;

    @SerializedName("major")
    private String major;

    @SerializedName("functional_area")
    private String functionalArea;

    /**
     * A value such as "5" stays a string; turning it into a number is left to whoever reads it.
     */
    @SerializedName("years_of_experience")
    private String experience;

    /**
     * Held as text like the experience, so "5000" and "5,000" are both accepted unchanged.
     */
    @SerializedName("expected_salary")
    private String salary;

    @SerializedName("resume_summary")
    private String summary;

    /**
     * Five fixed fields rather than a list: slots are addressed by number 1 to 5, and a sixth
     * picture has no place to go.
     */
    @SerializedName("resume_url1")
    private String resume1;

    @SerializedName("resume_url2")
    private String resume2;

    @SerializedName("resume_url3")
    private String resume3;

    @SerializedName("resume_url4")
    private String resume4;

    @SerializedName("resume_url5")
    private String resume5;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * There is no getter for the password, so once set it cannot be read back through this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * As with the password, the licence has only a setter and no getter.
     */
    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getQualificationalArea() {
        return qualificationalArea;
    }

    public void setQualificationalArea(String qualificationalArea) {
        this.qualificationalArea = qualificationalArea;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getFunctionalArea() {
        return functionalArea;
    }

    public void setFunctionalArea(String functionalArea) {
        this.functionalArea = functionalArea;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getResume1() {
        return resume1;
    }

    /**
     * The string is stored as given; a Base64 picture can be long and stays in memory as long as
     * this object does.
     */
    public void setResume1(String resume1) {
        this.resume1 = resume1;
    }

    public String getResume2() {
        return resume2;
    }

    public void setResume2(String resume2) {
        this.resume2 = resume2;
    }

    public String getResume3() {
        return resume3;
    }

    public void setResume3(String resume3) {
        this.resume3 = resume3;
    }

    public String getResume4() {
        return resume4;
    }

    public void setResume4(String resume4) {
        this.resume4 = resume4;
    }

    public String getResume5() {
        return resume5;
    }

    public void setResume5(String resume5) {
        this.resume5 = resume5;
    }
}
