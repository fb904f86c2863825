package com.cyletix.lasting.data.sources.coaching

/**
 * The same service as the v2 data layer's: one interface under both names.
 */
typealias CoachingApiService = com.cyletix.lasting.data_source.remote.coaching.CoachingApiService
