package com.cyletix.lasting.legacy.webservice.data.base

import com.google.gson.JsonObject

/**
 * Body of a legacy (JSON:API) response. Subclasses turn the raw envelope into models in
 * doAdditionalProcessing, which the default callback runs before the body is posted.
 */
open class BaseResponse {

    open fun doAdditionalProcessing() {}

    /**
     * A JSON:API resource envelope: the id and type sit beside the attributes.
     */
    class Data {
        var id: Int = 0
        var type: String? = null
        var attributes: JsonObject? = null
        var relationships: JsonObject? = null
    }
}
