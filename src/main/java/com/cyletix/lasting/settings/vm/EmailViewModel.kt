/*
 * Backs a screen that changes the current user's email address. Each call reads the current user
 * from DataController and reports through the ReactionListener passed in. loadUser fills the
 * screen on every resume. updateEmail builds an UpdateUserRequest from the user's id and the new
 * address, shows loading, and sends it through UserHandler.updatePartnerDetails. The callback then
 * hides loading and reports either the update or the error detail.
 */
package com.cyletix.lasting.settings.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

class EmailViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    /**
     * Called again on each resume, so the screen shows the latest stored user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        val user = DataController.shared().getCurrentUser()
        if (user != null) mReactionListener.onUserLoaded(user)
    }

    fun updateEmail(newEmail:String) {
        val user = DataController.shared().getCurrentUser()
        if (user != null) {
            // The current user must have a non-null id, because the !! throws otherwise.
            val request = UpdateUserRequest.makeEmail(user.id!!, newEmail)
            mReactionListener.showLoading(true)
            UserHandler.updatePartnerDetails(request, object: WebserviceResponseHandler {
                // Success is decided only by a non-null response. Otherwise the error's detail,
                // which may be null, goes to showError.
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    mReactionListener.showLoading(false)
                    if (response != null)
                        mReactionListener.onUserUpdated()
                    else
                        mReactionListener.showError(error?.detail)
                }
            })
        }

    }

    interface ReactionListener {

        fun onUserLoaded(user: User)

        fun showError(message:String?)

        fun showLoading(isVisible:Boolean)

        fun onUserUpdated()

    }
}
