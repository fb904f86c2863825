/*
 * Callback that receives the newer common BaseResponse or an ErrorResponse after a webservice
 * call.
 */
package com.cyletix.lasting.legacy.webservice.data.base

interface WebserviceResponseHandlerNew {

    fun handleResponse(response: com.cyletix.lasting.data.common.responses.BaseResponse?, error: ErrorResponse?)

}
