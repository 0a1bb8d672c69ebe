/*
 * Paging details that Gson fills from a pagination_info object. They give the count returned in
 * this reply, the sort key used and the total number of records available.
 */
package com.evbetia.service.pagination;

import com.google.gson.annotations.SerializedName;

public class PaginationInfo {

	@SerializedName("result_returned")
	private int receivedResults;
	@SerializedName("sort_by")
	private String sortBy;
	@SerializedName("total_records")
	private int totalRecords;

	public int getReceivedResults() {
		return receivedResults;
	}

	public String getSortBy() {
		return sortBy;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setReceivedResults(int receivedResults) {
		this.receivedResults = receivedResults;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

}
