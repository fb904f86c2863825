/*
 * Holds a key concept's optional primary data plus its included content entries.
 */
package com.cyletix.lasting.data.key_concepts.responses

data class KeyConceptResponse(
    val data: KeyConceptData?,
    val included: List<KeyConceptContentData>
)
