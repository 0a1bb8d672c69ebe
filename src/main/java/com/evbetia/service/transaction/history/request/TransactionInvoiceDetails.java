package com.evbetia.service.transaction.history.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One invoice a payment settled, from the InvoiceDetails array of a TransactionHistory. Serializable
 * because it travels inside the history in an Intent extra.
 */
public class TransactionInvoiceDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("Details")
	private String invoiceDetails;

	@SerializedName("InvoiceAmount")
	private String invoiceAmount;

	@SerializedName("AdjustAmount")
	private String adjustAmount;

	@SerializedName("InvoiceNo")
	private String invoiceNo;

	@SerializedName("InvoiceDate")
	private String invoiceDate;

	public String getInvoiceDetails() {
		return invoiceDetails;
	}

	public String getInvoiceAmount() {
		return invoiceAmount;
	}

	public String getAdjustAmount() {
		return adjustAmount;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}
}
