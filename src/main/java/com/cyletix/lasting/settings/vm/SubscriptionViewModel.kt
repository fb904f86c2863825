package com.cyletix.lasting.settings.vm

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

/**
 * The subscription screen's view model: the screen itself reads the billing state, so this only
 * carries the listener.
 */
class SubscriptionViewModel(private val reactionListener: ReactionListener) : BaseViewModel() {

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    interface ReactionListener {

        fun showError(message: String?)

        fun showLoading(isVisible: Boolean)
    }
}
