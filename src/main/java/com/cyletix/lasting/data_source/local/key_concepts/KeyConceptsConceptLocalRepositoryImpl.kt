/*
 * Keeps the key concepts in memory for as long as this instance lives. Each write swaps in a whole
 * new list and never edits the held one, so a list returned earlier does not change after a later
 * write.
 */
package com.cyletix.lasting.data_source.local.key_concepts

import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.key_concepts.KeyConceptLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class KeyConceptsConceptLocalRepositoryImpl() : KeyConceptLocalRepository {

    //Local cache for key concepts, in the order they were set
    private var cachedKeyConcepts = listOf<KeyConcept>()

    override fun getKeyConcepts(): List<KeyConcept> {
        Timber.tag(this.TAG()).i("getting key concepts from local cache")
        return cachedKeyConcepts
    }

    override fun getKeyConceptById(keyConceptId: Long): KeyConcept? {
        Timber.tag(this.TAG()).i("getting key concept [$keyConceptId] by id from local cache")
        // This is a linear search, so when ids repeat the first one in order wins; it gives null
        // when no id matches.
        return cachedKeyConcepts.firstOrNull { it.id == keyConceptId }
    }

    override fun setKeyConcepts(keyConcepts: List<KeyConcept>) {
        Timber.tag(this.TAG()).i("setting key concepts to local cache")
        // The list is copied, so later changes to the caller's list do not reach the cache.
        cachedKeyConcepts = keyConcepts.toList()
    }

    /**
     * Replaces the key concept with the same id in place, or adds it at the end.
     */
    override fun updateKeyConcept(keyConcept: KeyConcept) {
        Timber.tag(this.TAG()).i("updating key concept [${keyConcept.id}] in local cache")
        // For example, [A(1), B(2)] updated with B'(2) becomes [A(1), B'(2)], and updated with
        // C(3) becomes [A(1), B(2), C(3)]. When ids repeat, only the first match is replaced.
        val index = cachedKeyConcepts.indexOfFirst { it.id == keyConcept.id }
        cachedKeyConcepts = if (index < 0) cachedKeyConcepts + keyConcept
        else cachedKeyConcepts.toMutableList().apply { set(index, keyConcept) }
    }
}
