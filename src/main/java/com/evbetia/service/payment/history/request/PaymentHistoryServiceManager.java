/*
 * Declares an empty class with no fields or methods.
 */
package com.evbetia.service.payment.history.request;

public class PaymentHistoryServiceManager {

}
