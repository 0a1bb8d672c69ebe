/*
 * Holds one due invoice read from the CustomerDueInvoices array. Each field maps to a capitalized
 * JSON key. Every value, amounts and dates included, stays a String exactly as the server sent it.
 */
package com.evbetia.service.customer.due.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerDue implements Serializable{
	

		/**
		 * Fixed so that serialized instances still deserialize after compatible edits to the
		 * class; change it only when the field layout becomes incompatible.
		 */
		private static final long serialVersionUID = 1L;

		  @SerializedName("Customer_ID")
		  private String customerID;
		  
		  @SerializedName("InvoiceNo")
		  private String customerInvoiceNo;
		  
		  /**
		   * Date kept as text in whatever format the reply uses; parse it before comparing or
		   * sorting.
		   */
		  @SerializedName("InvoiceDate")
		  private String customerInvoiceDate;
		  
		  /**
		   * Amount kept as text, so callers must parse it before doing arithmetic; for example,
		   * "1500.00" must be converted to a number before it can be summed.
		   */
		  @SerializedName("InvoiceAmount")
		  private String customerInvoiceAmount;
		  
		  /**
		   * Due date as raw text, in the same style as the invoice date.
		   */
		  @SerializedName("DueDate")
		  private String customerDuedate;
		  
		  /**
		   * Outstanding amount as text; it is a separate field from the invoice amount and is
		   * never derived from it here.
		   */
		  @SerializedName("DueAmount")
		  private String customerDueAmount;
		  
		  @SerializedName("Details")
		  private String customerDetails;

		  /**
		   * The JSON key is spelled RevenuHead; the annotation must match it exactly or Gson
		   * leaves this field null.
		   */
		  @SerializedName("RevenuHead")
		  private String customerRevenueHead;
		  
		  /**
		   * Property code passed through untouched from the Property_Code key.
		   */
		  @SerializedName("Property_Code")
		  private String customerPropertyCode;
		  
		  
		public String getCustomerID() {
			return customerID;
		}
		public void setCustomerID(String customerID) {
			this.customerID = customerID;
		}
		public String getCustomerDetails() {
			return customerDetails;
		}
		public void setCustomerDetails(String customerDetails) {
			this.customerDetails = customerDetails;
		}
		public String getCustomerDueAmount() {
			return customerDueAmount;
		}
		public void setCustomerDueAmount(String customerDueAmount) {
			this.customerDueAmount = customerDueAmount;
		}
		public String getCustomerDuedate() {
			return customerDuedate;
		}
		public void setCustomerDuedate(String customerDuedate) {
			this.customerDuedate = customerDuedate;
		}
		public String getCustomerInvoiceAmount() {
			return customerInvoiceAmount;
		}
		public void setCustomerInvoiceAmount(String customerInvoiceAmount) {
			this.customerInvoiceAmount = customerInvoiceAmount;
		}
		public String getCustomerInvoiceDate() {
			return customerInvoiceDate;
		}
		public void setCustomerInvoiceDate(String customerInvoiceDate) {
			this.customerInvoiceDate = customerInvoiceDate;
		}
		public String getCustomerInvoiceNo() {
			return customerInvoiceNo;
		}
		public void setCustomerInvoiceNo(String customerInvoiceNo) {
			this.customerInvoiceNo = customerInvoiceNo;
		}
		public String getCustomerPropertyCode() {
			return customerPropertyCode;
		}
		public void setCustomerPropertyCode(String customerPropertyCode) {
			this.customerPropertyCode = customerPropertyCode;
		}
		public String getCustomerRevenueHead() {
			return customerRevenueHead;
		}
		public void setCustomerRevenueHead(String customerRevenueHead) {
			this.customerRevenueHead = customerRevenueHead;
		}
		  
		  
}
