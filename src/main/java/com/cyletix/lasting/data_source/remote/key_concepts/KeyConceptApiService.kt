/*
 * Declares the Retrofit GET calls for the whole key concept list and for one key concept, whose id
 * fills the key_concepts/{id} path.
 */
package com.cyletix.lasting.data_source.remote.key_concepts

import com.cyletix.lasting.data.key_concepts.responses.KeyConceptListResponse
import com.cyletix.lasting.data.key_concepts.responses.KeyConceptResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface KeyConceptApiService {

    @GET("key_concepts")
    fun getKeyConcepts(): Call<KeyConceptListResponse>

    @GET("key_concepts/{id}")
    fun getKeyConceptById(@Path("id") keyConceptId: Long): Call<KeyConceptResponse>
}
