/*
 * Runs the email sign-up screen. It reads an optional subscription code into the view model,
 * checks the typed email and password before asking the view model to create the account, and
 * moves on based on the view model's results. Two LiveData streams are observed for the view's
 * lifetime: a successful account result hands the User to onUserAccountCreated, and a non-empty
 * user series result picks the next screen. Both streams pass errors to handleError, and two text
 * views get tappable privacy and terms links.
 */
package com.cyletix.lasting.v2.scenes.login.fragments

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.cyletix.lasting.R
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.extensions.browse
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.extensions.hideSoftKeyboard
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.isEmail
import com.cyletix.lasting.v2.common.cells.HeaderCell
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import com.cyletix.lasting.v2.scenes.login.vm.CreateAccountViewModel
import com.cyletix.lasting.databinding.FragmentCreateAccountNewBinding

class CreateAccountFragment: BaseViewModelFragment<LoginRouter, FragmentCreateAccountNewBinding , CreateAccountViewModel>(CreateAccountViewModel::class), View.OnClickListener {

    override fun getLayoutResourceId() = R.layout.fragment_create_account_new

    override fun onInitialize() {
        super.onInitialize()

        // CONSUME ARGUMENTS
        arguments?.apply {
            // A missing argument leaves subscriptionCode null; with no arguments bundle at all,
            // the view model field is not touched.
            mViewModel.subscriptionCode = getString("SUBSCRIPTION_CODE_EXTRA")
        }

        mBinding.viewModel = mViewModel
        mBinding.headerLayout.bind(HeaderCell(showClose = true))
        // Key code 66 on key down submits the form, as the email button does, and returning true
        // consumes the event; key-up events and other keys fall through to normal handling.
        mBinding.passwordEditText.setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == 66) {
                        emailCreateAccount()
                        return true
                    }
                }
                return false
            }
        })
        mBinding.continueEmail.setOnClickListener(this)
        mBinding.continueFacebook.setOnClickListener(this)

        setupTermsSection()
        setupFacebookSection()

        observerCreateAccountResult()
        observerUserSeriesResult()
    }

    private fun observerCreateAccountResult() {

        // Only SUCCESS and ERROR act here; other statuses are ignored. A success with a null User,
        // or while context.isAvailable() is false, does nothing further.
        mViewModel.createAccountResult().observe(viewLifecycleOwner, Observer { viewState ->

            if (viewState != null) {
                when (viewState.status) {

                    ViewState.Status.SUCCESS -> {
                        if (context.isAvailable()) {
                            val user = viewState.data as User?
                            if (user != null) {
                                mViewModel.onUserAccountCreated(user)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> {
                        handleError(viewState.error)
                    }
                    else -> {}
                }
            }
        })
    }

    private fun observerUserSeriesResult() {

        mViewModel.userSeriesResult().observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                when (viewState.status) {
                    ViewState.Status.SUCCESS -> {
                        if (context.isAvailable()) {
                            // Routing needs at least one series: a null or empty list triggers no
                            // navigation and no error.
                            val series = viewState.data as List<UserSeries>?
                            if (series.isNullOrEmpty().not()) {
                                // isFacebookAuth picks the branch, and emailCreateAccount sets it
                                // to false. Facebook users go home if any series has completed
                                // sessions and to the onboarding intro otherwise; email users see
                                // the welcome screen when shouldShowWelcomeScreen() is true.
                                if (mViewModel.isFacebookAuth) {
                                    val hasCompletedSessions = series!!.any { s -> s.completedSessionWithTimestamps.isNullOrEmpty().not() }
                                    if (hasCompletedSessions) {
                                        router.showHome()
                                    } else {
                                        router.showOnboardingIntro()
                                    }

                                } else {
                                    if (mViewModel.shouldShowWelcomeScreen()) {
                                        router.showOnBoardingWelcome()
                                    } else {
                                        router.showOnboardingIntro()
                                    }
                                }
                            }
                        }
                    }

                    ViewState.Status.ERROR -> {
                        handleError(viewState.error)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Clears isFacebookAuth first so the series observer takes the email branch, then reports only
     * the first failing check. For example, a five-character password shows the too-short error
     * before the email format is checked, and nothing reaches the view model.
     */
    private fun emailCreateAccount() {

        hideSoftKeyboard()

        mViewModel.isFacebookAuth = false
        val email = mBinding.emailEditText.getValue()
        val password = mBinding.passwordEditText.getValue()

        if (email.isBlank() || password.isBlank()) {
            showError(message = getString(R.string.fill_in_email_and_password))

        } else if (password.length < 6) {
            showError(message = getString(R.string.error_password_to_short))

        } else if (email.isEmail().not()) {
            showError(message = getString(R.string.email_invalid_message))

        } else {
            mViewModel.emailCreateAccount(email, password)
        }
    }

    private fun setupTermsSection() {

        // Turns the privacy policy label, then the terms label, inside the terms_of_service string
        // into orange tappable spans that pass their page address to context.browse; the second
        // call runs only if the first returns non-null.
        mBinding.terms.text = getString(R.string.terms_of_service).createTappableText(
            colorId = R.color.orange,
            tappableText = getString(R.string.privacy_policy_label),
            onTap = {
                if (context.isAvailable()) {
                    context?.browse("http://www.app.example/privacy-policy")
                }
        })?.createTappableText(
            colorId = R.color.orange,
            tappableText = getString(R.string.terms_label),
            onTap = {
                if (context.isAvailable()) {
                    context?.browse("http://www.app.example/terms")
                }
        })

        // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides the
        // selection color that tapping would otherwise draw.
        mBinding.terms.highlightColor = Color.TRANSPARENT
        mBinding.terms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupFacebookSection() {

        // Sets the same two tappable links as setupTermsSection on the text shown with the
        // Facebook option.
        mBinding.termsFacebook.text = getString(R.string.terms_of_service).createTappableText(
            colorId = R.color.orange,
            tappableText = getString(R.string.privacy_policy_label),
            onTap = {
                if (context.isAvailable()) {
                    context?.browse("http://www.app.example/privacy-policy")
                }
            })?.createTappableText(
            colorId = R.color.orange,
            tappableText = getString(R.string.terms_label),
            onTap = {
                if (context.isAvailable()) {
                    context?.browse("http://www.app.example/terms")
                }
        })

        mBinding.termsFacebook.highlightColor = Color.TRANSPARENT
        mBinding.termsFacebook.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        // Dispatches by view id, and only continueEmail has a branch.
        when (v?.id) {
            R.id.continueEmail -> emailCreateAccount()
        }
    }
}
