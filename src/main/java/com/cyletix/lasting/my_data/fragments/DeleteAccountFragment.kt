/*
 * Runs the account deletion screen. Three subscription buttons open the same cancellation help
 * page in a browser, and a text field enables the delete button only after the confirmation word
 * is typed. The fragment is the click listener, the text watcher and the view model's
 * ReactionListener. Tapping delete hides the keyboard and calls deleteAccount, and the view model
 * reports back through setError, showLoading and onUserDeleted. Each of these callbacks does
 * nothing when the activity is unavailable. After deletion, login opens on a cleared task and
 * local data is cleared.
 */
package com.cyletix.lasting.my_data.fragments

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentDeleteAccountBinding
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.setupClearButtonWithAction
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.util.ExternalApps
import com.cyletix.lasting.my_data.DeleteAccountViewModel

class DeleteAccountFragment : BaseViewModelFragment<FragmentDeleteAccountBinding, DeleteAccountViewModel>(), DeleteAccountViewModel.ReactionListener, View.OnClickListener, TextWatcher {

    override fun getLayoutResourceId(): Int? = R.layout.fragment_delete_account

    /**
     * Passing this fragment as the listener is what routes the view model's results back into
     * setError, showLoading and onUserDeleted.
     */
    override fun onCreateViewModel(): DeleteAccountViewModel {
        return DeleteAccountViewModel(this)
    }

    override fun onInitialize() {
        super.onInitialize()
        with(mBinding.headerLayout){
            setShowHeader(true)
            (root as Header).apply {
                hideProgressBar()
                showBackButton()
                setLightHeaderTheme()
            }
        }
        setupButtonLinks()
        setupDeleteAccountSection()
    }

    private fun setupButtonLinks() {
        with(mBinding){
            itunesSubscriptionButton.setOnClickListener(this@DeleteAccountFragment)
            googlePlaySubscriptionButton.setOnClickListener(this@DeleteAccountFragment)
            lastingWebSubscriptionButton.setOnClickListener(this@DeleteAccountFragment)
        }
    }

    private fun setupDeleteAccountSection() {
        with(mBinding) {
            deleteVerifyInput.apply {
                setupClearButtonWithAction()
                // Registering the fragment as a TextWatcher makes every edit re-run the enable
                // check in onTextChanged.
                addTextChangedListener(this@DeleteAccountFragment)
            }
            deleteAccountButton.setOnClickListener(this@DeleteAccountFragment)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    // The delete button is enabled only once the confirmation word has been typed
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        with(mBinding){
            // The text is trimmed before comparing, so "  delete " enables the button. The
            // comparison is case-sensitive, so "Delete" leaves it disabled.
            setEnableButton(s.isNotEmpty() && s.toString().trim() == "delete")
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            // All three store buttons lead to the same page, so which one was tapped makes no
            // difference.
            R.id.itunes_subscription_button, R.id.google_play_subscription_button, R.id.lasting_web_subscription_button -> {
                ExternalApps.launchBrowser(activity, "https://www.app-vendor.example/help#cancel")
            }
            R.id.delete_account_button -> {
                // A tap that arrives while the activity is unavailable is ignored, and no deletion
                // request is sent.
                if (activity.isAvailable()) {
                    hideSoftKeyboard()
                    mViewModel.deleteAccount()
                }
            }
        }
    }

    override fun setError(message: String?) {
        if (context.isAvailable() && activity.isAvailable()) {
            // The alert is posted with runOnUiThread, so it is shown on the main thread whichever
            // thread the view model calls from.
            activity?.runOnUiThread {
                AlertPopup.showAlert(this.context, null, message)
            }
        }
    }
    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable() && activity.isAvailable()) {
            activity?.runOnUiThread {
                mBinding.setShowProgress(isVisible)
            }
        }
    }

    /**
     * The login intent is built with the hosting activity as its context, which is why a live
     * activity is required.
     */
    override fun onUserDeleted() {
        if (activity.isAvailable()) {
            activity?.let {
                with(it) {
                    val intent = Intent(this, LoginActivity::class.java)
                    configureLoginIntent(intent)
                    intent.data = null
                    startActivityForResult(intent, -1, null)
                    overridePendingTransition(0, 0)
                    // Local data is cleared only after the login activity has been started.
                    DataController.shared().clearData()
                }
            }
        }
    }

    // Login starts on a fresh task so the deleted account's screens can't be returned to
    private fun configureLoginIntent(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
