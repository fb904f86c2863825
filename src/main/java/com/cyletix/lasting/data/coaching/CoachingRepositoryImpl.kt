/*
 * Adapts a date-based fetch of the current coaching session onto ICoachingSource. The date is
 * formatted into a CoachingRequest. The source's callback outcomes are then wrapped as
 * CoachingActions and forwarded to the caller's DomainResult handler.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.coaching.data.CoachingRequest
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.coaching.CoachingActions
import com.cyletix.lasting.domain.coaching.data.ICoachingRepository
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.state.common.models.ErrorResult

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoachingRepositoryImpl(private val mCoachingSource: ICoachingSource) : ICoachingRepository {

    override fun fetchCurrentCoachingSession(date : Date, resultHandler: DomainResult<in CoachingActions.FetchedCurrent, CoachingActions.Error>) {
        // The fixed yyyy-MM-dd pattern with Locale.US gives the same digit format on any device
        // locale. A new formatter is built on each call rather than shared.
        mCoachingSource.fetchCurrentCoaching(CoachingRequest(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)), object : DataResult<com.cyletix.lasting.state.coaching.models.CoachingSession, ErrorResult.Error> {
            override fun success(result: com.cyletix.lasting.state.coaching.models.CoachingSession) {
                resultHandler.success(CoachingActions.FetchedCurrent(result))
            }

            override fun error(error: ErrorResult.Error?) {
                // A null error is dropped, so resultHandler receives neither success nor error in
                // that case.
                error?.let { resultHandler.error(CoachingActions.Error(it)) }
            }
        })

    }
}
