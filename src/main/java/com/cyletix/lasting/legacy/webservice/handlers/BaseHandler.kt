/*
 * Each createService call builds a new OkHttp client and Retrofit instance; its interceptor sets a
 * JSON content type and adds the stored auth token when there is one, and replies are delivered on
 * the main thread. The four callback factories map a reply to (body, null) or (null,
 * ErrorResponse); only getDefaultCallback runs doAdditionalProcessing and replaces an empty body.
 * Errors and failures are never posted to EventBus.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import android.os.Handler
import android.os.Looper
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAlt
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerNew
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.IOException

/**
 * Builds the Retrofit services of the two APIs (the legacy one at SERVER_URL, Azure at
 * AZURE_SERVER_URL), signed with the current user's token, and the callbacks that hand the results
 * on: a single body is posted to EventBus first (the controllers subscribe to it), then the
 * caller's handler is called. Lists are not posted.
 */
open class BaseHandler {

    companion object {

        /**
         * The token is read in the interceptor as each request is sent, so a token stored after
         * the service was created is still used.
         */
        private fun retrofit(baseUrl: String, bearer: String): Retrofit {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder().header("Content-Type", "application/json")
                // With no stored token no Authorization header is sent; with token abc the legacy
                // header is "Bearer: abc" and the Azure one "Bearer abc".
                DataController.shared().getAuthToken()?.let { request.header("Authorization", bearer + it) }
                chain.proceed(request.build())
            }.build()
            // Results are handed on on the main thread, where the screens that asked for them run
            val mainThread = Handler(Looper.getMainLooper())
            return Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor { mainThread.post(it) }
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGsonBuilder())).build()
        }

        /**
         * No service is cached; every call builds a new client and Retrofit instance.
         */
        @JvmStatic
        fun <S> createService(service: Class<S>): S = retrofit(BuildConfig.SERVER_URL, "Bearer: ").create(service)

        @JvmStatic
        fun <S> createAzureService(service: Class<S>): S = retrofit(BuildConfig.AZURE_SERVER_URL, "Bearer ").create(service)

        /**
         * An empty body (204) is handed on as a plain BaseResponse, so callers that take a null
         * response as a failure see success.
         */
        @JvmStatic
        fun <T : BaseResponse?> getDefaultCallback(handler: WebserviceResponseHandler?): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A non-2xx reply goes to the handler as (null, error) and returns early, so
                // nothing is processed or posted.
                if (!response.isSuccessful) return handler?.handleResponse(null, errorOf(response)) ?: Unit
                val body = response.body()
                // Processing runs before posting, so subscribers and the handler both see the
                // built models, such as KeyConceptsResponse's keyConcepts.
                body?.doAdditionalProcessing()
                body?.let { post(it) }
                // In that case a cast to a subclass, such as KeyConceptsHandler's cast to
                // KeyConceptsDetailResponse, yields null.
                handler?.handleResponse(body ?: BaseResponse(), null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler?.handleResponse(null, failureOf(t))
            }
        }

        /**
         * Unlike getDefaultCallback, the body is neither processed nor replaced, so an empty
         * success reaches the handler as (null, null).
         */
        @JvmStatic
        fun <T> getDefaultCallbackAzure(handler: WebserviceResponseHandlerAzure<T & Any>?): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (!response.isSuccessful) return handler?.handleResponse(null, errorOf(response)) ?: Unit
                val body = response.body()
                body?.let { post(it) }
                handler?.handleResponse(body, null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler?.handleResponse(null, failureOf(t))
            }
        }

        /**
         * The handler is non-null here; a body that is empty, or is not a data.common
         * BaseResponse, reaches it as null with no error.
         */
        @JvmStatic
        fun <T> getDefaultCallbackNew(handler: WebserviceResponseHandlerNew): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (!response.isSuccessful) return handler.handleResponse(null, errorOf(response))
                val body = response.body()
                body?.let { post(it) }
                handler.handleResponse(body as? com.cyletix.lasting.data.common.responses.BaseResponse, null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler.handleResponse(null, failureOf(t))
            }
        }

        /**
         * Same as getDefaultCallbackNew, but the handler may be null.
         */
        @JvmStatic
        fun <T> getDefaultCallbackAlt(handler: WebserviceResponseHandlerAlt?): Callback<T> = object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (!response.isSuccessful) return handler?.handleResponse(null, errorOf(response)) ?: Unit
                val body = response.body()
                body?.let { post(it) }
                handler?.handleResponse(body as? com.cyletix.lasting.data.common.responses.BaseResponse, null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler?.handleResponse(null, failureOf(t))
            }
        }

        private fun post(body: Any) {
            // Callers post only non-null bodies, so an empty body is never posted.
            if (body !is List<*>) EventBus.getDefault().post(body)
        }

        /**
         * The status code, with the server's {errors:[{detail}]} when its body has them.
         */
        private fun errorOf(response: Response<*>): ErrorResponse {
            val error = try {
                // A missing error body gives Gson a null string and so a null result, and a
                // malformed body throws; both end in an empty ErrorResponse.
                GsonHelper.getGsonBuilder().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            } catch (e: Exception) {
                Timber.w(e)
                null
            } ?: ErrorResponse()
            // The status code is set in every case, so a 401 with an unreadable body still gives
            // statusCode 401.
            error.statusCode = response.code()
            return error
        }

        private fun failureOf(t: Throwable): ErrorResponse {
            Timber.w(t)
            // An IOException, such as no connection or a timeout, gives NO_INTERNET; any other
            // throwable, such as a parse error, gives 0.
            return ErrorResponse(if (t is IOException) ErrorResponse.NO_INTERNET else 0)
        }
    }
}
