/*
 * Builds one KeyConcept from its envelope and fills its contents from the content blocks in the
 * included array. The concept field is set last, so it stays null when the envelope or its
 * attributes are missing.
 */
package com.cyletix.lasting.legacy.webservice.data.key_concepts

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonArray

/**
 * One key concept with its content blocks (from "included"), in position order.
 */
class KeyConceptsDetailResponse : BaseResponse() {

    var data: Data? = null
    var included: JsonArray? = null
    var concept: KeyConcept? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        val concept = KeyConceptsResponse.concept(data) ?: return
        // Included entries of other types are skipped; blocks at positions 3, 1, 2 come out as 1,
        // 2, 3.
        concept.contents = ArrayList(included.orEmpty()
            .filter { it.isJsonObject && it.asJsonObject["type"]?.asString == "key-concept-content-blocks" }
            .mapNotNull { GsonHelper.gsonBuilder.fromJson(it.asJsonObject["attributes"], KeyConcept.Content::class.java) }
            .sortedBy { it.position })
        concept.hasDetail = true
        this.concept = concept
    }

    private fun JsonArray?.orEmpty() = this ?: JsonArray()
}
