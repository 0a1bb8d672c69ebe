/*
 * Gson target for the newsletter endpoint. It carries the list of Newsletter items under
 * newsletter and the paging details under pagination_info. Either field is null when its key is
 * missing.
 */
package com.evbetia.service.newsletter.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class NewsletterResponse extends BaseResponse {

	@SerializedName("newsletter")
	private List<Newsletter> newsletter;

	@SerializedName("pagination_info")
	private PaginationInfo pagination;

	public List<Newsletter> getNewsletter() {
		return newsletter;
	}

	public PaginationInfo getPagination() {
		return pagination;
	}

}
