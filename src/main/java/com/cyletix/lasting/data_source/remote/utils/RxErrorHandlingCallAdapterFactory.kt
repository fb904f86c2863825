package com.cyletix.lasting.data_source.remote.utils

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Adapts the reactive (Rx) return types, turning their errors into RetrofitException. No API of the app returns
 * one (every method returns a plain Call), so it declines every type and the following adapters take them.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null

    companion object {
        @JvmStatic
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
