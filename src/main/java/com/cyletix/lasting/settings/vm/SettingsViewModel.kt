/*
 * Feeds the settings screen the current user on each ON_RESUME of the observed lifecycle. It reads
 * from DataController and forwards the user to the listener passed at construction. It keeps no
 * Redux subscription.
 */
package com.cyletix.lasting.settings.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

class SettingsViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        val user = DataController.shared().getCurrentUser()
        if (user != null) mReactionListener.onUserLoaded(user)
    }

    /**
     * Declares only onUserLoaded, because this screen neither loads from the server nor shows
     * errors.
     */
    interface ReactionListener {

        fun onUserLoaded(user: User)

    }
}
