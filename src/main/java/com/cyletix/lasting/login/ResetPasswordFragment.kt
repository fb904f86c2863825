/*
 * Screen for choosing a new password after following a reset link. The token comes from the first
 * path segment of the launching activity's intent data and is handed to the view model. The button
 * checks both fields before asking the view model to reset. The view model reports back through
 * ReactionListener with loading, errors, and either the account or the login screen. Each of those
 * starts a new activity and finishes the current one.
 */
package com.cyletix.lasting.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentResetPasswordBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.setCursorToEnd
import com.cyletix.lasting.extensions.showKeyboard
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.login.vm.ResetPasswordViewModel

class ResetPasswordFragment : BaseViewModelFragment<FragmentResetPasswordBinding, ResetPasswordViewModel>(), ResetPasswordViewModel.ReactionListener {

    override fun getLayoutResourceId(): Int = R.layout.fragment_reset_password
    override fun onCreateViewModel(): ResetPasswordViewModel = ResetPasswordViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The token is read from the activity's intent rather than from fragment arguments, once
        // per view creation.
        val path = activity?.intent?.data
        if (path != null) {
            val pathSegments: List<String> = path.pathSegments
            // For example, a link whose path is /abc/xyz yields token abc, and a path with no
            // segments leaves the token unset.
            if (pathSegments.isNotEmpty()) {
                mViewModel.setToken(pathSegments[0])
            }
        }
        return root
    }

    override fun onResume() {
        // Below Android R, work's listener is added only while resumed, and on R and later this
        // branch is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.addListener()
        }
        super.onResume()
    }

    override fun onPause() {
        // Removal mirrors onResume under the same version check, so add and remove calls stay
        // balanced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.removeListener()
        }
        super.onPause()
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.headerLayout.setShowHeader(true)
        (mBinding.headerLayout.root as Header).apply {
            hideProgressBar()
            hideBackButton()
            showCloseButton {
                activity?.onBackPressed()
            }
            setLightHeaderTheme()
        }

        mBinding.resetPasswordButton.setOnClickListener {
            val password = mBinding.passwordInput.getValue()
            val confirmPassword = mBinding.confirmPasswordInput.getValue()
            // Blank checks run before the match check, so two empty fields show the fill-in
            // message rather than a mismatch.
            if (password.isBlank() || confirmPassword.isBlank()) {
                showError(getString(R.string.fill_in_passwords))
                return@setOnClickListener
            }
            if (password != confirmPassword) {
                showError(getString(R.string.error_password_match))
                return@setOnClickListener
            }

            hideSoftKeyboard()
            mViewModel.resetPassword(password)
        }

        // Posted so that focus, cursor and keyboard are requested once the view is attached, not
        // during initialisation.
        mBinding.passwordInput.post {
            mBinding.passwordInput.requestFocus()
            mBinding.passwordInput.setCursorToEnd()
            mBinding.passwordInput.showKeyboard()
        }
    }

    override fun showError(message: String?) {
        // Null messages are dropped silently, and nothing is shown once the context is
        // unavailable.
        if (!context.isAvailable() || message == null) return

        AlertPopup.showAlert(activity, null, message)
    }

    override fun showLoading(isVisible: Boolean) {
        if (!context.isAvailable()) return

        mBinding.showProgress = isVisible
    }

    override fun onShowAccountScreen() {
        if (!context.isAvailable()) return

        context?.let { ctx ->
            val intent = Intent(ctx, PlainActivity::class.java)
            // The extras tell PlainActivity which screen to open and which message to show, and
            // setData(null) keeps the reset link out of the new intent.
            intent.putExtra("type", "my_account")
            intent.putExtra("show_message", getString(R.string.your_password_has_reset))
            intent.setData(null)
            ctx.startActivity(intent, null)
            // Finishing the host means back navigation does not return to the used reset link.
            if (ctx is Activity) {
                ctx.finish()
            }
        }
    }

    /**
     * Same flow as onShowAccountScreen, but it opens LoginActivity and sends no type extra.
     */
    override fun onShowLoginScreen() {
        if (!context.isAvailable()) return

        context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            intent.putExtra("show_message", getString(R.string.your_password_has_reset))
            intent.setData(null)
            ctx.startActivity(intent, null)
            if (ctx is Activity) {
                ctx.finish()
            }
        }
    }
}
