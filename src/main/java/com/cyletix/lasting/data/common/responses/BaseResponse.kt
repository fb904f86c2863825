/*
 * Base for responses, with a mutable status code and message that stay null until set.
 */
package com.cyletix.lasting.data.common.responses

abstract class BaseResponse {
    var statusCode: Int? = null
    var responseMessage: String? = null
}
