/*
 * Lets the user enter an organisation code, then either attaches it to the current user or
 * validates it before account creation. Which path runs depends on the UPDATE_USER flag in the
 * hosting activity's intent. The Enter key and the next button both lead into validateCode.
 * validateCode checks a lockout counter and an empty field, then sends one of two web requests and
 * reacts in the response handler. The lockout counter lives in the companion object, so every
 * instance of this fragment shares it for the life of the process, and it survives leaving and
 * reopening the screen.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOrganizationCodeBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.legacy.util.UiUtils
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user.SubscriptionCodeValidationRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscriptionCodeValidationResponse
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler

class OrganizationCodeFragment : BaseFragment()
{
    private lateinit var mBinding: FragmentOrganizationCodeBinding
    /**
     * True only when the host activity's intent has UPDATE_USER set to true; it sends validateCode
     * down the update-user path instead of the validation path.
     */
    private var fromSettings: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_organization_code, container, false)

        if (this.getActivity() != null ) {
            if (this.activity?.intent?.hasExtra("UPDATE_USER") == true) {
                this.fromSettings = this.activity?.intent?.getBooleanExtra("UPDATE_USER", false) == true
            }
        }

        // Acts only on key down, so one Enter press (which also delivers an up event) triggers a
        // single validation; returning true consumes the event so the field does not handle Enter
        // itself.
        mBinding.codeEditText.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                validateCode()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        mBinding.next.setOnClickListener {
            validateCode()
        }

        mBinding.closeButton.setOnClickListener {
            // Guarded so a tap that arrives after the fragment is detached does nothing.
            if (this.isAdded && getActivity() != null) {
                getActivity()?.onBackPressed()
            }
        }

        return mBinding.root
    }

    companion object {
        /**
         * Counts 404 responses from code validation; validateCode refuses to send once it reaches
         * 10, and an accepted code resets it to 0. It is not saved anywhere, so it starts again at
         * 0 with a new process.
         */
        private var failureCount = 0
    }

    private fun validateCode() {
        val value = mBinding.codeEditText.getValue()
        UiUtils.hideKeyboard(mBinding.codeEditText)
        // Every alert below uses this as its email button action, passing along the code exactly
        // as typed.
        val onClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
            Util.getHelpEmail(context, value)
        }

        // Code entry is locked after repeated failed attempts
        if (failureCount >= 10) {
            // The check runs before any request is sent, so the tenth 404 still shows the normal
            // code error and only the eleventh attempt reaches this alert.
            AlertPopup.showCustomAlert(
                context,
                getString(R.string.error),
                getString(R.string.subscription_code_locked_error),
                getString(R.string.email_label),
                onClickListener,
                getString(R.string.ok_button)
            )
            return
        }

        if (value.isNotEmpty())
        {
            if (fromSettings) {
                val user = DataController.shared().currentUser
                // A user who is already premium has nothing to attach, so the screen just closes
                // without a request.
                if (user != null && user.premium) {
                    if (getActivity() != null) {
                        getActivity()?.finish()
                    }
                } else {
                    val request = UpdateUserRequest.make(value)
                    showLoading(true)
                    UserHandler.updateOrganisationCode(user?.id!!, request, object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            hideLoading()
                            if (response != null) {
                                if (getActivity() != null) {
                                    context?.let {
                                        val intent = Intent(it, PremiumActivity::class.java)
                                        intent.data = null
                                        // A negative request code makes this behave like a plain
                                        // start with no result delivered back; finishing the host
                                        // afterwards means going back from the premium screen does
                                        // not return here.
                                        startActivityForResult(intent, -1, null)
                                        getActivity()?.finish()
                                    }
                                }
                            } else {
                                ErrorResponse.handleCommonErrors(context, error)
                            }
                        }
                    })
                }
            } else {

                val request = SubscriptionCodeValidationRequest.make(value)
                showLoading(true)
                UserHandler.validateSubscriptionCode(request,
                    object : WebserviceResponseHandler
                    {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?)
                        {
                            hideLoading()
                            if (response != null) {
                                // The cast relies on validateSubscriptionCode delivering a
                                // SubscriptionCodeValidationResponse; any other response type
                                // throws ClassCastException here.
                                val validationResponse = response as SubscriptionCodeValidationResponse
                                // A response with validation errors is still a rejection, but only
                                // its first message is shown and the failure counter is left
                                // unchanged.
                                if (validationResponse.validationErrors.isNotEmpty()) {
                                    if (context != null) {
                                        AlertPopup.showCustomAlert(
                                            context,
                                            getString(R.string.error),
                                            validationResponse.validationErrors.first(),
                                            getString(R.string.email_label),
                                            onClickListener,
                                            getString(R.string.ok_button)
                                        )
                                    }
                                }
                                else
                                {
                                    val fragment = CreateAccountFragment.newInstance()
                                    fragment.setOrganizationCode(value)
                                    baseActivity?.addFragment(fragment)
                                    // The counter is reset only here, on an accepted code.
                                    failureCount = 0
                                }
                            }
                            else
                            {
                                // When both response and error are null, nothing happens beyond
                                // hiding the loader.
                                error?.let {
                                    if (context != null) {
                                        // Only a 404 counts toward the lockout; every other status
                                        // goes to the common error handling.
                                        if (it.statusCode == 404) {
                                            failureCount++
                                            AlertPopup.showCustomAlert(
                                                context, getString(R.string.error), getString(R.string.subscription_code_error),
                                                getString(R.string.email_label), onClickListener, getString(R.string.ok_button)
                                            )
                                        } else {
                                            ErrorResponse.handleCommonErrors(context, it)
                                        }
                                    } else {
                                        ErrorResponse.handleCommonErrors(context, null)
                                    }
                                }
                            }
                        }
                    })
            }
        }
        else
        {
            AlertPopup.showAlert(context, getString(R.string.error), getString(R.string.fill_in_organisation_code))
        }
    }
}
