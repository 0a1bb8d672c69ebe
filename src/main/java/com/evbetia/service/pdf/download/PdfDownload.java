package com.evbetia.service.pdf.download;

import com.google.gson.annotations.SerializedName;

/**
 * One downloadable form: the address of its PDF file.
 */
public class PdfDownload {

	@SerializedName("url_path")
	private String url_path;

	public String getUrl_path() {
		return url_path;
	}
}
