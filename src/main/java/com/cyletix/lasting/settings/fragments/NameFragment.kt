/*
 * Lets the user edit their first and last name. The fragment builds a NameViewModel with itself as
 * the reaction listener and fills both inputs when the view model reports a loaded user. On save
 * it sends the edited names back through updateUserNames. The view model's callbacks then drive
 * the screen: loading toggles the progress flag on the binding, errors show an alert, and a
 * successful update closes the screen. Each callback first checks that a context or activity is
 * still available, so a late callback does not touch a detached screen.
 */
package com.cyletix.lasting.settings.fragments

import android.os.Build
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentNameBinding
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.setCursorToEnd
import com.cyletix.lasting.extensions.showKeyboard
import com.cyletix.lasting.extensions.value
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.settings.vm.NameViewModel

class NameFragment : BaseViewModelFragment<FragmentNameBinding, NameViewModel>(),
    NameViewModel.ReactionListener {

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_name
    }

    override fun onCreateViewModel(): NameViewModel {
        return NameViewModel(
            mReactionListener = this
        )
    }

    /**
     * Below Android 11 (API R), a listener on work is added here and removed in onPause, so it is
     * attached only while the fragment is resumed. On API R and above, neither call runs.
     */
    override fun onResume() {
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
        (mBinding.headerLayout.root as Header).apply {
            hideProgressBar()
            showBackButton()
            setLightHeaderTheme()
        }
        // Saving is skipped only when both fields are blank. One blank name is still sent: first
        // name "Ann" with an empty last name goes to updateUserNames as ("Ann", "").
        mBinding.saveButton.setOnClickListener {
            val firstName = mBinding.nameInput.value()
            val lastName = mBinding.lastNameInput.value()

            if (firstName.isBlank() && lastName.isBlank()) {
                return@setOnClickListener
            }

            mViewModel.updateUserNames(firstName, lastName)
            hideSoftKeyboard()
        }

        // Posted to the input's queue so that focus, cursor placement and the keyboard request run
        // after the current layout pass, not during initialization.
        mBinding.nameInput.post {
            mBinding.nameInput.requestFocus()
            mBinding.nameInput.setCursorToEnd()
            mBinding.nameInput.showKeyboard()
        }
    }

    /**
     * Binds the user object to the layout and overwrites both inputs, so anything typed before the
     * load completes is replaced.
     */
    override fun onUserLoaded(user: User) {
        if (context.isAvailable()) {
            mBinding.user = user
            mBinding.nameInput.setText(user.firstName)
            mBinding.lastNameInput.setText(user.lastName)
        }
    }

    /**
     * After a successful update, the screen closes by pressing back on the host activity.
     */
    override fun onUserUpdated() {
        if (activity.isAvailable()) {
            activity?.onBackPressed()
        }
    }

    override fun showError(message: String?) {
        if (context.isAvailable() && message != null) {
            AlertPopup.showAlert(activity, null, message)
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            mBinding.showProgress = isVisible
        }
    }
}
