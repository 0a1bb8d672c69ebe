/*
 * Holds a sales enquiry as plain strings set by the caller; setters store values without checks.
 * SalesFeedbackServiceManger reads it only through the getters and sends its own form keys. So the
 * @SerializedName keys here apply only if the object is serialized with Gson, and they differ from
 * the keys actually posted. For example, bedroomcount is "no_of_bedrooms" here but
 * "number_of_bedrooms" in the form.
 */
package com.evbetia.service.salesfeedback.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class SalesFeedbackRequest extends BaseRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobileno")
    private String mobileno;

    @SerializedName("timecontact")
    private String timecontact;

    /**
     * The field name differs from its JSON key; getBedroomcount and setBedroomcount use the field
     * name.
     */
    @SerializedName("no_of_bedrooms")
    private String bedroomcount;

    @SerializedName("budget")
    private String budget;

    @SerializedName("district_type")
    private String districttype;

    @SerializedName("property_type")
    private String propertytype;

    /**
     * Serialized as "customer", which is also the key the service manager posts.
     */
    @SerializedName("customer")
    private String customerid;

    @SerializedName("username")
    private String username;

    /**
     * Posted by the service manager under "property_finance", not this key.
     */
    @SerializedName("finance_needed")
    private String financeNeeded;
    public String getBedroomcount() {
        return bedroomcount;
    }

    public String getBudget() {
        return budget;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getDistricttype() {
        return districttype;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getName() {
        return name;
    }

    public String getPropertytype() {
        return propertytype;
    }

    public String getTimecontact() {
        return timecontact;
    }

    public String getUsername() {
        return username;
    }

    public void setBedroomcount(String bedroomcount) {
        this.bedroomcount = bedroomcount;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setDistricttype(String districttype) {
        this.districttype = districttype;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropertytype(String propertytype) {
        this.propertytype = propertytype;
    }

    public void setTimecontact(String timecontact) {
        this.timecontact = timecontact;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFinanceNeeded(String financeNeeded) {
        this.financeNeeded = financeNeeded;
    }

    public String getFinanceNeeded() {
        return financeNeeded;
    }
}
