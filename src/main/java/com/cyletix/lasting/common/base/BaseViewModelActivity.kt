/*
 * Activity base that creates its ViewModel after the binding is set up, starts it against the
 * shared Redux store, registers it as a lifecycle observer and tears it down in onDestroy.
 */
package com.cyletix.lasting.common.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.ReduxLastingApplication

abstract class BaseViewModelActivity<TDataBinding : ViewDataBinding, TViewModel : BaseViewModel>
    : BaseActivity<TDataBinding>() {

    /**
     * Gives a ViewModel instance of an activity.
     */
    protected lateinit var mViewModel: TViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // super runs first, so onInitialize executes before mViewModel exists.
        super.onCreate(savedInstanceState)
        mViewModel = onCreateViewModel().also { it.onCreate(ReduxLastingApplication.getStore()) }
        lifecycle.addObserver(mViewModel)
    }


    override fun onDestroy() {
        // Guarded in case creation failed before the ViewModel was assigned.
        if(::mViewModel.isInitialized)
            mViewModel.onDestroy()
        super.onDestroy()
    }


    /**
     * Creates a ViewModel for an activity.
     *
     * @return Activity ViewModel.
     */
    abstract fun onCreateViewModel(): TViewModel
}
