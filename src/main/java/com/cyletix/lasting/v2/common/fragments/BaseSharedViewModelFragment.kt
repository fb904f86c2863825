/*
 * Fragment base whose view model comes from Koin's sharedViewModel, so it is scoped to the host
 * activity and shared by fragments in that activity. onCreateView inflates through the parent
 * class, registers the view model as an observer of this fragment's lifecycle and makes the
 * fragment the binding's lifecycle owner. handleError turns a ViewError into either a logout or an
 * alert.
 */
package com.cyletix.lasting.v2.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.common.data.ViewError
import com.cyletix.lasting.v2.presentation.core.Router
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseSharedViewModelFragment<RouterType : Router, TDataBinding : ViewDataBinding, TViewModel : BaseViewModelNew>(
    clazz: KClass<TViewModel>
) : BaseFragment<RouterType, TDataBinding>() {

    /**
     * Resolved lazily; the first access is normally the addObserver call in onCreateView.
     */
    val mViewModel: TViewModel by sharedViewModel(clazz = clazz)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run first, because it assigns mBinding, which the lines below read.
        super.onCreateView(inflater, container, savedInstanceState)
        lifecycle.addObserver(mViewModel)
        mBinding.also {
            // Lets LiveData-backed expressions in the layout refresh while this fragment is
            // active.
            it.lifecycleOwner = this
        }
        return mBinding.root
    }

    /**
     * A null error does nothing. A Server error with code UNAUTHORISED logs out through the view
     * model and then the router. Any other error shows its message, or the default text when the
     * message is null.
     */
    protected fun handleError(error: ViewError?) {
        error?.let {
            when (it) {
                is ViewError.Server -> {
                    when (it.code) {
                        AppConstants.Http.UNAUTHORISED -> {
                            mViewModel.logout()
                            router.logout()
                        }
                        else -> showError(message = it.message)
                    }
                }
                else -> showError(message = it.message)
            }
        }
    }
}
