/*
 * Abstract base for fragments that inflate a data-binding layout and look up a router from their
 * host activity. The subclass supplies the layout through getLayoutResourceId(). onCreateView
 * stores the binding in mBinding, and onViewCreated then calls onInitialize(). Because of this
 * order, subclasses can use mBinding inside onInitialize() but not before the view is created.
 * showError gives subclasses a single way to raise an alert popup.
 */
package com.cyletix.lasting.v2.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.v2.scenes.main.MainActivity
import com.cyletix.lasting.utils.AndroidBug5497Workaround
import com.cyletix.lasting.v2.presentation.core.Router
import com.cyletix.lasting.v2.scenes.general.RoutingActivity
import com.cyletix.lasting.v2.scenes.login.LoginActivity
import com.cyletix.lasting.v2.scenes.onboarding.OnboardingActivity
import com.cyletix.lasting.v2.scenes.onboarding.OnboardingWebActivity
import com.cyletix.lasting.v2.scenes.premium.PremiumActivity
import com.cyletix.lasting.v2.scenes.splash.SplashActivity
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.android.ext.android.inject

abstract class BaseFragment<TRouter : Router, TDataBinding : ViewDataBinding> : Fragment() {

    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: TDataBinding
    protected val analyticsTracker: AnalyticsTracking by inject()
    /**
     * Built on first access, not at construction; requireActivity() throws if the fragment is not
     * attached at that moment.
     */
    protected val work by lazy { AndroidBug5497Workaround(requireActivity()) }

    // The router is taken from whichever known host activity this fragment is attached to.
    @Suppress("UNCHECKED_CAST")
    val router: TRouter get() = when(activity) {
        is SplashActivity -> (activity as SplashActivity).router
        is LoginActivity -> (activity as LoginActivity).router
        is OnboardingActivity -> (activity as OnboardingActivity).router
        is OnboardingWebActivity -> (activity as OnboardingWebActivity).router
        is MainActivity -> (activity as MainActivity).router
        is RoutingActivity -> (activity as RoutingActivity).router
        is PremiumActivity -> (activity as PremiumActivity).router
        else -> throw IllegalArgumentException()
    } as TRouter

    protected var loaderCounter = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view and mBinding are both ready when subclass setup starts.
        onInitialize()
    }

    open fun onInitialize() {

    }

    /**
     * The default of false reports the back press as not handled by this fragment.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    /**
     * A null message falls back to R.string.error_try_again, and title defaults to null. The alert
     * is skipped entirely when context.isAvailable() is false.
     */
    protected fun showError(title: String? = null, message: String?) {
        if (context.isAvailable()) {
            AlertPopup.showAlert(context, title, message ?: getString(R.string.error_try_again))
        }
    }


}
