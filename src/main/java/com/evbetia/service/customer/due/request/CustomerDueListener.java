/*
 * Binds the shared response-listener contract to CustomerDueResponse for dues callbacks.
 */
package com.evbetia.service.customer.due.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface CustomerDueListener extends BaseResponseListener<CustomerDueResponse>
{

}
