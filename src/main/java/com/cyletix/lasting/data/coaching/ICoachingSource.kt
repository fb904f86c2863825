/*
 * Callback-based contract for loading the current state-model session: the session or an
 * ErrorResult.Error reaches resultHandler instead of being returned.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.coaching.data.CoachingRequest
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult

interface ICoachingSource {
    fun fetchCurrentCoaching(request: CoachingRequest, resultHandler: DataResult<in com.cyletix.lasting.state.coaching.models.CoachingSession, ErrorResult.Error>)
}
