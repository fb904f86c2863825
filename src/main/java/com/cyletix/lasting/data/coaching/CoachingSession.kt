/*
 * Serializable record of a coaching session; isCompleted and isOpened default to false, and pages,
 * a var, defaults to null.
 */
package com.cyletix.lasting.data.coaching

import com.cyletix.lasting.data.common.BaseModel

import java.io.Serializable

data class CoachingSession(public override val id: Long, val type: String?, val position: Int?, val title: String?, val isCompleted: Boolean = false, val isOpened: Boolean = false,  var pages: List<CoachPage>? = null) : BaseModel(), Serializable
