/*
 * Listener type for restaurant calls; results arrive as RestaurantResponse.
 */
package com.evbetia.service.restaurant.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface RestaurantListener extends BaseResponseListener<RestaurantResponse> {
}
