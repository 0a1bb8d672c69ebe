package com.evbetia.service.customer.due.request;

import com.evbetia.service.transaction.history.request.TransactionHistoryRequest;

/**
 * The dues web method takes the same SecureHash and CustomerID as the payment history one;
 * CustomerDueServiceManager sends only those two, never the property code.
 */
public class CustomerDueRequest extends TransactionHistoryRequest {
}
