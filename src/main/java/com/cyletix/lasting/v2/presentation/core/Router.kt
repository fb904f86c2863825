package com.cyletix.lasting.v2.presentation.core

import androidx.fragment.app.Fragment

/**
 * Navigation of a v2 screen: the moves every router offers. blockScreensSet holds the destinations whose back
 * press is blocked.
 */
interface Router {
    val blockScreensSet: Set<Int>

    fun logout(autoLogout: Boolean = false, accountDeleted: Boolean = false, message: String? = null)
    fun close()
    fun back()
    fun exit()
    fun navigationUp(): Boolean
    fun isInRootScreen(): Boolean
    fun shouldBlockBackScreen(): Boolean
    fun getCurrentFragment(): Fragment?
}
