package com.cyletix.lasting.legacy.webservice.data.key_concepts

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

/**
 * The list of key concepts, without their content blocks.
 */
class KeyConceptsResponse : BaseResponse() {

    var data: List<Data> = emptyList()
    var keyConcepts: ArrayList<KeyConcept> = ArrayList()

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        keyConcepts = ArrayList(data.mapNotNull { concept(it) })
    }

    companion object {
        // The id comes from the envelope, beside the attributes
        fun concept(data: Data?): KeyConcept? {
            val attributes = data?.attributes ?: return null
            return GsonHelper.gsonBuilder.fromJson(attributes, KeyConcept::class.java)?.also { it.id = data.id }
        }
    }
}
