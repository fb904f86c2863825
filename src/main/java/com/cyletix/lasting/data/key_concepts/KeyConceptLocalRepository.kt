package com.cyletix.lasting.data.key_concepts

/***
 * This class will define all methods used when saving and retrieving Key Concept Locally
 **/
interface KeyConceptLocalRepository {

    fun getKeyConcepts(): List<KeyConcept>

    /**
     * The return type is non-null, so implementations must always produce a KeyConcept.
     */
    fun getKeyConceptById(keyConceptId: Long): KeyConcept

    fun setKeyConcepts(keyConcepts: List<KeyConcept>)

    fun updateKeyConcept(keyConcept: KeyConcept)
}
