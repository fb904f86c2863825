/*
 * Returns the list of key concepts, chosen from cache or remote by the Boolean parameter. A remote
 * fetch is copied into a mutable list, sorted in place and stored locally before being returned,
 * so the cache always holds the sorted form.
 */
package com.cyletix.lasting.domain.key_concepts

import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.key_concepts.KeyConceptLocalRepository
import com.cyletix.lasting.data.key_concepts.KeyConceptRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class FetchKeyConceptsUseCase(
        private val repository: KeyConceptRepository,
        private val localRepository: KeyConceptLocalRepository) : UseCase<Boolean, List<KeyConcept>>() {
    override fun execute(parameters: Boolean): List<KeyConcept> {
        Timber.tag(this.TAG()).i("fetching key concepts")

        // true prefers the cache and fetches only when it is empty; false always refetches and
        // overwrites the cache.
        val result = if (parameters) {
            // A non-empty cached list is returned as stored, without sorting again here.
            localRepository.getKeyConcepts().ifEmpty {
                // sort() relies on KeyConcept's natural ordering; apply returns the same list, so
                // the stored list and the returned list are one object.
                repository.fetchKeyConcepts().toMutableList().apply { sort() }.apply {
                    localRepository.setKeyConcepts(this)
                }
            }
        } else {
            repository.fetchKeyConcepts().toMutableList().apply { sort() }.apply {
                localRepository.setKeyConcepts(this)
            }
        }

        return result
    }
}
