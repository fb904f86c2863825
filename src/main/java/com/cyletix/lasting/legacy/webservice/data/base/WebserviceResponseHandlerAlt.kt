package com.cyletix.lasting.legacy.webservice.data.base

/**
 * Like the legacy handler, but typed to the data.common BaseResponse.
 */
fun interface WebserviceResponseHandlerAlt {

    fun handleResponse(response: com.cyletix.lasting.data.common.responses.BaseResponse?, error: ErrorResponse?)

}
