/*
 * Both key-concept reads, the list and one concept by id, return types that build KeyConcept
 * models in doAdditionalProcessing.
 */
package com.cyletix.lasting.legacy.webservice.services

import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsDetailResponse
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface KeyConceptsService {
    @GET("key_concepts")
    fun getKeyConcepts(): Call<KeyConceptsResponse?>

    /**
     * An id of 7 requests key_concepts/7.
     */
    @GET("key_concepts/{id}")
    fun getKeyConceptDetail(@Path("id") id: Int): Call<KeyConceptsDetailResponse?>
}
