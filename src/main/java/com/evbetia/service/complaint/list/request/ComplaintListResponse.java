package com.evbetia.service.complaint.list.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * Uses the same "Complaints List" key as the details response, but each entry maps to a
 * ComplaintList row.
 */
public class ComplaintListResponse extends BaseResponse{
    /**
     * Array to hold complaint List from webservice
     */
    @SerializedName("Complaints List")
    private List<ComplaintList> complaintLists;

    /**
     * @return list of complaintList
     */
    public List<ComplaintList> getComplaintLists() {
        return complaintLists;
    }

}
