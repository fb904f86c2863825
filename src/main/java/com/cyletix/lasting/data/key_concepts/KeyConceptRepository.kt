/*
 * Loads the key concept list, or a single one by id, which may be null.
 */
package com.cyletix.lasting.data.key_concepts

interface KeyConceptRepository {
    fun fetchKeyConcepts(): List<KeyConcept>

    fun fetchKeyConceptById(keyConceptId: Long): KeyConcept?
}
