/*
 * Collects an email and password for a new account, checks them on the device, and sends a
 * create-user request through UserHandler along with any organization code set beforehand. The
 * view setup hands the bound email and password fields to the base class, and sends both the
 * continue button and the Enter key on the password field into one validation path. When the
 * request returns, a timestamp is stored for the user, and then either the error is reported or a
 * sign-up event is tracked. A successful authentication arrives separately as an EventBus event on
 * the main thread and goes to the base class.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.data.extensions.getDateTimeString
import com.cyletix.lasting.databinding.FragmentCreateAccountBinding
import com.cyletix.lasting.extensions.browse
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.extensions.equalsIgnoreCase
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.util.UiUtils
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.handlers.UserHandler
import com.cyletix.lasting.utils.KeyboardUtil
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateAccountFragment : LoginBaseFragment() {
    private lateinit var mBinding: FragmentCreateAccountBinding
    /**
     * Set from outside through setOrganizationCode. It is sent unchanged in the create request and
     * read by shouldShowWelcomeScreen, where null or empty counts as no organization.
     */
    private var organizationCode: String? = null
    /**
     * Minimum password length in characters: a 5-character password is rejected and a 6-character
     * one passes.
     */
    private val passwordLength = 6

    init {
        loginType = "Register"
    }

    companion object {
        fun newInstance(): CreateAccountFragment {
            return CreateAccountFragment()
        }

        /**
         * Preference key for the time of the last create-account response, stored per user. It is
         * a var, so other code can reassign it.
         */
        var ACCOUNT_TIMESTAMP_PREFERENCE_KEY = "account_timestamp"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLogin = false
    }

    /**
     * Returns true only when an organization code is set and non-empty, a current user exists, and
     * either the code equals "moneymatters" or the user's organization equals "nwm", both ignoring
     * case. For example, code "MoneyMatters" gives true, but a null current user gives false
     * whatever the code.
     */
    override fun shouldShowWelcomeScreen(): Boolean {
        val currentUser = DataController.shared().currentUser
        if (organizationCode != null &&
            !TextUtils.isEmpty(organizationCode) &&
            currentUser != null
        ) {
            if (organizationCode?.equalsIgnoreCase("moneymatters") == true) {
                return true
            }

            val organization = currentUser.organization
            if (organization != null && organization.equalsIgnoreCase("nwm")
            ) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, viewGroup, false)

        // Email updates are switched on again each time the view is created, and this value goes
        // into the request.
        sendEmailUpdates = true
        emailEditText = mBinding.emailEditText
        passwordEditText = mBinding.passwordEditText

        mBinding.continueEmail.setOnClickListener {
            loginWithEmail()
        }

        // Only key-down submits, so one Enter press sends one request and not one for both down
        // and up. Returning true consumes the key; other keys fall through.
        mBinding.passwordEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        loginWithEmail()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        // The second tappable span is applied to the text returned by the first, so both links end
        // up in one string. Each callback opens its page only while the view's context is still
        // available.
        mBinding.terms.let { textView ->
            textView.text =
                getString(R.string.terms_of_service).createTappableText(
                    textColor = R.color.orange,
                    tappableText = getString(R.string.privacy_policy_label),
                    tappedCallback = {
                        if (textView.context.isAvailable()) {
                            textView.context.browse("http://www.sample-app.example/privacy-policy")
                        }
                    },
                ).createTappableText(
                    textColor = R.color.orange,
                    tappableText = getString(R.string.terms_label),
                    tappedCallback = {
                        if (textView.context.isAvailable()) {
                            textView.context.browse("http://www.sample-app.example/terms")
                        }
                    },
                )

            // The transparent highlight hides the tap flash, and LinkMovementMethod is needed
            // before the spans can receive clicks.
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        mBinding.closeButton.setOnClickListener {
            // Ignores taps that arrive after the fragment is detached from its activity.
            if (isAdded && activity != null) {
                activity?.onBackPressed()
            }
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Posted so that it runs after the field is attached. On API 30 and above, the field's
        // window insets controller shows the IME and focuses the field. On older versions
        // KeyboardUtil is used instead.
        mBinding.emailEditText.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = mBinding.emailEditText.windowInsetsController
                windowInsetsController?.let {
                    it.show(WindowInsets.Type.ime())
                    mBinding.emailEditText.requestFocus()
                }
            } else {
                val view: View = this.mBinding.emailEditText
                KeyboardUtil.showKeyboard(view)
            }
        }
    }

    private fun loginWithEmail() {
        UiUtils.hideKeyboard(mBinding.passwordEditText)

        when {
            mBinding.passwordEditText.getValue().length < passwordLength &&
                !mBinding.emailEditText.getValue().isBlank() ->
                AlertPopup.showAlert(
                    context,
                    getString(R.string.error),
                    getString(R.string.error_password_to_short),
                )

            mBinding.passwordEditText.getValue().isBlank() ||
                mBinding.passwordEditText.getValue().length < passwordLength ||
                mBinding.emailEditText.getValue().isBlank() -> {
                AlertPopup.showAlert(
                    context,
                    getString(R.string.error),
                    getString(R.string.fill_in_email_and_password),
                )
            }

            validateEmail(mBinding.emailEditText.getValue()) -> {
                showLoading(true)
                // The button stays disabled until the callback runs, so repeated taps cannot send
                // duplicate requests. It is re-enabled whatever the outcome.
                mBinding.continueEmail.isEnabled = false
                UserHandler.createUser(
                    CreateUserRequest.make(
                        mBinding.emailEditText.getValue(),
                        mBinding.passwordEditText.getValue(),
                        sendEmailUpdates,
                        organizationCode,
                    ),
                ) { response, error ->
                    mBinding.continueEmail.isEnabled = true
                    // Written on every response, whether it is an error or a success.
                    DataController.shared().storePersistentDataForUser(
                        ACCOUNT_TIMESTAMP_PREFERENCE_KEY,
                        Calendar.getInstance().time.getDateTimeString("yyyy-MM-dd'T'HH:mm:ssZ"),
                    )
                    // Only the error path hides the loading indicator here. On success it stays
                    // visible and the sign-up event is tracked.
                    if (error != null) {
                        hideLoading()
                        ErrorResponse.handleCommonErrors(
                            this@CreateAccountFragment.context,
                            error,
                        )
                    } else {
                        analyticsTracker.trackEvent(
                            "Sign Up",
                            mapOf(Pair("Method", "Email")).toList(),
                        )
                    }
                }
            }
            else -> AlertPopup.showAlert(
                this@CreateAccountFragment.context,
                this@CreateAccountFragment.getString(R.string.error),
                this@CreateAccountFragment.getString(R.string.error_email_invalid),
            )
        }
    }

    fun setOrganizationCode(organizationCode: String?) {
        this.organizationCode = organizationCode
    }

    /**
     * An empty string returns false before the pattern is tried. Patterns.EMAIL_ADDRESS must match
     * the whole string, not just part of it.
     */
    private fun validateEmail(target: String): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * The annotation makes this an EventBus handler delivered on the main thread. Its body only
     * forwards to the base implementation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSuccessResponse(response: AuthResponse) {
        super.onSuccessResponse(response)
    }
}
