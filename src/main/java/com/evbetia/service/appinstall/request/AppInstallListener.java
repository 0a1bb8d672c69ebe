/*
 * Fixes the shared response listener's type to AppInstallResponse and adds no methods.
 */
package com.evbetia.service.appinstall.request;

import com.evbetia.service.listeners.base.BaseResponseListener;

public interface AppInstallListener extends BaseResponseListener<AppInstallResponse> {
}
