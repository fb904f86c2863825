/*
 * Handles the user data screen. It reads the signed-in user's email from DataController and starts
 * an export through the Redux store, then watches the UserState slice for the result.
 * generateExport dispatches Export, and onSubStateChanged reports completion with the current
 * email, shows errors and mirrors the loading flag.
 */
package com.cyletix.lasting.my_data

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.user.UserState
import net.fenronix.redux.PartialSubscriber
import net.fenronix.redux.Subscriber

/**
 * ViewModel for MyData feature
 */
class MyDataViewModel(private val mReactionListener: ReactionListener) : BaseViewModel(),
        PartialSubscriber.SubStateChangeListener<ReduxAppState, UserState> {
    /**
     * Controller ReactionListener used to update the View.
     */
    interface ReactionListener {

        fun onUserDataExportInitiated(email: String?)

        fun onUserEmailFetched(email: String?)

        fun showLoading(isVisible: Boolean)

        fun setError(message: String?)
    }

    override fun onCreateSubscriber(): Subscriber<ReduxAppState> {
        return PartialSubscriber(this)
    }

    override fun getSubState(state: ReduxAppState): UserState {
        return state.user
    }

    override fun onSubStateChanged(subState: UserState) {
        // The export field is cleared before notifying, so the same completion is not reported on
        // the next state change. The email is null when no user is signed in.
        subState.userDataExported?.let {
            dispatch(UserActions.ClearExport())
            val email = DataController.shared().currentUser?.email
            mReactionListener.onUserDataExportInitiated(email)
        }
        subState.error?.let {
            dispatch(UserActions.ClearError())
            mReactionListener.setError(handleErrors(it))
        }
        mReactionListener.showLoading(getLoadingState(subState.isLoading))
    }

    /**
     * When there is no current user, the listener is never called.
     */
    fun getUserEmail() {
        DataController.shared().currentUser?.let {
            mReactionListener.onUserEmailFetched(it.email)
        }
    }

    /**
     * Unlike deleteAccount, this makes no isLoading check, so each call dispatches a new Export.
     */
    fun generateExport() {
        dispatch(UserActions.Export())
    }
}
