package com.norrerio.transaction.history;

import com.evbetia.service.customer.due.request.CustomerDue;
import com.evbetia.service.transaction.history.request.TransactionHistory;

import java.io.Serializable;

/**
 * One row of the bills and transactions list: either an invoice a payment settled (type
 * "transaction", with its payment in histories) or a due invoice (type "due", with customerDues).
 * Serializable because the full views get it as an Intent extra.
 */
public class TransactionHistoryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;
    private String amount;
    private String invoiceNo;
    private String date;
    private String type;
    private TransactionHistory histories;
    private CustomerDue customerDues;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TransactionHistory getHistories() {
        return histories;
    }

    public void setHistories(TransactionHistory histories) {
        this.histories = histories;
    }

    public CustomerDue getCustomerDues() {
        return customerDues;
    }

    public void setCustomerDues(CustomerDue customerDues) {
        this.customerDues = customerDues;
    }
}
