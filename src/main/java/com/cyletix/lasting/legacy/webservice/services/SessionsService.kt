/*
 * Retrofit endpoints that read sessions: the whole collection, one session by id, and the series
 * recommended for a given session.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SessionsService {
    @GET("sessions")
    fun getSessions(): Call<SessionsResponse?>

    @GET("sessions/{id}")
    fun getSession(@Path("id") sessionID: Int): Call<SessionResponse?>

    /**
     * Both the list and its elements are nullable, so callers must handle a missing body and null
     * entries.
     */
    @GET("sessions/{id}/series_recommendations")
    fun getSessionRecommendations(@Path("id") sessionID: Int): Call<List<SeriesDataResponse?>?>
}
