package com.cyletix.lasting.data.key_concepts

/***
 * This class is used to manipulate key-concepts for many respect. Certain functionality that
 * key-concepts can have will be defined here which will be useful when using some key-concepts.
 **/
object KeyConceptHelper {
    /**
     * Get list of methods key-concepts
     * @param keyConcepts list of all available key-concepts
     * @return list of methods key-concepts
     */
    fun getMethodsKeyConcepts(keyConcepts: List<KeyConcept>): List<KeyConcept> {
        // Case-sensitive substring match, so a null category is always excluded.
        return keyConcepts.filter { it.category?.contains("METHODS") == true }
    }

    /**
     * Get list of pitfalls key-concepts
     * @param keyConcepts list of all available key-concepts
     * @return list of pitfalls key-concepts
     */
    fun getPitfallKeyConcepts(keyConcepts: List<KeyConcept>): List<KeyConcept> {
        // A category containing both markers puts the concept in both lists.
        return keyConcepts.filter { it.category?.contains("PITFALLS") == true }
    }
}
