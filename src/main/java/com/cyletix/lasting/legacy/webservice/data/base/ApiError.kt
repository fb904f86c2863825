package com.cyletix.lasting.legacy.webservice.data.base

/**
 * The error handed to a DefaultAsyncResponseHandler.
 */
class ApiError(val errorResponse: ErrorResponse?)
