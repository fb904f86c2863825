/*
 * Collects an email address and asks the auth web service to send a password reset to it. Pressing
 * Enter in the email field and tapping the reset button both go through resetPassword. That method
 * checks the field is not empty, disables the button and shows loading before sending the request.
 * The callback clears loading and then branches on the outcome. On success it stores the email and
 * leaves the screen; on a 422 status it reports an unknown email; any other failure goes to the
 * shared error handler, and both failure paths re-enable the button.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentForgotPasswordBinding
import com.cyletix.lasting.extensions.value
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.util.UiUtils
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler

/**
 * A simple [Fragment] subclass.
 * Use the [ForgotPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ForgotPasswordFragment : BaseFragment() {

    private var isFullscreen = true
    private lateinit var mBinding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)

        // Only a key-down Enter starts a reset. Returning true consumes that event so the field
        // does not also act on it, and every other key returns false and passes through.
        mBinding.emailEditText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                UiUtils.hideKeyboard(mBinding.root)
                resetPassword()
                mBinding.emailEditText.clearFocus()
                return@OnKeyListener true
            }
            false
        })

        mBinding.closeButton.setOnClickListener { v ->
            if (isAdded && activity != null) {
                activity?.onBackPressed()
            }
        }

        mBinding.resetPasswordButton.setOnClickListener { v ->
            resetPassword()
        }

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard whenever the fragment pauses, so it does not stay open over whatever
        // comes next.
        UiUtils.hideKeyboard(mBinding.emailEditText)
    }

    private fun resetPassword() {
        UiUtils.hideKeyboard(mBinding.emailEditText)
        val email = mBinding.emailEditText.value

        if (email.isNotEmpty()) {
            if (!isFullscreen) {
                UiUtils.hideKeyboard(mBinding.emailEditText)
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity?.window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                isFullscreen = true
            }
            // Disabling the button before the request stops a second tap from sending a duplicate
            // reset. Only the two failure branches enable it again.
            mBinding.resetPasswordButton.isEnabled = false

            showLoading(true)
            AuthHandler.resetPassword(email, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    hideLoading()
                    // The reply may arrive after the fragment is removed. Returning here avoids
                    // getString and binding access while detached, and hideLoading runs first so
                    // loading is cleared either way.
                    if (!isAdded) return
                    if (response != null) {
                        mBinding.resetPasswordButton.text = getString(R.string.sent_to_your_email)
                        mBinding.emailEditText.clearFocus()

                        PreferencesHelper.writePreference("forgot_password_email", email)
                        AlertPopup.showAlert(context, null, getString(R.string.reset_password_success))

                        if (isAdded && activity != null) {
                            activity?.onBackPressed()
                        }
                    } else if (error != null && error.statusCode == 422) {
                        AlertPopup.showAlert(context, getString(R.string.error), getString(R.string.error_email_not_found))
                        mBinding.resetPasswordButton.isEnabled = true
                        mBinding.emailEditText.requestFocus()
                        UiUtils.showKeyboard(mBinding.emailEditText)
                    } else {
                        // Every other failure lands here, including a null response paired with a
                        // null error.
                        ErrorResponse.handleCommonErrors(context, error)
                        mBinding.resetPasswordButton.isEnabled = true
                        mBinding.emailEditText.requestFocus()
                        UiUtils.showKeyboard(mBinding.emailEditText)
                    }
                }
            })
        } else {
            // With an empty field no request is sent and the button stays enabled.
            AlertPopup.showAlert(context, null, getString(R.string.please_enter_email_to_reset))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            return fragment
        }
    }
}
