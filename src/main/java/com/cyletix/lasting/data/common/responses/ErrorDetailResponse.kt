/*
 * Holds error entries and exposes the first entry's detail, or null when the list is null or
 * empty. Here each entry's detail is declared non-null.
 */
package com.cyletix.lasting.data.common.responses

data class ErrorDetailResponse(
    val errors: List<ErrorDetail>?
) : BaseResponse() {

    val detail: String?
        get() {
            return if (errors == null || errors.isEmpty()) {
                null
            } else errors[0].detail
        }

    data class ErrorDetail(
        val detail: String
    )
}
