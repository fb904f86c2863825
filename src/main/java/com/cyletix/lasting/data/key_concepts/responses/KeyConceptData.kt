/*
 * Gson model of one key concept. SerializedName maps the hyphenated JSON keys to properties, and
 * the relationships hold the linked content blocks.
 */
package com.cyletix.lasting.data.key_concepts.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse
import com.google.gson.annotations.SerializedName

data class KeyConceptData(
  val attributes: KeyConceptAttributes?,
  val relationships: KeyConceptsRelationships?
) : BaseDataResponse() {
  data class KeyConceptsRelationships(
    @SerializedName("key-concept-content-blocks") val keyConceptContentBlocks : KeyConceptContentBlocks?
  ) {
    data class KeyConceptContentBlocks(
      val data : List<KeyConceptContentData>?
    ){
      /**
       * Inside this scope, this nested class shadows the top-level KeyConceptContentData, so
       * relationship entries parse only the BaseDataResponse fields.
       */
      class KeyConceptContentData : BaseDataResponse()
    }
  }

  /**
   * Every field is nullable. The converter turns a null isUnlocked into false and passes the rest
   * through unchanged.
   */
  data class KeyConceptAttributes(
    @SerializedName("concept-name") val conceptName: String?,
    val category: String?,
    @SerializedName("tag-name") val tagName: String?,
    @SerializedName("tag-color") val tagColour: String?,
    @SerializedName("hero-image-url") val imageURL: String?,
    @SerializedName("thumbnail-image-url") val thumbnailURL: String?,
    @SerializedName("is-unlocked") val isUnlocked: Boolean?,
  )
}
