/*
 * Drives a change-password screen by asking the server to email a password reset to the current
 * user's address. The view model keeps no state of its own. Each call reads the current user from
 * DataController and reports back through the ReactionListener given at construction. On resume,
 * loadUser hands the user to the listener. sendEmail shows a loading indicator, calls
 * AuthHandler.resetPassword, and in the callback hides the indicator before reporting success or
 * an error.
 */
package com.cyletix.lasting.settings.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

class ChangePasswordViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {

    /**
     * Supplies no Redux subscriber, so this screen gets its data only by pulling the current user.
     */
    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    /**
     * Runs on each ON_RESUME of the observed lifecycle. When there is no current user, the
     * listener is not called at all.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        val user = DataController.shared().getCurrentUser()
        if (user != null) mReactionListener.onUserLoaded(user)
    }

    fun sendEmail(){
        val user = DataController.shared().getCurrentUser()
        if (user != null) {
            mReactionListener.showLoading(true)
            val email = user.email
            if (email != null) {
                AuthHandler.resetPassword(email,object: WebserviceResponseHandler
                {
                    // Loading is switched off first, before any success or error is reported.
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        mReactionListener.showLoading(false)
                        if (response != null) mReactionListener.onEmailSent()
                        else {
                            // A 422 status shows the localized email-not-found text. Any other
                            // error passes on the server's own detail text. If both response and
                            // error are null, only the loading indicator is cleared.
                            if(error?.statusCode == 422) mReactionListener.showError(ReduxLastingApplication.context.getString(R.string.error_email_not_found))
                            else if(error != null) mReactionListener.showError(error.detail)
                        }

                    }
                })
            }
        }

    }

    interface ReactionListener {

        fun onUserLoaded(user: User)

        fun showError(message:String?)

        fun showLoading(isVisible:Boolean)

        fun onEmailSent()

    }
}
