/*
 * Declares no fields of its own, so only what BaseResponse maps is available.
 */
package com.evbetia.service.appinstall.request;

import com.evbetia.service.response.BaseResponse;

public class AppInstallResponse extends BaseResponse {

}
