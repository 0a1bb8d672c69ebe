/*
 * Reply type for a password change; adds nothing to BaseResponse.
 */
package com.evbetia.service.customer.changepassword.request;

import com.evbetia.service.response.BaseResponse;

public class ChangePasswordResponse extends BaseResponse
{

}
