/*
 * Response base that adds an optional id and a type string that subclasses can override.
 */
package com.cyletix.lasting.data.common.responses

abstract class BaseDataResponse(
    val id: Long? = null,
    open val type: String? = null
) : BaseResponse()
