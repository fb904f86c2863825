package com.cyletix.lasting.data.common.data

/**
 * The same base as the responses package's: one class under both names.
 */
typealias BaseResponse = com.cyletix.lasting.data.common.responses.BaseResponse
