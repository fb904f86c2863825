package com.cyletix.lasting.domain

import net.fenronix.redux.Action

/**
 * Actions for the whole state: Clear resets every slice (on logout).
 */
sealed class ReduxActions : Action {
    class Clear : ReduxActions()
}
