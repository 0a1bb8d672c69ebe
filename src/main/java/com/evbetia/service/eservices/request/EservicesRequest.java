package com.evbetia.service.eservices.request;

import com.evbetia.service.base.request.BaseRequest;

/**
 * @描述 Identifier class  used for making request parameters
 */
public class EservicesRequest extends BaseRequest {

    /**
     * @描述 Identifier starting point on the page
     */
    private int startIndex;

    /**
     * @描述 Identifier Number to be listed per page
     */
    private int resultPerPage;

    /**
     * @描述 Identifier sort type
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
     * @return resultPerPage
     */
    public int getResultPerPage() {
        // Posted as per_page by EservicesServiceManager, converted to a decimal string.
        return resultPerPage;
    }

    /**
     * @return sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @return startIndex
     */
    public int getStartIndex() {
        // Posted as start_index in decimal. No range check is made, so negative values are sent as
        // given.
        return startIndex;
    }

    /**
     * @return userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @return isRequestSent
     */
    public boolean isRequestSent() {
        // This flag is never posted; it is only state kept on this object.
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
        // The service manager always posts user_type as villa, so this value does not reach the
        // server.
        this.userType = userType;
    }
}
