/*
 * Lets a user ask for a password-reset email. Tapping the reset button or pressing Enter in the
 * email field runs resetPassword, which checks the address on the device and only then asks the
 * view model to send. The view model's forgotPasswordResult stream decides the outcome. Loading is
 * only logged and errors go to handleError. Success relabels the button, clears the field and
 * shows an alert whose OK button navigates back. The observer is tied to viewLifecycleOwner, so it
 * stops when the fragment's view is destroyed.
 */
package com.cyletix.lasting.v2.scenes.login.fragments

import android.view.KeyEvent
import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentForgotPasswordNewBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.isEmail
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel
import timber.log.Timber

class ForgotPasswordFragment: BaseViewModelFragment<LoginRouter, FragmentForgotPasswordNewBinding, ForgotPasswordViewModel>(ForgotPasswordViewModel::class) {
    override fun onInitialize() {
        super.onInitialize()

        mBinding.apply {
            // Gives the layout's data-binding expressions access to the same view model instance
            // that the fragment observes and calls.
            this.viewModel = mViewModel

            headerLayout.bind(HeaderCell(showBack = true))

            resetPasswordButton.setOnClickListener {
                resetPassword()
            }

            emailEditText.setOnKeyListener(object : View.OnKeyListener {

                // Only the ACTION_DOWN event of Enter submits and is consumed. The matching
                // ACTION_UP returns false, so one key press sends one request. A null event also
                // returns false.
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean =
                    event?.let {
                        if (event.action == KeyEvent.ACTION_DOWN &&
                            keyCode == KeyEvent.KEYCODE_ENTER
                        ) {
                            resetPassword()
                            return true
                        }
                        return false
                    } ?: false
            })
        }
        observerResetPasswordSubmission()
    }

    private fun observerResetPasswordSubmission() {
        // A null ViewState is ignored. LOADING is only logged, and statuses other than the three
        // listed do nothing.
        mViewModel.forgotPasswordResult().observe(viewLifecycleOwner){ it ->
            it?.let {
                when (it.status) {
                    ViewState.Status.LOADING -> {
                        Timber.tag(TAG()).d("Sending reset password email")
                    }
                    // Success is acted on only when context.isAvailable() returns true. Otherwise
                    // the result is dropped without any UI change.
                    ViewState.Status.SUCCESS -> if (context.isAvailable()) {
                        onForgotPasswordEmailSent()
                    }
                    ViewState.Status.ERROR -> {
                        handleError(it.error)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun resetPassword() {
        Timber.tag(TAG()).i("reset password")
        hideSoftKeyboard()
        // The checks run in order, blank first and then format. For example, "   " gets the
        // enter-email message rather than the invalid-email one. Either failure returns before the
        // view model is called.
        if (mBinding.emailEditText.getValue().isBlank()) {
            showError(message = getString(R.string.please_enter_email_to_reset_message))
            return
        }
        if (!mBinding.emailEditText.getValue().isEmail()) {
            showError(message = getString(R.string.email_invalid_message))
            return
        }
        // Reached only when the value is non-blank and passes isEmail.
        mViewModel.resetPassword(mBinding.emailEditText.getValue())
    }

    private fun onForgotPasswordEmailSent() {
        // The availability check is repeated here, so the method is also guarded when it is called
        // on its own.
        if (context.isAvailable()) {
            Timber.tag(TAG()).i("on forgot password email sent")
            mBinding.apply {
                // The button shows the sent label, and the field is emptied and unfocused before
                // the alert appears.
                resetPasswordButton.text = getString(R.string.sent_to_your_email_label)
                emailEditText.setText("")
                emailEditText.clearFocus()
            }
            // The OK callback runs router.back() only if the context is still available when it is
            // tapped. The dialog and which arguments are not read.
            AlertPopup.showCustomAlert(context,
                null,
                getString(R.string.reset_password_success),
                getString(R.string.ok_button),
                { dialog, which ->
                    if (context.isAvailable()) {
                        router.back()
                    }
                },
                null)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_forgot_password_new
    }
}
