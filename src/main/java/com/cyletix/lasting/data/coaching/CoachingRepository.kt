/*
 * Declares one lookup that returns a CoachingSession directly, or null.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.coaching.requests.CoachingRequest

interface CoachingRepository {
    fun fetchCurrentCoaching(request: CoachingRequest): CoachingSession?
}
