/*
 * Builds two Retrofit clients, one for the main server and one for the Azure server, which share
 * the lenient Gson from GsonHelper and the Rx error-handling call adapter. Each Retrofit gets its
 * own OkHttp client, whose interceptor adds an Authorization header when a token was passed in.
 * The token is read once at construction, so services only see a changed login through a new
 * instance.
 */
package com.cyletix.lasting.data.sources.common.base

import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.data.sources.retrofit.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Deprecated("Use BaseApiClient in shared module")
class BaseApiClient(
    val authToken: String? = null,
    val userId: Int? = null
) {

    companion object {
        private val TAG = BaseApiClient::class.java.name
        /**
         * Timeouts are in seconds, and writes get a shorter limit than connecting or reading.
         */
        const val CONNECT_TIMEOUT = 30L
        const val WRITE_TIMEOUT = 15L
        const val READ_TIMEOUT = 30L

        private const val BASE_URL = BuildConfig.SERVER_URL
        private const val AZURE_BASE_URL = BuildConfig.AZURE_SERVER_URL
        private const val AUTH_HEADER_KEY = "Authorization"

        /**
         * Logs an OkHttp message under the "OkHttp" tag.
         * @param message message as a string
         */
        private fun logOkHttpMessage(message: String) {
            Timber.tag("OkHttp").d(message)
        }
    }

    /**
     * Gson instance used by the converters
     */
    private var gson: Gson = GsonHelper.getGsonBuilder()

    /**
     * Retrofit 2.0 library builder
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClient())
        .baseUrl(BASE_URL)
        .client(getOkHttpClient())
        .build()

    /**
     * Retrofit for Azure
     */
    private val mAzureRetrofit: Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClient(true))
        .baseUrl(AZURE_BASE_URL)
        .client(getOkHttpClient(true))
        .build()

    /**
     * Returns a new client on every call. isAzure changes only the header scheme; both servers get
     * the same timeouts.
     */
    private fun getOkHttpClient(isAzure: Boolean = false): OkHttpClient {

        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        okHttpClientBuilder.addInterceptor(Interceptor { chain ->
            var request: Request = chain.request()
            // Without a token, requests pass through unchanged. With token abc, the main server
            // gets "Bearer: abc" and Azure gets "Bearer abc". Because addHeader appends, any
            // Authorization header already on the request is sent alongside the new one.
            if (authToken != null) {
                request = request.newBuilder()
                    .addHeader(AUTH_HEADER_KEY, "${if (isAzure) "Bearer" else "Bearer:"} $authToken")
                    .build()
            }
            chain.proceed(request)
        })
        return okHttpClientBuilder.build()
    }

    /**
     * Creates a Retrofit2 service for a provided interface.
     * @param serviceClass The service interface class.
     * @return service implementation.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        // Services created here resolve relative paths against BASE_URL and send the colon-style
        // Bearer header.
        return mRetrofit.create(serviceClass)
    }

    /**
     * Creates an Azure service for a provided interface.
     * @param serviceClass The service interface class.
     * @return service implementation.
     */
    fun <S> createAzureService(serviceClass: Class<S>): S {
        // Like createService, but against AZURE_BASE_URL and with the standard Bearer header.
        return mAzureRetrofit.create(serviceClass)
    }
}
