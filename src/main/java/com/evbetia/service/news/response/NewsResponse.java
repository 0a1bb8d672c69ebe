/*
 * Gson target for the news endpoint. It holds the list under news and the paging details under
 * pagination_info, and Gson leaves either field null when its key is absent.
 */
package com.evbetia.service.news.response;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.pagination.PaginationInfo;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class NewsResponse extends BaseResponse {

	@SerializedName("news")
	private List<News> news;

	@SerializedName("pagination_info")
	private PaginationInfo pagination;

	public List<News> getNews() {
		return news;
	}

	public PaginationInfo getPagination() {
		return pagination;
	}

	

}
