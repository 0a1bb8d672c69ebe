/*
 * Mutable paging and sorting values for a vacancy list query, which ShowVacanciesServiceManager
 * reads through the getters when it builds its form fields.
 */
package com.evbetia.service.showvacancies.request;

public class ShowVacanciesRequest {

    /**
     * Both ints default to 0 and are sent as decimal strings, so a request left unset asks for
     * start_index 0 and per_page 0.
     */
    private int startIndex;
    private int resultPerPage;
    /**
     * sortType is put into the form as is, so a null here becomes a null map value.
     */
    private String sortType;
    private String userType;
/**
 * Starts false and changes only through setRequestSent.
 */
private boolean isRequestSent;
    public int getResultPerPage() {
        return resultPerPage;
    }

    public String getSortType() {
        return sortType;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isRequestSent() {
        return isRequestSent;
    }

    public void setRequestSent(boolean requestSent) {
        this.isRequestSent = requestSent;
    }

    public void setResultPerPage(int resultPerPage) {
        this.resultPerPage = resultPerPage;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
