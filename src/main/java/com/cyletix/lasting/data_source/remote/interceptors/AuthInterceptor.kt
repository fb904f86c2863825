/*
 * Adds an Authorization header to each outgoing OkHttp request, using the stored auth token or,
 * when that is blank, the saved user's token, written as "Bearer: <token>".
 */
package com.cyletix.lasting.data_source.remote.interceptors

import com.cyletix.lasting.data_source.prefs.PreferenceStorage

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val preferenceStorage: PreferenceStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val authToken =
            if (preferenceStorage.authToken.isBlank()) preferenceStorage.userObj?.token else preferenceStorage.authToken
        authToken?.let {
            if (it.isNotBlank()) {
                val builder = original.newBuilder().addHeader("Authorization", "Bearer: $it")
                return chain.proceed(builder.build())
            }
        }
        // Reached when both tokens are blank or absent, so the request goes on unchanged.
        return chain.proceed(chain.request())
    }
}
