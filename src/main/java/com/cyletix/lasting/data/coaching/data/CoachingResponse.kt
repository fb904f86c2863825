package com.cyletix.lasting.data.coaching.data

/**
 * The same document as the responses package's: one class under both names.
 */
typealias CoachingResponse = com.cyletix.lasting.data.coaching.responses.CoachingResponse
