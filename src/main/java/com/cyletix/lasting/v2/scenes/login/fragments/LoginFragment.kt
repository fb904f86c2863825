/*
 * Signs a user in with email and password and navigates according to their series data. emailLogin
 * checks both fields and calls the view model. A successful loginResult hands its non-null data to
 * onUserLoggedIn. A second stream, userSeriesResult, decides where to go: users with any completed
 * session are sent home, and others go to the onboarding intro. Errors from either stream go to
 * handleError. Both observers are registered in onInitialize against viewLifecycleOwner, so they
 * stop with the fragment's view.
 */
package com.cyletix.lasting.v2.scenes.login.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLoginNewBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import com.cyletix.lasting.v2.scenes.login.vm.LoginViewModel
import timber.log.Timber

class LoginFragment: BaseViewModelFragment<LoginRouter, FragmentLoginNewBinding, LoginViewModel>(LoginViewModel::class) , View.OnClickListener {

    /**
     * Only delegates to the base class and adds no behaviour of its own.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.apply {
            this.viewModel = mViewModel

            headerLayout.bind(HeaderCell(showBack = true))

            // All three views share this fragment's onClick, which dispatches on the view id.
            continueEmail.setOnClickListener(this@LoginFragment)
            continueFacebook.setOnClickListener(this@LoginFragment)
            forgotPassword.setOnClickListener(this@LoginFragment)

            passwordEditText.setOnKeyListener(object : View.OnKeyListener {

                // Only the ACTION_DOWN event of Enter in the password field submits and is
                // consumed. ACTION_UP and a null event return false, so one key press triggers one
                // login attempt.
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean =
                    event?.let {
                        if (event.action == KeyEvent.ACTION_DOWN &&
                            keyCode == KeyEvent.KEYCODE_ENTER
                        ) {
                            emailLogin()
                            return true
                        }
                        return false
                    } ?: false
            })

        }

        observerLoginResult()
        observerUserSeriesResult()
    }

    private fun observerLoginResult() {
        // A null ViewState is ignored. LOADING is only logged, and statuses other than the three
        // listed do nothing.
        mViewModel.loginResult().observe(viewLifecycleOwner){ it ->
            it?.let {
                when (it.status) {
                    ViewState.Status.LOADING -> {
                        Timber.tag(TAG()).d("Logging in user")
                    }
                    ViewState.Status.SUCCESS -> {
                        if (context.isAvailable()) {
                            // Runs only when the context is available and data is non-null. A
                            // success with null data leaves the screen unchanged.
                            it.data?.let { data-> mViewModel.onUserLoggedIn(data) }
                        }
                    }
                    ViewState.Status.ERROR -> {
                        handleError(it.error)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observerUserSeriesResult() {
        mViewModel.userSeriesResult().observe(viewLifecycleOwner){ it ->
            it?.let {
                when (it.status) {
                    // LOADING and any other status are ignored here. Success is handled only when
                    // the context is available.
                    ViewState.Status.SUCCESS -> if (context.isAvailable()) {
                        // Null data or an empty list triggers no navigation, and the user stays on
                        // this screen. For example, series with completedSessionWithTimestamps of
                        // null and [t1] go home, while null and [] go to onboarding.
                        it.data?.let { userSeries ->
                            if (userSeries.isNotEmpty()) {
                                // Users with any completed session skip onboarding
                                if(userSeries.any { series ->
                                    series.completedSessionWithTimestamps?.isNotEmpty() == true
                                }) {
                                    router.showHome()
                                } else {
                                    router.showOnboardingIntro()
                                }
                            }
                        }
                    }
                    ViewState.Status.ERROR -> {
                        handleError(it.error)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun emailLogin(){
        hideSoftKeyboard()
        // The flag is set to false before validation, so it is reset even when the fields fail the
        // check below.
        mViewModel.setFacebookAuth(false)

        mBinding.apply {
            if (emailEditText.getValue().isNotBlank() &&
                passwordEditText.getValue().isNotBlank()
            ) {
                mViewModel.emailLogin(emailEditText.getValue(), passwordEditText.getValue())
            } else {
                showError(message = getString(R.string.fill_in_email_and_password))
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_login_new
    }

    override fun onClick(v: View?) {
       // Only continueEmail and forgotPassword have branches. Any other id, or a null view, falls
       // through with no action.
       when(v?.id) {
          R.id.continueEmail -> emailLogin()
          R.id.forgotPassword -> router.showForgotPassword()
       }
    }
}
