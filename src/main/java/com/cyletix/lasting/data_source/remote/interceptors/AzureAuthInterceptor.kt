/*
 * Uses the same token lookup as the other auth interceptor, but writes the header as "Bearer
 * <token>" without a colon and proceeds only once, with whichever request was built.
 */
package com.cyletix.lasting.data_source.remote.interceptors

import com.cyletix.lasting.data_source.prefs.PreferenceStorage

import okhttp3.Interceptor
import okhttp3.Response

class AzureAuthInterceptor(private val preferenceStorage: PreferenceStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val authToken =
            if (preferenceStorage.authToken.isBlank()) preferenceStorage.userObj?.token else preferenceStorage.authToken
        // A null or blank token leaves the original request as it is.
        val request =
            authToken?.let {
                return@let if (it.isNotBlank()) {
                    original.newBuilder().addHeader("Authorization", "Bearer $it").build()
                } else original

            } ?:  original
        return chain.proceed(request)
    }
}
