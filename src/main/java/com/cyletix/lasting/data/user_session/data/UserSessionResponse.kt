package com.cyletix.lasting.data.user_session.data

/**
 * The same document as the responses package's: one class under both names.
 */
typealias UserSessionResponse = com.cyletix.lasting.data.user_session.responses.UserSessionResponse
