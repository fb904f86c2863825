/*
 * Fragment base whose ViewModel is built in onInitialize, which runs on every onCreateView, and
 * released in onDestroy.
 */
package com.cyletix.lasting.common.base

import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.ReduxLastingApplication

abstract class BaseViewModelFragment<TDataBinding : ViewDataBinding, TViewModel : BaseViewModel>
    : BaseFragment<TDataBinding>() {

    /**
     * Gives a ViewModel instance of a fragment.
     */
    protected lateinit var mViewModel: TViewModel


    override fun onInitialize() {
        // A recreated view would otherwise leave the previous ViewModel subscribed to the store,
        // so it is detached and destroyed first.
        if (::mViewModel.isInitialized) {
            lifecycle.removeObserver(mViewModel)
            mViewModel.onDestroy()
        }
        mViewModel = onCreateViewModel().also { it.onCreate(ReduxLastingApplication.getStore()) }
        lifecycle.addObserver(mViewModel)
        // Subclasses that call super first can use mViewModel in their own onInitialize.
        super.onInitialize()
    }


    override fun onDestroy() {
        if (::mViewModel.isInitialized)
            mViewModel.onDestroy()
        super.onDestroy()
    }


    /**
     * Creates a ViewModel for a fragment.
     *
     * @return Fragment ViewModel.
     */
    abstract fun onCreateViewModel(): TViewModel
}
