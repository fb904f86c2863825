/*
 * Returns one key concept by id, reading the local cache first and falling back to the remote
 * repository. A cached entry is used only when its fullDetails flag is set. A remote result is
 * written back to the cache. When neither source yields a concept, the call throws
 * IllegalArgumentException.
 */
package com.cyletix.lasting.domain.key_concepts

import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.key_concepts.KeyConceptLocalRepository
import com.cyletix.lasting.data.key_concepts.KeyConceptRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import timber.log.Timber

open class FetchKeyConceptByIdUseCase(
        private val repository: KeyConceptRepository,
        private val localRepository: KeyConceptLocalRepository) : UseCase<Long, KeyConcept>() {
    override fun execute(parameters: Long): KeyConcept {
        Timber.tag(this.TAG()).i("fetching key concept by Id: [$parameters]")

        // A cached key concept is only reused when it holds the full details
        val result = localRepository.getKeyConceptById(parameters)?.takeIf { it.fullDetails } ?: repository.fetchKeyConceptById(parameters)?.apply {
            // The fetched concept replaces the cached one so later lookups can hit the cache; the
            // safe call skips this when the fetch returns null.
            localRepository.updateKeyConcept(this)
        }

        // Null here means the cache missed and the remote fetch also returned null.
        return result
                ?: throw IllegalArgumentException("Key Concept is invalid")
    }
}
