/*
 * Shows a screen that sends a password-change email for the current user. The fragment creates a
 * ChangePasswordViewModel with itself as the ReactionListener. The view model's callbacks then
 * fill in the user, open an email-sent dialog, show errors or toggle the progress flag on the
 * binding. The send button calls sendEmail and then hides the keyboard.
 */
package com.cyletix.lasting.settings.fragments

import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentChangePasswordBinding
import com.cyletix.lasting.extensions.createBoldText
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.settings.vm.ChangePasswordViewModel

class ChangePasswordFragment: BaseViewModelFragment<FragmentChangePasswordBinding, ChangePasswordViewModel>(),
    ChangePasswordViewModel.ReactionListener {

    override fun getLayoutResourceId() = R.layout.fragment_change_password

    override fun onCreateViewModel(): ChangePasswordViewModel = ChangePasswordViewModel(this)

    override fun onInitialize() {
        super.onInitialize()

        mBinding.headerLayout.setShowHeader(true)
        with((mBinding.headerLayout.root as Header)) {
            hideProgressBar()
            showBackButton()
            setLightHeaderTheme()
        }

        mBinding.sendEmailButton.setOnClickListener {
            mViewModel.sendEmail()
            hideSoftKeyboard()
        }
    }

    override fun onUserLoaded(user: User) {
        // Each callback does nothing once context.isAvailable() is false, so late results leave
        // the binding untouched.
        if (context.isAvailable()) {
            mBinding.user = user
            // When the user has no email, the description is set to null instead of a label.
            // Otherwise the formatted label is passed through createBoldText with the email as its
            // argument.
            mBinding.description.text = user.email?.let {
                val label = getString(R.string.change_password_description_p_label, user.email)
                label.createBoldText(it)
            }
        }
    }

    override fun onEmailSent() {
        if (context.isAvailable()) {
            AlertPopup.showCustomEmailSentDialog(requireContext())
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
