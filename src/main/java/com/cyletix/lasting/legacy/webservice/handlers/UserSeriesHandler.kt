/*
 * Manages a user's series: it lists them, fetches the partner's series, adds or removes a series,
 * and reports a completed session. Only getUserSeries uses the Azure service, which yields typed
 * UserSeriesDataResponse items. Every other method goes through the default service and reports
 * untyped results, so handler types differ per method.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.services.UserSeriesService

object UserSeriesHandler : BaseHandler() {

    @JvmStatic fun getUserSeries(handler: WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>>?)
    {
        createAzureService(UserSeriesService::class.java).getUserSeries()
            .enqueue(getDefaultCallbackAzure(handler))
    }

    @JvmStatic fun getPartnerUserSeries( handler: WebserviceResponseHandler?)
    {
        createService(UserSeriesService::class.java).getPartnerUserSeries()
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun createUserSeries(request: UserSeriesRequest, handler: WebserviceResponseHandler?) {
        createService(UserSeriesService::class.java).createUserSeries(request)
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * Removal is keyed by the user-series record id, not by a series id.
     */
    @JvmStatic fun removeUserSeries(userSeriesId: Int, handler: WebserviceResponseHandler?) {
        createService(UserSeriesService::class.java).removeUserSeries(userSeriesId)
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * Completing a session reuses the UserSeriesRequest body type that createUserSeries sends.
     */
    @JvmStatic fun requestCompleteSession(request: UserSeriesRequest, handler: WebserviceResponseHandler?) {
        createService(UserSeriesService::class.java).requestCompleteSession(request)
            .enqueue(getDefaultCallback(handler))
    }

}
