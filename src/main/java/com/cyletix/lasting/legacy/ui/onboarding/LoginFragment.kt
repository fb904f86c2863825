/*
 * Runs the email and password sign-in screen. After inflating the layout, it hands the two input
 * fields to the inherited emailEditText and passwordEditText properties before attaching
 * listeners. A sign-in attempt starts from the continue button or from Enter in the password
 * field. Blank input shows an alert; otherwise AuthHandler.authenticate runs behind a loading
 * indicator. A 404 error becomes an invalid-credentials alert, and other errors go to shared
 * handling. On success, reminders and the completed coaching session count are requested. onStart
 * focuses the email field and opens the keyboard.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLoginBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.value
import com.cyletix.lasting.legacy.controllers.ReminderController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.util.UiUtils
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.reminders.RemindersResponse
import com.cyletix.lasting.legacy.webservice.handlers.AuthHandler
import com.cyletix.lasting.legacy.webservice.handlers.CoachHandler
import com.cyletix.lasting.legacy.webservice.handlers.ReminderHandler
import com.cyletix.lasting.utils.KeyboardUtil

class LoginFragment : LoginBaseFragment() {
    /**
     * Runs at construction, so loginType is already "Login" before onCreateView or any listener
     * runs.
     */
    init {
        loginType = "Login"
    }

    private lateinit var mBinding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?): View {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_login,
                container,
                false
            )
        // These inherited fields are set before setupListeners and before returning the root, so
        // base-class code sees the bound views.
        emailEditText = mBinding.emailEditText
        passwordEditText = mBinding.passwordEditText
        setupListeners()
        return mBinding.root
    }

    private fun setupListeners() {
        mBinding.continueEmail.setOnClickListener {
            loginWithEmail()
        }

        mBinding.forgotPassword.setOnClickListener {
            baseActivity?.addFragment(ForgotPasswordFragment.newInstance())
        }

        // Only the key-down of Enter triggers a sign-in, so the matching key-up does not start a
        // second request. Returning true consumes that event, and returning false lets every other
        // key type normally.
        mBinding.passwordEditText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                loginWithEmail()
                true
            } else {
                false
            }
        }

        mBinding.closeButton.setOnClickListener {
            // Skips the back action when the fragment is detached and has no activity.
            if (isAdded && activity != null) {
                activity?.onBackPressed()
            }
        }
    }

    override fun shouldShowWelcomeScreen(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        // Posting defers the work until the view is attached, when windowInsetsController can be
        // non-null and focus requests take effect.
        mBinding.emailEditText.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For API level 30 and above
                val windowInsetsController = mBinding.emailEditText.windowInsetsController
                if (windowInsetsController != null) {
                    windowInsetsController.show(WindowInsets.Type.ime())
                    mBinding.emailEditText.requestFocus()
                }
            } else {
                // For API level lower than 30
                mBinding.emailEditText.requestFocus()
                KeyboardUtil.showKeyboard(mBinding.emailEditText)
            }
        }
    }

    private fun loginWithEmail() {
        UiUtils.hideKeyboard(mBinding.root)
        // isBlank treats whitespace as empty, so a password of "   " shows the alert and makes no
        // network call.
        if (mBinding.passwordEditText.value.isBlank() || mBinding.emailEditText.value.isBlank()) {
            AlertPopup.showAlert(context, getString(R.string.error), getString(R.string.fill_in_email_and_password))
        } else {
            showLoading(true)
            AuthHandler.authenticate(mBinding.emailEditText.value, mBinding.passwordEditText.value, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    if (error != null) {
                        hideLoading()
                        // A 404 is reported as a wrong email or password. The isAdded check avoids
                        // calling getString on a detached fragment, which would throw.
                        if (error.statusCode == 404) {
                            if (isAdded) AlertPopup.showAlert(context, getString(R.string.error), getString(R.string.invalid_email_or_password))
                        } else {
                            ErrorResponse.handleCommonErrors(context, error)
                        }
                    } else {
                        // Runs only after authentication succeeds. The reminder list, even if
                        // null, is passed straight to the shared ReminderController.
                        ReminderHandler.getReminders(object : WebserviceResponseHandlerAzure<List<RemindersResponse>> {
                            override fun handleResponse(response: List<RemindersResponse>?, error: ErrorResponse?) {
                                ReminderController.shared().handleReminderResponse(response)
                            }
                        })

                        // Passing null means no handler receives this result.
                        CoachHandler.getCoachingSessionCompletedCount(null)
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

}
