/*
 * Maps Gson-parsed key concept responses into KeyConcept domain objects. The single-item path
 * builds content blocks from the response's included entries with their full attributes. The list
 * path builds them from each concept's relationships, which carry only ids and types. Missing ids
 * become 0L and missing unlock flags become false.
 */
package com.cyletix.lasting.data.key_concepts.converter

import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.key_concepts.KeyConceptContent
import com.cyletix.lasting.data.key_concepts.responses.KeyConceptData
import com.cyletix.lasting.data.key_concepts.responses.KeyConceptListResponse
import com.cyletix.lasting.data.key_concepts.responses.KeyConceptResponse

object KeyConceptsConverter {
  fun fromResponse(response : KeyConceptResponse?): KeyConcept? =
    response?.let {
      // The return exits fromResponse itself, so a response without data yields null, just as a
      // null response does.
      val data = it.data ?: return null
      KeyConcept(
        data.id ?: 0L,
        data.type,
        data.attributes?.conceptName,
        data.attributes?.category,
        data.attributes?.tagName,
        data.attributes?.tagColour,
        data.attributes?.imageURL,
        data.attributes?.thumbnailURL,
        data.attributes?.isUnlocked ?: false,
        it.included.mapNotNull { included ->
          val content = included.attributes
          // Included entries with null attributes are dropped by mapNotNull. The id and type are
          // read from the attributes object itself, and a missing position becomes -1.
          content?.let {  de ->
            KeyConceptContent(
              de.id ?: 0L,
              de.type,
              de.subject,
              de.content,
              de.position ?: -1,
              de.backgroundColor,
              de.textColor)
          }
        }
      )
    }

  /**
   * A null response or null data gives an empty list, never null.
   */
  fun fromResponse(response : KeyConceptListResponse?): List<KeyConcept> =
    fromResponse(response?.data)

  private fun fromResponse(data : List<KeyConceptData>?) : List<KeyConcept> {
    val list = mutableListOf<KeyConcept>()
    data?.forEach { de ->
      val children = mutableListOf<KeyConceptContent>()
      // Relationship entries hold only id and type, so these children get no subject, content,
      // position or colours.
      de.relationships?.keyConceptContentBlocks?.data?.forEach { data ->
        KeyConceptContent(
          data.id ?: 0L,
          data.type
        ).also { children.add(it) }
      }
      // Concepts keep the order of data, and a concept without relationships gets an empty
      // children list.
      KeyConcept(
        de.id ?: 0L,
        de.type,
        de.attributes?.conceptName,
        de.attributes?.category,
        de.attributes?.tagName,
        de.attributes?.tagColour,
        de.attributes?.imageURL,
        de.attributes?.thumbnailURL,
        de.attributes?.isUnlocked ?: false,
        children
      ).also { list.add(it) }
    }
    return list
  }
}
