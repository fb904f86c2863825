package com.cyletix.lasting.data.common.data

/**
 * The same base as the responses package's: one class under both names.
 */
typealias BaseDataResponse = com.cyletix.lasting.data.common.responses.BaseDataResponse
