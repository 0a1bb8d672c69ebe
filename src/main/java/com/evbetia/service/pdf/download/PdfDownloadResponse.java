/*
 * Gson target for the registration form endpoint, holding the list of PdfDownload entries found
 * under one JSON key.
 */
package com.evbetia.service.pdf.download;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class PdfDownloadResponse extends BaseResponse {

	@SerializedName("Golf Membership Registration Form")
	private List<PdfDownload> pdfDownloads;

	public List<PdfDownload> getPdfDownloads() {
		return pdfDownloads;
	}

	

}
