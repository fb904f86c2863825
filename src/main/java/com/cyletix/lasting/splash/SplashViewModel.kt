/*
 * A splash-screen view model that subscribes to the user slice of the Redux app state and asks for
 * a user load when no user exists yet. loadUser reads the current UserState, dispatches a load
 * action and sets canProceed. That flag gates onSubStateChanged, which only acts on states that
 * are no longer loading. loadUserData separately requests the user series, hands the list to the
 * shared DataController, and then requests the profile.
 */
package com.cyletix.lasting.splash

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.user.UserState
import net.fenronix.redux.PartialSubscriber
import net.fenronix.redux.Subscriber

@Deprecated(message = "Use newer SplashViewModel")
class SplashViewModel(private val mReactionListener: ReactionListener) : BaseViewModel(),
    PartialSubscriber.SubStateChangeListener<ReduxAppState, UserState> {

    private var canProceed: Boolean = false

    /**
     * PartialSubscriber passes the slice chosen by getSubState on to onSubStateChanged.
     */
    override fun onCreateSubscriber(): Subscriber<ReduxAppState> = PartialSubscriber(this)

    override fun getSubState(state: ReduxAppState): UserState = state.user

    override fun onSubStateChanged(subState: UserState) {
        if (canProceed && !subState.isLoading) {
            subState.userExists
        }
    }

    fun loadUser() {
        (getState(UserState::class) as UserState).run {
            // A null userExists counts as not existing, so an unknown state also triggers a load.
            if (userExists != true) {
                dispatch(UserActions.Load(true))
                canProceed = true
            }
        }
    }

    fun loadUserData() {
        // load user series and profile
        UserSeriesHandler.getUserSeries(object :
            WebserviceResponseHandlerAzure<List<UserSeriesDataResponse>> {
            override fun handleResponse(
                response: List<UserSeriesDataResponse>?,
                error: ErrorResponse?
            ) {
                // The list is forwarded as received, null included.
                DataController.shared().handleUserSeriesListResponse(response)
            }
        })
        UserHandler.getProfile(null)
    }

    interface ReactionListener {

        fun onUserLoaded(user: User?)
    }
}
