/*
 * Wraps the top-level data array of a list response, which Gson leaves null when absent.
 */
package com.cyletix.lasting.data.key_concepts.responses

data class KeyConceptListResponse(
  val data: List<KeyConceptData>?
)
