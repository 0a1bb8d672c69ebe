/*
 * Holds the ten values of a tee booking as strings, each with its own getter and setter and no
 * checks, so a field that is never set reads as null. Values that look numeric or like dates stay
 * as text here; any parsing or formatting is up to the code that fills or posts them.
 */
package com.evbetia.service.teebooking.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * The tee booking form. The service manager posts each value under its own form field name.
 */
public class TeeBookingRequest extends BaseRequest {

    /**
     * No field has a SerializedName, so if Gson turns this object into JSON the keys are these
     * exact names, mixed case included, such as memberID and phoneNO.
     */
    private String memberID;
    private String firstname;
    private String lastname;
    private String email;
    private String phoneNO;
    private String courseType;
    /**
     * Because the count is a String, it accepts any text; nothing here limits it to digits or to a
     * range.
     */
    private String playersCount;
    private String userType;
    private String date;
    private String comment;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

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

    public String getPhoneNO() {
        return phoneNO;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPlayersCount() {
        return playersCount;
    }

    public void setPlayersCount(String playersCount) {
        this.playersCount = playersCount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
