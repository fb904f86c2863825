/*
 * Declares the Retrofit endpoints for workshops and purchased workshops: listing workshops,
 * fetching one workshop or its events, and listing, creating and deleting purchases. Each method
 * returns a Call that has not yet run, so the caller must execute it. The paths have no leading
 * slash, so Retrofit resolves them against the base URL.
 */
package com.cyletix.lasting.data_source.remote.workshops

import com.cyletix.lasting.data.workshops.requests.PurchaseWorkshopRequest
import com.cyletix.lasting.data.workshops.responses.PurchasedWorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopEventsListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopListResponse
import com.cyletix.lasting.data.workshops.responses.WorkshopResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkshopApiService {

    @GET("workshops")
    fun fetchWorkshops(
        @Query("include_events") includeEvents: Boolean
    ): Call<WorkshopListResponse>

    @GET("workshops/{id}")
    fun fetchWorkshopById(
        @Path("id") workshopId: Long
    ): Call<WorkshopResponse>

    @GET("workshops/{id}/events")
    fun fetchWorkshopEvents(
        @Path("id") workshopId: Long
    ): Call<WorkshopEventsListResponse>

    @GET("purchased_workshops")
    fun fetchPurchasedWorkshops(): Call<PurchasedWorkshopListResponse>

    /**
     * The POST and DELETE calls are typed Call<Void>, so no response body is converted and only
     * the status matters.
     */
    @POST("purchased_workshops")
    fun purchaseWorkshop(
        @Body request: PurchaseWorkshopRequest
    ): Call<Void>

    @DELETE("purchased_workshops/{id}")
    fun removePurchasedWorkshop(
        @Path("id") purchasedWorkshopId: Long
    ): Call<Void>
}
