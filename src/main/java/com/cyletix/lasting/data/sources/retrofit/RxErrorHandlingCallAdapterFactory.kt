package com.cyletix.lasting.data.sources.retrofit

/**
 * The same factory as the v2 data layer's: one class under both names.
 */
typealias RxErrorHandlingCallAdapterFactory = com.cyletix.lasting.data_source.remote.utils.RxErrorHandlingCallAdapterFactory
