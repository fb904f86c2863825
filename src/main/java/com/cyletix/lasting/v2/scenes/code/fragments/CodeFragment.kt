/*
 * Base screen for entering an organisation code. It binds the shared view model to the layout,
 * shows a header with a back button, and sends both the Enter key and the next button into one
 * validation step. Validation rejects blank input and stops once the view model's failure count
 * reaches its limit. Otherwise it flags the view model as validating and passes the code to the
 * subclass's handleValidCode. Error popups appear only while the context is available, and the two
 * subscription popups offer an email action that carries the entered code.
 */
package com.cyletix.lasting.v2.scenes.code.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentOrganizationCodeNewBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.core.Router
import com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel

abstract class CodeFragment<OrgRouter : Router> : BaseViewModelFragment<OrgRouter, FragmentOrganizationCodeNewBinding, OrganisationCodeViewModel>(OrganisationCodeViewModel::class) {

    override fun getLayoutResourceId() = R.layout.fragment_organization_code_new

    override fun onInitialize() {
        super.onInitialize()
        mBinding.apply {
            viewModel = mViewModel
            headerLayout.bind(HeaderCell(showBack = true))
            // Only an Enter key-down is consumed. The matching key-up and every other key return
            // false, so the field keeps its normal typing behaviour.
            code.setOnKeyListener { _, keyCode, event ->
                if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    validateCode()
                    return@setOnKeyListener true
                }
                false
            }
            nextButton.setOnClickListener { validateCode() }
        }
    }

    /**
     * Called only after the code is non-blank, the failure count is below the lock threshold and
     * validatingCode has been set to true. Subclasses start the actual check here.
     */
    abstract fun handleValidCode(code: String)


    /**
     * The message may be null and is passed to the popup unchanged. Nothing is shown if the
     * context is not available.
     */
    protected fun showError(message: String?) {
        if (isAvailable(context)) AlertPopup.showAlert(context, null, message)
    }

    protected fun showSubscriptionError() {
        if (isAvailable(context)) {
            val code = mBinding.code.getValue()
            // The code is read when the popup is built, so the email action carries the text that
            // was in the field at that moment.
            val listener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> Util.getHelpEmail(context, code) }
            AlertPopup.showCustomAlert(context, getString(R.string.error), getString(R.string.subscription_code_error), getString(R.string.email_label), listener, getString(R.string.ok_button))
        }
    }

    private fun showCodeSubmissionExceededError() {
        if (isAvailable(context)) {
            val code = mBinding.code.getValue()
            val listener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> Util.getHelpEmail(context, code) }
            AlertPopup.showCustomAlert(context, getString(R.string.error), getString(R.string.subscription_code_locked_error), getString(R.string.email_label), listener, getString(R.string.ok_button))
        }
    }

    /**
     * Blank or whitespace-only input shows a fill-in prompt and leaves the validating flag
     * untouched.
     */
    private fun validateCode() {
        val code = mBinding.code.getValue()
        if (code.isNotBlank()) {
            hideSoftKeyboard()
            // Submission is locked after too many failed attempts
            if (mViewModel.failureCount >= 10) {
                showCodeSubmissionExceededError()
            } else {
                // Set before the hand-off so the subclass's result handling can tell a response to
                // this submission apart from an earlier state.
                mViewModel.validatingCode = true
                handleValidCode(code)
            }
        } else {
            showError(getString(R.string.fill_in_organisation_code))
        }
    }
}
