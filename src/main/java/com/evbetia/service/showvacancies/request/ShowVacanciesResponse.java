/*
 * Gson target for the vacancy list reply. pagination_info maps to PaginationInfo and vacancies
 * maps to a list of ShowVacancies, and each stays null when its key is missing from the JSON.
 */
package com.evbetia.service.showvacancies.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class ShowVacanciesResponse extends BaseResponse {
    @SerializedName("pagination_info")
    private PaginationInfo paginationInfo;
    @SerializedName("vacancies")
    private List<ShowVacancies> showVacancies;

    public PaginationInfo getPagination() {
        return paginationInfo;
    }

    public List<ShowVacancies> getVacancies() {
        return showVacancies;
    }
}
