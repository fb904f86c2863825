/*
 * Holds error strings and exposes the first one as detail, or null when the list is null or empty.
 */
package com.cyletix.lasting.data.common.data

data class ErrorResponse(
    val errors: List<String>? = null
) : BaseResponse() {

    val detail: String?
        get() {
            return if (errors == null || errors.isEmpty()) {
                null
            } else errors[0]
        }
}
