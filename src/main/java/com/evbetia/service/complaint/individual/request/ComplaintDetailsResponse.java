package com.evbetia.service.complaint.individual.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * Gson fills complaintLists from the "Complaints List" key. The getter returns null when that key
 * is absent.
 */
public class ComplaintDetailsResponse extends BaseResponse {
    /**
     * Array to hold complaint List from webservice
     */
    @SerializedName("Complaints List")
    private List<ComplaintDetails> complaintLists;

    /**
     * @return list of complaintList
     */
    public List<ComplaintDetails> getComplaintLists() {
        return complaintLists;
    }
}
