/*
 * Callback that receives a typed response or an ErrorResponse after a webservice call.
 */
package com.cyletix.lasting.legacy.webservice.data.base

interface WebserviceResponseHandlerAzure<in T> {

    fun handleResponse(response: T?, error: ErrorResponse?)

}
