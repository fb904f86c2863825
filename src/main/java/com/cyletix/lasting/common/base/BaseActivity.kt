package com.cyletix.lasting.common.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.popBackStack
import com.cyletix.lasting.utils.KeyboardUtil
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import com.google.android.play.core.splitcompat.SplitCompat
import org.koin.android.ext.android.inject

/**
 * Basic abstract Activity class that performs an initial logic such as inflating activity view.
 */
abstract class BaseActivity<TDataBinding : ViewDataBinding> : AppCompatActivity() {

    protected val analyticsTracker: AnalyticsTracking by inject()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the enter_from_right/exit_to_left pair plays when this
        // activity opens.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        // A null ID skips setContentView and leaves mBinding uninitialized, so such subclasses
        // must never read mBinding.
        getLayoutResourceId()?.let {
            mBinding = DataBindingUtil.setContentView(this, it)
        }
        // Runs after the binding is set but before mKeyboardUtil is assigned, so onInitialize may
        // use mBinding but not mKeyboardUtil.
        onInitialize()
        mKeyboardUtil = KeyboardUtil.getInstance()!!
    }

    open fun onInitialize() {}

    /**
     * Gets a layout resource ID of an activity view.
     *
     * @return Activity layout's resource ID.
     */
    abstract fun getLayoutResourceId(): Int?

    /**
     * Gives a data binding handle of an activity view.
     */
    protected lateinit var mBinding: TDataBinding

    /**
     * Gives keyboard helper handle of an activity
     */
    protected lateinit var mKeyboardUtil: KeyboardUtil

    @CallSuper
    override fun onBackPressed() {
        // With one entry or none the activity finishes instead of popping, so the last fragment is
        // never popped on its own.
        if (supportFragmentManager.backStackEntryCount > 1)
            popBackStack()
        else
            finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // Makes code and resources from installed feature splits reachable from this activity;
        // skipped when no base context is given.
        newBase?.let {
            SplitCompat.install(it)
        }

    }
}
