/*
 * Holds the paging and sorting values for a newsletter request. Unlike NewsRequest it extends no
 * base class, and NewsletterServiceManager reads its start index, page size and sort type.
 */
package com.evbetia.service.newsletter.request;

public class NewsletterRequest {

	private boolean isRequestSent;
	/**
	 * Sent as per_page. It defaults to 0 if no setter runs.
	 */
	private int resultPerPage;
	private String sortType;
	/**
	 * Sent as start_index, the offset of the first result.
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
