/*
 * Gson target for the payment history reply: the entries under "Transaction_History", filled by
 * reflection because there is no setter, and null when that key is absent.
 */
package com.evbetia.service.transaction.history.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class TransactionHistoryResponse extends BaseResponse {

	@SerializedName("Transaction_History")
	private List<TransactionHistory> transactionHistories;

	public List<TransactionHistory> getTransactionHistories() {
		return transactionHistories;
	}

}
