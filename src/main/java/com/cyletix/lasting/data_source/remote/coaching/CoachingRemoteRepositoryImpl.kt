/*
 * Gets the current coaching session from the server. The call is built through CoachingApiService,
 * run on the calling thread with fetch, and its body, which may be null, goes to
 * CoachingConverter.
 */
package com.cyletix.lasting.data_source.remote.coaching

import com.cyletix.lasting.data.coaching.CoachingRepository
import com.cyletix.lasting.data.coaching.CoachingSession
import com.cyletix.lasting.data.coaching.converter.CoachingConverter
import com.cyletix.lasting.data.coaching.requests.CoachingRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.extensions.fetch
import timber.log.Timber

class CoachingRemoteRepositoryImpl(private val coachingApiService: CoachingApiService) : CoachingRepository {

    /**
     * Nothing is caught here: a non-successful answer throws Result.ServerException, and a
     * transport failure throws IOException.
     */
    override fun fetchCurrentCoaching(request: CoachingRequest): CoachingSession? {
        Timber.tag(TAG()).i("fetching current coaching session for [${request.sessionDate}] from remote server")
        return CoachingConverter.fromResponse(coachingApiService.getCurrentCoachSession(request).fetch())
    }
}
