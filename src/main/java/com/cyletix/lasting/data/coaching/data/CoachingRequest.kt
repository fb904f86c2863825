package com.cyletix.lasting.data.coaching.data

/**
 * The same request as the requests package's: one class under both names.
 */
typealias CoachingRequest = com.cyletix.lasting.data.coaching.requests.CoachingRequest
