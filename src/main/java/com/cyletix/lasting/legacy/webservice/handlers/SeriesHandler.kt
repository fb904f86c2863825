/*
 * Requests series data from the Azure-backed SeriesService, either the whole list or one series by
 * id. Results arrive typed through the Azure default callback.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.services.SeriesService

object SeriesHandler : BaseHandler()  {
    @JvmStatic fun getSeries(handler: WebserviceResponseHandlerAzure<List<SeriesDataResponse>>?)
    {
        createAzureService(SeriesService::class.java).getSeries()
            .enqueue(getDefaultCallbackAzure(handler))
    }

    /**
     * The force flag is passed through unchanged beside the id, and the response is typed as a
     * single SeriesDataResponse rather than a list.
     */
    @JvmStatic fun getSeriesById(seriesID : Int,force : Boolean, handler: WebserviceResponseHandlerAzure<SeriesDataResponse>?){
        createAzureService(SeriesService::class.java).getSeries(seriesID,force)
            .enqueue(getDefaultCallbackAzure(handler))
    }
}
