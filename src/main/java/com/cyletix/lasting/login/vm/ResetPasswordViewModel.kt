/*
 * Sends a password reset for a stored token and reports the outcome to the view through
 * ReactionListener. setToken must be called before resetPassword. A null or blank token is
 * reported as an error and no request is made. The result arrives through an AuthHandler callback
 * rather than the Redux store, which this view model does not subscribe to.
 */
package com.cyletix.lasting.login.vm

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler
import com.cyletix.lasting.state.ReduxAppState
import net.fenronix.redux.Subscriber

class ResetPasswordViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {


    interface ReactionListener {

        fun onShowLoginScreen()

        fun showLoading(isVisible: Boolean)

        fun showError(message: String?)

        fun onShowAccountScreen()
    }

    private var token: String? = null

    fun getToken(): String? {
        return token
    }

    fun setToken(token: String?) {
        this.token = token
    }

    var partnerUpdate = false

    /**
     * Change user password with the provided token
     *
     * @param password User new password
     */
    fun resetPassword(password: String) {
        val token = token
        // The user is read before the request, so the screen chosen afterwards depends on whether
        // a user was signed in when the reset started.
        val currentUser = DataController.shared().currentUser
        if (!token.isNullOrBlank()) {
            mReactionListener.showLoading(true)
            AuthHandler.resetPassword(token, password, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    // A non-null response takes precedence even if error is also set. The loading
                    // indicator is not turned off on this path, and nothing happens when both are
                    // null.
                    response?.let {
                        if (currentUser != null) {
                            mReactionListener.onShowAccountScreen()
                        } else {
                            mReactionListener.onShowLoginScreen()
                        }
                    } ?: error?.let {
                        mReactionListener.showLoading(false)
                        // A 404 shows the local invalid-password message. Any other error shows
                        // the server's detail, and nothing is shown when detail is null.
                        if (it.statusCode == 404) {
                            mReactionListener.showError(ReduxLastingApplication.context.getString(R.string.invalid_password))
                        } else {
                            it.detail?.let { message ->
                                mReactionListener.showError(message)
                            }
                        }
                    }
                }
            })
        } else
            mReactionListener.showError(ReduxLastingApplication.context.getString(R.string.error_reset_password_token))
    }

    /**
     * Returning null means no store subscription, so all feedback comes from the webservice
     * callback.
     */
    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }
}
