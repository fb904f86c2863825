/*
 * Shows the screen that follows a premium purchase during login. It disables back navigation on
 * the hosting LoginActivity. Next continues to the session through that activity, or starts
 * MainActivity when no activity reference is available.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLoginPremiumBoughtBinding
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.main.MainActivity

class LoginPremiumBoughtFragment: BaseFragment() {

    companion object {
        fun newInstance(): LoginPremiumBoughtFragment {
            return LoginPremiumBoughtFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mDataBinding = DataBindingUtil.inflate<FragmentLoginPremiumBoughtBinding>(inflater, R.layout.fragment_login_premium_bought, container, false)

        val activity = (activity as LoginActivity?)
        activity?.apply {
            disableBackButton = true
        }

        mDataBinding.nextButtonInclude.nextButton.setOnClickListener {
            activity?.apply {
                goToSessionOrLoadSessionIfNeeded()
            } ?: context?.let {
                // Without a login activity, fall back to the main screen
                val intent = Intent(it, MainActivity::class.java)
                intent.data = null
                // Launches MainActivity with no data URI and request code -1.
                startActivityForResult(intent, -1, null)
            }
        }

        // hyphenationFrequency exists only from API 23, so hyphenation is turned off for the text
        // only on those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDataBinding.text.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        }

        return mDataBinding.root
    }
}
