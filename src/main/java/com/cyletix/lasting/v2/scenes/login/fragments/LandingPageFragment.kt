/*
 * Entry screen of the login flow. It routes to the create-account, login or organisation-code
 * screens through LoginRouter. On start it may show alerts driven by fragment arguments: a true
 * ACCOUNT_DELETED_EXTRA shows the account-deleted dialog, and a non-blank SHOW_MESSAGE shows a
 * plain alert. Both can appear on the same start.
 */
package com.cyletix.lasting.v2.scenes.login.fragments

import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLandingPageNewBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.v2.common.fragments.BaseFragment
import com.cyletix.lasting.v2.presentation.routing.LoginRouter

class LandingPageFragment:BaseFragment<LoginRouter,FragmentLandingPageNewBinding>(), View.OnClickListener {

    override fun onInitialize() {
        super.onInitialize()
        // Null arguments give false through the elvis operator. A missing key also reads as false.
        val isAccountDeleted =  arguments?.getBoolean("ACCOUNT_DELETED_EXTRA") ?: false
        val message =  arguments?.getString("SHOW_MESSAGE")

        if (isAccountDeleted && context.isAvailable()) {
            AlertPopup.showCustomAccountDeletedDialog(context)
        }

        // A null message, or a blank one such as "  ", shows nothing. Both alerts also need an
        // available context.
        message?.let {
            if (it.isNotBlank() &&  context.isAvailable()) {
                AlertPopup.showAlert(context, null, message)
            }
        }
        mBinding.createAccountButton.setOnClickListener(this)
        mBinding.loginButton.setOnClickListener(this)
        mBinding.organisationButton.setOnClickListener(this)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_landing_page_new
    }

    override fun onClick(v: View?) {
        // This fragment is the single listener for all three buttons, so it dispatches on the view
        // id. A null view or any other id does nothing.
        when(v?.id) {
            R.id.create_account_button -> router.showCreateAccount()
            R.id.login_button -> router.showLogin()
            R.id.organisation_button -> router.showOrganisationCode()
            else -> {}
        }
    }
}
