package com.evbetia.service.events.request;

/**
 * @描述 Identifier class  used for making request parameters
 */
public class EventsRequest {

    /**
     * @描述 Identifier startIndex
     */
    private int startIndex;

    /**
     * @描述 Identifier resultPerPage
     */
    private int resultPerPage;

    /**
     * @描述 Identifier sortType
     */
    private String sortType;

    /**
     * @描述 Identifier userType
     */
    private String userType;

    /**
     * @描述 Identifier isRequestSent
     */
    private boolean isRequestSent;


    /**
     * Posted as per_page in decimal by EventsServiceManager.
     */
    public int getResultPerPage() {
        return resultPerPage;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Posted as start_index in decimal with no range check.
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * @return userType
     */
    public String getUserType() {
        // Never posted: the events service always sends user_type as all.
        return userType;
    }

    /**
     * @return isRequestSent
     */
    public boolean isRequestSent() {
        // Not part of the POST parameters. Unlike EservicesRequest, this class does not extend
        // BaseRequest.
        return isRequestSent;
    }


    /**
     * @param isRequestSent 要设置的 isRequestSent
     */
    public void setRequestSent(boolean isRequestSent) {
        this.isRequestSent = isRequestSent;
    }


    /**
     * @param resultPerPage 要设置的 resultPerPage
     */
    public void setResultPerPage(int resultPerPage) {
        this.resultPerPage = resultPerPage;
    }


    /**
     * @param sortType 要设置的 sortType
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }


    /**
     * @param startIndex 要设置的 startIndex
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }


    /**
     * @param userType 要设置的 userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
