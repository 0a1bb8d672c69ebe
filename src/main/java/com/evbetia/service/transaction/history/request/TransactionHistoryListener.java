/*
 * Typed callback for payment history calls that fixes the base listener's response type.
 */
package com.evbetia.service.transaction.history.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface TransactionHistoryListener extends BaseResponseListener<TransactionHistoryResponse> {

}
