package com.evbetia.service.events.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * @描述 Identifier EventsResponse class for getting response
 */
public class EventsResponse extends BaseResponse {

    /**
     * @描述 Identifier to get events data
     */
    @SerializedName("events")
    private List<Events> events;

    /**
     * @描述 Identifier getting pagination
     */
    @SerializedName("pagination_info")
    private PaginationInfo pagination;

    /**
     * @return events
     */
    public List<Events> getEvents() {
        // Comes from the key events. It is null when the key is missing, so check it before use.
        return events;
    }

    /**
     * Comes from the key pagination_info; a missing key leaves this null.
     */
    public PaginationInfo getPagination() {
        return pagination;
    }

}
