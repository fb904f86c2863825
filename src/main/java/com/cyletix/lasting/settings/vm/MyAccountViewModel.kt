/*
 * Supplies the account screen with the current user each time the observed lifecycle resumes. It
 * holds no state and sends no requests. Its only output is onUserLoaded on the listener passed at
 * construction.
 */
package com.cyletix.lasting.settings.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

class MyAccountViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    /**
     * Does nothing when DataController has no current user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        val user = DataController.shared().getCurrentUser()
        if (user != null) mReactionListener.onUserLoaded(user)
    }

    interface ReactionListener {

        fun onUserLoaded(user: User)

        fun showError(message:String?)

        fun showLoading(isVisible:Boolean)

    }
}
