package com.evbetia.service.etpi.timings.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

/**
 * @描述 Identifier EtpiTimingsResponse class used for getting response for etpi timings service
 */
public class EtpiTimingsResponse extends BaseResponse {

    /**
     * @描述 Identifier Variable for getting response
     */
    @SerializedName("etpi_timings")
    private List<EtpiTimings> etpiTimings;

    /**
     * @return etpiTimings
     */
    public List<EtpiTimings> getEtpiTimings() {
        // Comes from the key etpi_timings. It is null, not empty, when the key is absent.
        return etpiTimings;
    }

}
