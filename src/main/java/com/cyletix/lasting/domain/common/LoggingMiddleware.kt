/*
 * Redux middleware that logs the class name of each dispatched action at debug level, then passes
 * the action on unchanged.
 */
package com.cyletix.lasting.domain.common

import com.cyletix.lasting.data_source.extensions.TAG
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.Store
import net.fenronix.redux.enhancers.Middleware
import timber.log.Timber

/**
 * Logs every action on its way to the reducers.
 */
class LoggingMiddleware : Middleware {

    override fun dispatch(store: Store<*>, action: Action, next: Dispatcher) {
        Timber.tag(TAG()).d("action ${action::class.java.name}")
        // Without this call the action would stop here and never reach the later middleware or the
        // reducers.
        next.dispatch(action)
    }
}
