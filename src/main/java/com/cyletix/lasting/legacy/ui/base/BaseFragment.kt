/*
 * Gives legacy fragments lazily resolved Koin dependencies. It forwards loading-indicator calls to
 * the host activity only when that host is a BaseActivity, and otherwise does nothing.
 */
package com.cyletix.lasting.legacy.ui.base

import androidx.fragment.app.Fragment
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.android.ext.android.getKoin

@Deprecated("Use newer BaseFragment")
open class BaseFragment : Fragment() {
    
    // Injections
    protected val preferenceStorage: PreferenceStorage by lazy {
        getKoin().get()
    }
    
    protected val analyticsTracker: AnalyticsTracking by lazy {
        getKoin().get()
    }
    
    
    
    /**
     * Null before attachment and for any other host type, so callers reach the host only through
     * safe calls.
     */
    val baseActivity: BaseActivity?
        get() = if (activity is BaseActivity) activity as BaseActivity else null
    
    open fun showLoading(fullscreen: Boolean) {
        baseActivity?.showLoading(fullscreen)
    }
    
    fun hideLoading() {
        baseActivity?.hideLoading()
    }
}
