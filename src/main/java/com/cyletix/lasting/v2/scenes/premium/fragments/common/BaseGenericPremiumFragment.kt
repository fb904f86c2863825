/*
 * Base for premium fragments that share one PremiumViewModel. Initialization copies the
 * LOCATION_EXTRA argument into the view model and lets the subclass wire its footer button. It
 * then observes the user result, passing a loaded user to onUserLoaded and errors to handleError.
 */
package com.cyletix.lasting.v2.scenes.premium.fragments.common

import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.core.Router
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel

abstract class BaseGenericPremiumFragment<RouterType: Router, TDataBinding : ViewDataBinding> : BaseViewModelFragment<RouterType, TDataBinding, PremiumViewModel>(
    PremiumViewModel::class
) {

    override fun onInitialize() {
        super.onInitialize()

        arguments?.let {
            // A missing argument leaves the view model's intentLocation as it was.
            it.getString("LOCATION_EXTRA")?.let { location ->
                mViewModel.intentLocation = location
            }
        }

        setupFooterButton()
        observeUserResult()
    }

    private fun observeUserResult() {

        mViewModel.userResult().observe(viewLifecycleOwner) { state ->

            state?.let {
                when (it.status) {
                    ViewState.Status.SUCCESS -> {
                        // Users arriving while the context is unavailable are dropped, as are
                        // SUCCESS states without data.
                        if (context.isAvailable()) {
                            val user = it.data
                            if (user != null) {
                                onUserLoaded(user)
                            }
                        }
                    }
                    ViewState.Status.ERROR -> handleError(state.error)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * No-op by default; subclasses override it to react to the loaded user.
     */
    open fun onUserLoaded(user: User) {}

    abstract fun setupFooterButton()
}
