/*
 * Landing screen with three routes: create an account, log in, or enter an organisation code.
 * Click listeners are attached in onResume and cleared in onPause, so taps act only while the
 * fragment is resumed. Each tap asks the hosting LoginActivity to add the matching fragment.
 */
package com.cyletix.lasting.login

import android.view.View
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseFragment
import com.cyletix.lasting.databinding.FragmentLandingPageNewBinding
import com.cyletix.lasting.legacy.ui.onboarding.CreateAccountFragment
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginFragment
import com.cyletix.lasting.legacy.ui.onboarding.OrganizationCodeFragment

class LandingPageFragment : BaseFragment<FragmentLandingPageNewBinding>(), View.OnClickListener {

    override fun getLayoutResourceId(): Int = R.layout.fragment_landing_page_new

    companion object {
        fun newInstance(): LandingPageFragment {
            return LandingPageFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching here pairs with the clearing in onPause, so the listeners never outlive the
        // resumed state.
        mBinding.createAccountButton.setOnClickListener(this)
        mBinding.loginButton.setOnClickListener(this)
        mBinding.organisationButton.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding.createAccountButton.setOnClickListener(null)
        mBinding.loginButton.setOnClickListener(null)
        mBinding.organisationButton.setOnClickListener(null)
    }

    /**
     * Dispatches by view id, so a null view or an unknown id does nothing. The cast to
     * LoginActivity throws if the fragment is hosted by any other context.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_account_button -> {
                (context as LoginActivity).addFragment(
                    CreateAccountFragment.newInstance(),
                )
            }

            R.id.login_button -> {
                (context as LoginActivity).addFragment(
                    LoginFragment.newInstance(),
                )
            }

            // Built directly, not through a newInstance factory like the other two.
            R.id.organisation_button -> {
                (context as LoginActivity).addFragment(
                    OrganizationCodeFragment(),
                )
            }
        }
    }

}
