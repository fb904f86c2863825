package com.cyletix.lasting.data.session.data

/**
 * The same document as the responses package's: one class under both names.
 */
typealias SessionDetailsResponse = com.cyletix.lasting.data.session.responses.SessionDetailsResponse
