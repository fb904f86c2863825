/*
 * Reads key concepts from the server. Each method builds a call from KeyConceptApiService, runs it
 * synchronously with fetch and passes the body to KeyConceptsConverter.fromResponse, whose form is
 * picked by the response type.
 */
package com.cyletix.lasting.data_source.remote.key_concepts

import com.cyletix.lasting.data.key_concepts.KeyConcept
import com.cyletix.lasting.data.key_concepts.KeyConceptRepository
import com.cyletix.lasting.data.key_concepts.converter.KeyConceptsConverter
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class KeyConceptsRemoteRepositoryImpl(private val keyConceptApiService: KeyConceptApiService) : KeyConceptRepository {

    override fun fetchKeyConcepts(): List<KeyConcept> {
        Timber.tag(TAG()).i("fetching key concepts from remote server")
        return KeyConceptsConverter.fromResponse(keyConceptApiService.getKeyConcepts().fetch())
    }

    /**
     * Nothing here writes to the local key concept cache, so the caller must store the result
     * itself if getKeyConceptById there should find it.
     */
    override fun fetchKeyConceptById(keyConceptId: Long): KeyConcept? {
        Timber.tag(TAG()).i("fetching key concept [$keyConceptId] from remote server")
        return KeyConceptsConverter.fromResponse(keyConceptApiService.getKeyConceptById(keyConceptId).fetch())
    }
}
