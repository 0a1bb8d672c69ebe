package com.evbetia.service.eservices.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * @描述 Identifier class  used for getting response For making parsing
 */
public class EservicesResponse extends BaseResponse {

    /**
     * @描述 Identifier Variable to get list of eservices
     */
    @SerializedName("e_services")
    private List<Eservices> eServices;

    /**
     * @描述 Identifier Variable to get pagination
     */
    @SerializedName("pagination_info")
    private PaginationInfo pagination;

    /**
     * @return eservices
     */
    public List<Eservices> getEservices() {
        // Comes from the key e_services. It is null, not an empty list, when the key is missing.
        return eServices;
    }

    /**
     * @return pagination
     */
    public PaginationInfo getPagination() {
        // Comes from the key pagination_info; a missing key leaves this null.
        return pagination;
    }

}
