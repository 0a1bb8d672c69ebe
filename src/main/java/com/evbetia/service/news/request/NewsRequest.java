/*
 * Holds the paging and sorting values for a news request. NewsServiceManager reads the start
 * index, page size and sort type from it when it builds the POST body.
 */
package com.evbetia.service.news.request;

import com.evbetia.service.base.request.BaseRequest;

public class NewsRequest extends BaseRequest{

	private boolean isRequestSent;
	/**
	 * Sent as per_page. An unset value stays 0 and goes out as "0".
	 */
	private int resultPerPage;
	private String sortType;
	/**
	 * Offset of the first result, sent as start_index.
	 */
	private int startIndex;
	private String userType;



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

	public void setRequestSent(boolean isRequestSent) {
		this.isRequestSent = isRequestSent;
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
