/*
 * Drives account deletion through the Redux store. deleteAccount dispatches a Delete action, and
 * the PartialSubscriber created in onCreateSubscriber passes only the UserState slice to
 * onSubStateChanged, which reports the outcome.
 */
package com.cyletix.lasting.my_data

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.user.UserState
import net.fenronix.redux.PartialSubscriber
import net.fenronix.redux.Subscriber

/**
 * ViewModel for DeleteAccount feature
 */
class DeleteAccountViewModel (private val mReactionListener: ReactionListener) : BaseViewModel(), PartialSubscriber.SubStateChangeListener<ReduxAppState, UserState> {
    /**
     * Controller ReactionListener used to update the View.
     */
    interface ReactionListener {

        fun onUserDeleted()

        fun showLoading(isVisible: Boolean)

        fun setError(message: String?)

    }

    override fun onCreateSubscriber(): Subscriber<ReduxAppState> {
        return PartialSubscriber(this)
    }

    override fun getSubState(state: ReduxAppState): UserState {
        return state.user
    }

    /**
     * Each one-shot field is cleared in the store before the listener is told, so a later state
     * change does not report the same deletion or error again. The loading indicator is refreshed
     * on every change.
     */
    override fun onSubStateChanged(subState: UserState) {
        subState.userDeleted?.let {
            dispatch(UserActions.ClearDelete())
            mReactionListener.onUserDeleted()
        }
        subState.error?.let {
            dispatch(UserActions.ClearError())
            mReactionListener.setError(handleErrors(it))
        }
        mReactionListener.showLoading(getLoadingState(subState.isLoading))
    }

    fun deleteAccount() {
        // Dispatch is skipped while a user request is in progress, so repeated taps send at most
        // one Delete while loading.
        val state = getState(UserState::class) as UserState
        if (!state.isLoading) {
            dispatch(UserActions.Delete())
        }
    }

}
