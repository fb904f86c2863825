package com.cyletix.lasting.v2.utils.analytics

import com.cyletix.lasting.legacy.model.User

/**
 * Product analytics: named events with their properties, tied to the identified user.
 */
interface AnalyticsTracking {
    fun trackEvent(eventName: String, properties: List<Pair<String, Any?>> = emptyList())

    fun identify(user: User)

    /** Forgets the identified user (on logout). */
    fun reset()

    /** Sends what is still pending (the app is ending). */
    fun terminate()
}
