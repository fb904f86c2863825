package com.cyletix.lasting.data.key_concepts

/***
 * This class will define all methods used when saving and retrieving Key Concept Locally
 **/
interface KeyConceptLocalRepository {

    fun getKeyConcepts(): List<KeyConcept>

    /**
     * Null when the key concept is not held.
     */
    fun getKeyConceptById(keyConceptId: Long): KeyConcept?

    fun setKeyConcepts(keyConcepts: List<KeyConcept>)

    fun updateKeyConcept(keyConcept: KeyConcept)
}
