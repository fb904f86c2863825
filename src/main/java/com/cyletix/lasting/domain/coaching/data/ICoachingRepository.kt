/*
 * Contract for loading the coaching session for a given date and reporting the outcome through a
 * DomainResult handler.
 */
package com.cyletix.lasting.domain.coaching.data

import com.cyletix.lasting.domain.coaching.CoachingActions
import com.cyletix.lasting.domain.common.DomainResult

import java.util.Date

interface ICoachingRepository {
    fun fetchCurrentCoachingSession(date: Date, resultHandler: DomainResult<in CoachingActions.FetchedCurrent,CoachingActions.Error>)
}
