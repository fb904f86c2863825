/*
 * Gson model of one content block that keeps only its attributes. Those attributes extend
 * BaseDataResponse, so the block's base fields are read from inside attributes.
 */
package com.cyletix.lasting.data.key_concepts.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName

data class KeyConceptContentData(
  val attributes: KeyConceptAttributes?
) {
  data class KeyConceptAttributes(
    val subject: String?,
    val content: String?,
    val position: Int?,
    @SerializedName("background-color") val backgroundColor: String?,
    @SerializedName("text-color") val textColor: String?
  ) : BaseDataResponse()
}
