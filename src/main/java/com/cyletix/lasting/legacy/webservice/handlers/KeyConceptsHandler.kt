/*
 * Fetches the key-concept list or one concept through the default callback, so the responses build
 * KeyConcept models before posting. The third overload adapts a DefaultAsyncResponseHandler by
 * wrapping the second one in a lambda handler.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.DefaultAsyncResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsDetailResponse
import com.cyletix.lasting.legacy.webservice.services.KeyConceptsService

/**
 * The fetched concepts reach DataController's key-concept store through the default callback.
 */
object KeyConceptsHandler : BaseHandler() {

    @JvmStatic fun getKeyConcepts(handler: WebserviceResponseHandler?) {
        createService(KeyConceptsService::class.java).getKeyConcepts()
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun getKeyConceptDetail(id: Int, handler: WebserviceResponseHandler?) {
        createService(KeyConceptsService::class.java).getKeyConceptDetail(id)
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * Hands the concept itself to the async handler.
     */
    @JvmStatic fun getKeyConceptDetail(id: Int, handler: DefaultAsyncResponseHandler) {
        // A failure or an empty reply gives a null concept; deliver then sends the error if there
        // is one, otherwise success with null, and nothing if the fragment is gone.
        getKeyConceptDetail(id) { response, error -> handler.deliver((response as? KeyConceptsDetailResponse)?.concept, error) }
    }
}
