/*
 * Backs a screen that edits the current user's first and last name. loadUser pushes the stored
 * user to the ReactionListener on every resume. updateUserNames checks that the user has an id,
 * builds a names UpdateUserRequest, shows loading and sends it through
 * UserHandler.updatePartnerDetails. The callback hides loading and then reports the update or the
 * server's error detail.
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
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.state.ReduxAppState

import net.fenronix.redux.Subscriber

class NameViewModel(private val mReactionListener: ReactionListener) : BaseViewModel() {

    override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUser() {
        val user = DataController.shared().getCurrentUser()
        if (user != null) mReactionListener.onUserLoaded(user)
    }

    /**
     * newLastName defaults to null, so a caller may pass only the first name. The null is handed
     * on unchanged to makeUpdateUserNames.
     */
    fun updateUserNames(newUserName:String,newLastName:String?=null) {
        val user = DataController.shared().getCurrentUser()
        if (user != null) {
            // A missing id is caught here and reported as a localized try-again error, without
            // calling the server. The !! below is therefore guarded by this check.
            if(user.id != null) {
                val request = UpdateUserRequest.makeUpdateUserNames(user.id!!, newUserName, newLastName)
                mReactionListener.showLoading(true)
                UserHandler.updatePartnerDetails(request, object : WebserviceResponseHandler {
                    // Loading is always cleared first. A non-null response counts as success,
                    // otherwise the error detail, possibly null, is shown.
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        mReactionListener.showLoading(false)
                        if (response != null)
                            mReactionListener.onUserUpdated()
                        else
                            mReactionListener.showError(error?.detail)
                    }
                })
            }
            else{
                mReactionListener.showError(ReduxLastingApplication.context.getString(R.string.error_try_again))
            }
        }

    }

    interface ReactionListener {

        fun onUserLoaded(user: User)

        fun showError(message:String?)

        fun showLoading(isVisible:Boolean)

        fun onUserUpdated()

    }
}
