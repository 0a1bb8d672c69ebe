/*
 * Describes one receipt in a customer's payment history, as Gson fills it from the service's JSON
 * with each field bound to the key in its SerializedName annotation. TransactionHistoryResponse
 * holds a list of these, and each entry has its own list of TransactionInvoiceDetails. Every
 * single value, including the amount and the payment date, stays a String exactly as sent, so
 * callers must parse it before doing arithmetic or date work. A key missing from the JSON leaves
 * its field null.
 */
package com.evbetia.service.transaction.history.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionHistory implements Serializable {

	/**
	 * A fixed stream id lets serialized copies still load after fields are added or removed, with
	 * missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("Customer_ID")
	private String customerID;

	@SerializedName("InvoiceDetails")
	private List<TransactionInvoiceDetails> invoiceDetails;

	@SerializedName("PaymentDate")
	private String paymentDate;

	@SerializedName("Property_Code")
	private String propertyCode;

	@SerializedName("ReceiptAmt")
	private String receiptAmount;

	@SerializedName("ReceiptDescription")
	private String receiptDescription;

	@SerializedName("ReceiptNo")
	private String receiptNo;

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public List<TransactionInvoiceDetails> getInvoiceDetails() {
		return invoiceDetails;
	}

	public void setInvoiceDetails(List<TransactionInvoiceDetails> invoiceDetails) {
		this.invoiceDetails = invoiceDetails;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getReceiptAmount() {
		return receiptAmount;
	}

	public void setReceiptAmount(String receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	public String getReceiptDescription() {
		return receiptDescription;
	}

	public void setReceiptDescription(String receiptDescription) {
		this.receiptDescription = receiptDescription;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

}
