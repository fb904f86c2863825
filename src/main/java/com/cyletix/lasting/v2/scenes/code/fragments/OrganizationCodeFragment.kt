/*
 * Login-flow variant of the code screen that submits the entered code to the view model's
 * subscription-code check and reacts to its state stream. Observation starts once during
 * initialisation and is tied to the view lifecycle. handleValidCode only triggers a new check, and
 * the observer decides what follows: it navigates to account creation on success, logs while
 * loading, and on error shows either the subscription popup or generic error handling.
 */
package com.cyletix.lasting.v2.scenes.code.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import timber.log.Timber

class OrganizationCodeFragment : CodeFragment<LoginRouter>() {

    override fun onInitialize() {
        super.onInitialize()
        observerSubscriptionSubmission()
    }

    private fun observerSubscriptionSubmission() {
        // The no-argument validateSubscriptionCode() supplies the observable state, while the
        // one-argument call in handleValidCode starts a check whose results arrive here.
        mViewModel.validateSubscriptionCode().observe(viewLifecycleOwner, { state ->
            state ?: return@observe
            when (state.status) {
                ViewState.Status.SUCCESS -> {
                    // Navigation happens only while validatingCode is true, and the flag is
                    // cleared afterwards, so a success state delivered again without a new
                    // submission does not reopen account creation.
                    if (isAvailable(context) && mViewModel.validatingCode) {
                        router.showCreateAccount(mBinding.code.getValue())
                        mViewModel.validatingCode = false
                    }
                }
                ViewState.Status.LOADING -> Timber.tag(TAG()).d("Subscription code is submitting")
                ViewState.Status.ERROR -> {
                    if (isAvailable(context)) {
                        val subscriptionCodeError = getString(R.string.subscription_code_error)
                        // The error is identified by comparing its message with the localized
                        // resource text. A null message never matches and goes to handleError.
                        if (state.error?.message.equals(subscriptionCodeError)) {
                            showSubscriptionError()
                        } else {
                            handleError(state.error)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    override fun handleValidCode(code: String) {
        mViewModel.validateSubscriptionCode(code)
    }
}
