/*
 * Gson target for one entry of the complaint-list reply, mapping the keys complaint_for,
 * complaint_status, date and complaint_no onto four string fields. ComplaintListResponse holds a
 * list of these, and the getters and setters read and replace each field directly.
 */
package com.evbetia.service.complaint.list.request;

import com.google.gson.annotations.SerializedName;

public class ComplaintList {
    /**
     * The description is filled from the complaint_for key, so the JSON name and the getter name
     * differ.
     */
    @SerializedName("complaint_for")
    private String ComplaintDescription;

    @SerializedName("complaint_status")
    private String ComplaintStatus;

    /**
     * The date is kept as the raw string sent, and nothing here parses or checks its format.
     */
    @SerializedName("date")
    private String ComplaintDate;

    /**
     * The complaint number stays a string, so leading zeros or letters in it survive.
     */
    @SerializedName("complaint_no")
    private String Complaintno;

    /**
     * @return ComplaintDescription
     */
    public String getComplaintDescription() {
        return ComplaintDescription;
    }

    /**
     * @param complaintDescription
     */
    public void setComplaintDescription(String complaintDescription) {
        ComplaintDescription = complaintDescription;
    }

    /**
     * @return Complaints dates
     */
    public String getComplaintDate() {
        return ComplaintDate;
    }

    /**
     * @param complaintDate
     */
    public void setComplaintDate(String complaintDate) {
        ComplaintDate = complaintDate;
    }

    /**
     * @return Complaints No
     */
    public String getComplaintno() {
        return Complaintno;
    }

    /**
     * @param complaintno
     */
    public void setComplaintno(String complaintno) {
        Complaintno = complaintno;
    }

    /**
     * @return Complaint status
     */
    public String getComplaintStatus() {
        return ComplaintStatus;
    }

    /**
     * @param complaintStatus
     */
    public void setComplaintStatus(String complaintStatus) {
        ComplaintStatus = complaintStatus;
    }
}
