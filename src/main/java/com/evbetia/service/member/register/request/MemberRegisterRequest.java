/*
 * Carries what the golf membership registration form posts: the member flag and number, the family
 * details, the spouse details, junior and juvenile entries, and three lists of checkbox models.
 * MemberRegisterServicemanager reads it through the getters and writes its own form keys, so the
 * SerializedName keys here are not the ones that request posts. The class is Serializable with a
 * fixed serialVersionUID. Every field is plain mutable state with no validation, so the rules on
 * which lists must be set come from how the service manager reads them.
 */
package com.evbetia.service.member.register.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberRegisterRequest extends BaseRequest implements Serializable {

    /**
     * Kept at 1; changing it makes Java serialization reject copies written with the old value.
     */
    private static final long serialVersionUID = 1L;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @SerializedName("")
    private boolean isMember;

    @SerializedName("memberID")
    private String memberID;

    @SerializedName("familyName")
    private String familyName;

    @SerializedName("familyGivenName")
    private String familyGivenName;

    @SerializedName("familyDOB")
    private String familyDOB;

    @SerializedName("familyHandicap")
    private String familyHandicap;

    @SerializedName("familyCompany")
    private String familyCompany;

    @SerializedName("familyMobile")
    private String familyMobile;

    @SerializedName("familyAddress")
    private String familyAddress;

    @SerializedName("familyEmail")
    private String familyEmail;

    @SerializedName("familyNationality")
    private String familyNationality;

    /**
     * Each model is posted as its own key with "true" or "false". The service manager iterates
     * this list unconditionally, so it must be set before sending; an empty list posts no pairs.
     */
    @SerializedName("membershipCheckedList")
    private List<MembershipRegisterModel> membershipCheckedList;

    @SerializedName("familyCheckedList")
    private List<MembershipRegisterModel> familyCheckedList;

    /**
     * Optional: if it is left null, the service manager omits the payment pairs together with
     * signature and date.
     */
    @SerializedName("paymentCheckedList")
    private List<MembershipRegisterModel> paymentCheckedList;

    /**
     * Only entry 0 is posted, and it must exist, because the service manager reads get(0)
     * unconditionally.
     */
    @SerializedName("juniorList")
    private List<MembershipJuniorModel> juniorList;

    /**
     * Same rule as juniorList: entry 0 is required and is the only one posted.
     */
    @SerializedName("juvenileList")
    private List<MembershipJuniorModel> juvenileList;

    @SerializedName("spouseName")
    private String spouseName;

    @SerializedName("spouseGivenName")
    private String spouseGivenName;

    @SerializedName("spouseDOB")
    private String spouseDOB;

    @SerializedName("spouseHandicap")
    private String spouseHandicap;

    @SerializedName("spouseCompany")
    private String spouseCompany;

    /**
     * Posted, together with date, only when paymentCheckedList is non-null; otherwise it is
     * ignored.
     */
    @SerializedName("signature")
    private String signature;

    @SerializedName("date")
    private String date;

    public List<MembershipRegisterModel> getMembershipCheckedList() {
        return membershipCheckedList;
    }

    public List<MembershipRegisterModel> getFamilyCheckedList() {
        return familyCheckedList;
    }

    public List<MembershipRegisterModel> getPaymentCheckedList() {
        return paymentCheckedList;
    }

    public String getMemberID() {
        return memberID;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyGivenName() {
        return familyGivenName;
    }

    public String getFamilyDOB() {
        return familyDOB;
    }

    public String getFamilyHandicap() {
        return familyHandicap;
    }

    public String getFamilyCompany() {
        return familyCompany;
    }

    public String getFamilyMobile() {
        return familyMobile;
    }

    public String getFamilyEmail() {
        return familyEmail;
    }

    public String getFamilyNationality() {
        return familyNationality;
    }

    public String getFamilyAddress() {
        return familyAddress;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getSpouseGivenName() {
        return spouseGivenName;
    }

    public String getSpouseDOB() {
        return spouseDOB;
    }

    public String getSpouseHandicap() {
        return spouseHandicap;
    }

    public String getSpouseCompany() {
        return spouseCompany;
    }

    public String getSignature() {
        return signature;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in what is posted.
     */
    public void setMembershipCheckedList(List<MembershipRegisterModel> membershipCheckedList) {
        this.membershipCheckedList = membershipCheckedList;
    }

    public void setFamilyCheckedList(List<MembershipRegisterModel> familyCheckedList) {
        this.familyCheckedList = familyCheckedList;
    }

    public void setPaymentCheckedList(List<MembershipRegisterModel> paymentCheckedList) {
        this.paymentCheckedList = paymentCheckedList;
    }

    public List<MembershipJuniorModel> getJuniorList() {
        return juniorList;
    }

    /**
     * Replaces the list with a new one-element list holding the given model. Calling it twice
     * keeps only the second model, and a null argument yields a list holding null, not an empty
     * list.
     */
    public void setJuniorList(MembershipJuniorModel juniorList) {
        this.juniorList = new ArrayList<>();
        this.juniorList.add(juniorList);
    }

    public List<MembershipJuniorModel> getJuvenileList() {
        return juvenileList;
    }

    /**
     * Same replace-with-one-element behaviour as setJuniorList; this setter always starts a fresh
     * list.
     */
    public void setJuvenileList(MembershipJuniorModel juvenileList) {
        this.juvenileList = new ArrayList<>();
        this.juvenileList.add(juvenileList);
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyGivenName(String familyGivenName) {
        this.familyGivenName = familyGivenName;
    }

    public void setFamilyDOB(String familyDOB) {
        this.familyDOB = familyDOB;
    }

    public void setFamilyHandicap(String familyHandicap) {
        this.familyHandicap = familyHandicap;
    }

    public void setFamilyCompany(String familyCompany) {
        this.familyCompany = familyCompany;
    }

    public void setFamilyMobile(String familyMobile) {
        this.familyMobile = familyMobile;
    }

    public void setFamilyEmail(String familyEmail) {
        this.familyEmail = familyEmail;
    }

    public void setFamilyNationality(String familyNationality) {
        this.familyNationality = familyNationality;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setSpouseGivenName(String spouseGivenName) {
        this.spouseGivenName = spouseGivenName;
    }

    public void setSpouseDOB(String spouseDOB) {
        this.spouseDOB = spouseDOB;
    }

    public void setSpouseHandicap(String spouseHandicap) {
        this.spouseHandicap = spouseHandicap;
    }

    public void setSpouseCompany(String spouseCompany) {
        this.spouseCompany = spouseCompany;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Posted as the member field through String.valueOf, giving "true" or "false"; it stays false
     * if never set.
     */
    public void setMember(boolean member) {
        this.isMember = member;
    }

    public boolean isMember() {
        return isMember;
    }
}
