package com.cyletix.lasting.legacy.webservice.data.base

/**
 * Callback of the legacy handlers: the processed body, or an error.
 */
fun interface WebserviceResponseHandler {

    fun handleResponse(response: BaseResponse?, error: ErrorResponse?)

}
