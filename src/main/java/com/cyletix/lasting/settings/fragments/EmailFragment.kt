/*
 * Lets the user edit their email address. The fragment creates an EmailViewModel with itself as
 * the ReactionListener and fills the input from onUserLoaded. On save it sends non-blank input to
 * updateEmail, and it leaves the screen through onBackPressed once onUserUpdated arrives. Below
 * Android 11 (API 30), work gets its listener added in onResume and removed in onPause, so the
 * listener is registered only while the fragment is resumed.
 */
package com.cyletix.lasting.settings.fragments

import android.os.Build
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentEmailBinding
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.setCursorToEnd
import com.cyletix.lasting.extensions.showKeyboard
import com.cyletix.lasting.extensions.value
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.settings.vm.EmailViewModel

class EmailFragment: BaseViewModelFragment<FragmentEmailBinding, EmailViewModel>(),
	EmailViewModel.ReactionListener {

    override fun getLayoutResourceId() = R.layout.fragment_email

    override fun onCreateViewModel(): EmailViewModel = EmailViewModel(this)

    override fun onResume() {
        // The add runs before super.onResume and the matching removal runs before super.onPause,
        // so each resume is paired with exactly one pause.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.addListener()
        }
        super.onResume()
    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.removeListener()
        }
        super.onPause()
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.headerLayout.setShowHeader(true)
        with ((mBinding.headerLayout.root as Header)) {
            hideProgressBar()
            showBackButton()
            setLightHeaderTheme()
        }

        mBinding.saveButton.setOnClickListener {
            val newEmail = mBinding.emailInput.value()
            // Blank or whitespace-only input is ignored: updateEmail is not called and the
            // keyboard stays open.
            if (newEmail.isNotBlank()) {
                mViewModel.updateEmail(newEmail)
                hideSoftKeyboard()
            }
        }

        // focus the email input and show the keyboard
        mBinding.emailInput.post {
            // These calls run from post so that the input is attached to the window before focus
            // is requested and the keyboard is shown.
            mBinding.emailInput.requestFocus()
            mBinding.emailInput.setCursorToEnd()
            mBinding.emailInput.showKeyboard()
        }
    }

    override fun onUserLoaded(user: User) {
        if (context.isAvailable()) {
            mBinding.user = user
            mBinding.emailInput.setText(user.email)
        }
    }

    override fun onUserUpdated() {
        // This checks the activity rather than the context, because the action here is going back
        // on the activity.
        if (activity.isAvailable()) {
            activity?.onBackPressed()
        }
    }

    override fun showError(message: String?) {
        if (context.isAvailable()) {
            if (message != null) {
                AlertPopup.showAlert(activity, null, message)
            }
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            mBinding.showProgress = isVisible
        }
    }
}
