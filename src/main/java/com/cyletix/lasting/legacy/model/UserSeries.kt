/*
 * Models one user's progress through a series, including a map from session id to completion date,
 * and derives lock and completion state from it. isLocked reads the current user and series from
 * the shared DataController, while the session helpers read only the map.
 */
package com.cyletix.lasting.legacy.model

import com.cyletix.lasting.legacy.controllers.DataController
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.HashMap

class UserSeries {

    @JvmField
    var seriesID: Int = 0
    @JvmField
    var title: String? = null
    @JvmField
    var id: Int = 0

    @JvmField
    var completed: Boolean = false
    @JvmField
    var sessionCount: Int = 0
    @JvmField
    var completedSessionWithDates: Map<Int, Date?> = HashMap()

    @SerializedName("series-cover-card")
    @JvmField
    var seriesCoverCard: String? = null

    fun isLocked(): Boolean {
        val currentUser = DataController.shared().currentUser
        if (currentUser != null) {
            val series = DataController.shared().getSeries(this.seriesID)
            // && binds tighter than ||, so seriesID 1 unlocks even when getSeries returns null.
            if (series != null && series.position == 1 || seriesID == 1) {
                return false
            }
            // A null premium flag is not equal to false, so such a user sees the series unlocked.
            return if (DataController.shared().currentUser?.premium == false) {
                true
            } else{
                false
            }
        } else {
            return true
        }
    }

    /**
     * Any key present counts as complete, even one mapped to a null date.
     */
    fun isSessionComplete(id: Int): Boolean
    {
        if(completedSessionWithDates[id] != null)
        {
            return true
        }
        return completedSessionWithDates.containsKey(id)
    }

    /**
     * Counts only entries with a date, so {1: date, 2: null} gives 1 even though
     * isSessionComplete(2) is true.
     */
    val sessionCompleteCount:Int
        get()
        {
            var count = 0
            if (!completedSessionWithDates.isEmpty()) {
                for ((_, value) in completedSessionWithDates) {
                    if (value != null) {
                        count++
                    }
                }
            }
            return count
        }
}
