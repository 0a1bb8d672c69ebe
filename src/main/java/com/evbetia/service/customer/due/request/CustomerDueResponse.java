/*
 * Gson target for the dues reply: the CustomerDueInvoices array becomes a list of CustomerDue,
 * which is null when that key is absent.
 */
package com.evbetia.service.customer.due.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class CustomerDueResponse extends BaseResponse
{
	@SerializedName("CustomerDueInvoices")
	private List<CustomerDue> customerDue;

	  public List<CustomerDue> getCustomerDue(){
		  return customerDue;
	  }	
}
