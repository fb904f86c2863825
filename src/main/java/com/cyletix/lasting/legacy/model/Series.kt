/*
 * Models one series of sessions and works out the current user's state for it on every read. The
 * lock, added, started and completed flags each query the shared DataController again, and nothing
 * is cached. Assessment lookups resolve sessionIds in order through the same controller and match
 * session type titles while ignoring case. Equality and hashCode depend on id alone.
 */
package com.cyletix.lasting.legacy.model

import com.cyletix.lasting.legacy.controllers.DataController
import java.util.Date

class Series {
    @JvmField
    var id: Int = 0
    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    var libraryCoverUrl: String? = null
    var formSelectUrl: String? = null
    var seriesCoverCardUrl: String? = null
    var learningScreenUrl: String? = null
    var fullScreenUrl: String? = null
    var homeCoverUrl: String? = null
    @JvmField
    var sessionIds: List<Int> = ArrayList()
    @JvmField
    var sessions: ArrayList<Session> = ArrayList()
    @JvmField
    var categoryID: Int? = null
    @JvmField
    var category: SeriesCategory? = null
    @JvmField
    var position: Int = 0
    var free: Boolean = false
    @JvmField
    var createdAt: Date? = null

    /**
     * List of revision ids
     */
    @JvmField
    var seriesRevisions: ArrayList<Int>? = null

    @JvmField
    var cvpBullets: ArrayList<String> = ArrayList()
    var expanded: Boolean = false
    @JvmField
    var sessionCount: Int = 0
    @JvmField
    var averageSessionLength: String? = ""

    /**
     * With no current user the series is locked. Otherwise it is unlocked only at position 1, for
     * a premium user, or when the series is free. Example: position 2, a non-premium user and free
     * false give true.
     */
    val isLocked: Boolean get() {
        val cu: User = DataController.shared().getCurrentUser() ?: return true

        return position != 1 && !cu.premium && !free
    }

    val isAddedByUser: Boolean get() {
        val us = DataController.shared().getUserSeries(id)

        return us != null
    }

    // True once the user has completed at least one session of this series
    val isStartedByUser: Boolean get() {
        val us = DataController.shared().getUserSeries(id)

        return us != null && us.completedSessionWithDates.isNotEmpty()
    }

    fun isCompleted(): Boolean {
        val us = DataController.shared().getUserSeries(id)

        return us != null && us.completed
    }

    /**
     * JvmName renames the Java getter, which would otherwise clash with the getFirstAssessment()
     * function declared below.
     */
    @get:JvmName("firstAssessment")
    val firstAssessment: Session? get() = getFirstAssessment()

    /**
     * Returns the first session, in sessionIds order, whose type is "ASSESSMENT" or "ASSESSMENT 1"
     * in any case. Ids the controller cannot resolve are skipped, as are sessions without a type,
     * and null means none matched.
     */
    fun getFirstAssessment(): Session? {
        for (sessionId in sessionIds) {
            val session = DataController.shared().getSession(sessionId)
            if (session != null && (session.sessionType?.title.equals(
                    Session.SESSION_TYPE_ASSESSMENT,
                    true
                ) || session.sessionType?.title.equals(Session.SESSION_TYPE_ASSESSMENT_1, true))
            ) {
                return session
            }
        }
        return null
    }

    /**
     * Runs the same scan as getFirstAssessment but matches "ASSESSMENT2" or "ASSESSMENT 2"
     * instead.
     */
    fun getSecondAssessment(): Session? {
        for (sessionId in sessionIds) {
            val session = DataController.shared().getSession(sessionId)
            if (session != null && (session.sessionType?.title.equals(
                    Session.SESSION_TYPE_ASSESSMENT2,
                    true
                ) || session.sessionType?.title.equals(Session.SESSION_TYPE_ASSESSMENT_2, true))
            ) {
                return session
            }
        }
        return null
    }

    /**
     * An index out of range gives -1 instead of throwing; with three ids, both index 3 and index
     * -1 return -1.
     */
    fun getSessionIDForIndex(index: Int): Int {
        return if (index >= 0 && index < sessionIds.size) {
            sessionIds[index]
        } else {
            -1
        }
    }

    /**
     * Two instances with the same id are equal whatever their other fields hold, which keeps this
     * consistent with hashCode returning the id itself.
     */
    override fun equals(other: Any?): Boolean {
        return other is Series && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
