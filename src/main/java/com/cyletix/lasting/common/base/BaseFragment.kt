/*
 * Base fragment that inflates its layout through data binding in onCreateView and then gives
 * subclasses an onInitialize hook with the binding already set. Analytics comes from Koin
 * injection, and the keyboard workaround object is created lazily.
 */
package com.cyletix.lasting.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.cyletix.lasting.utils.AndroidBug5497Workaround
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.android.ext.android.inject

abstract class BaseFragment<TDataBinding : ViewDataBinding>: Fragment() {

    protected val analyticsTracker: AnalyticsTracking by inject()
    /**
     * Lazy, so requireActivity is only called on first use, once the fragment is attached.
     */
    protected val work:  AndroidBug5497Workaround by lazy{ AndroidBug5497Workaround(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null ID leaves mBinding unassigned, and reading root below would then throw, so
        // subclasses need to return a real layout.
        getLayoutResourceId()?.let {
            mBinding = DataBindingUtil.inflate(inflater, it, container, false)
        }
        onInitialize()
        return mBinding.root
    }

    open fun onInitialize() {}

    /**
     * Gets a layout resource ID of an fragment view.
     *
     * @return Fragment layout's resource ID.
     */
    abstract fun getLayoutResourceId(): Int?

    /**
     * Gives a data binding handle of a fragment view.
     */
    protected lateinit var mBinding: TDataBinding

    protected var loaderCounter = 0
}
