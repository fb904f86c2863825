package com.cyletix.lasting.v2.common.fragments

import androidx.databinding.ViewDataBinding
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.presentation.core.Router
import kotlin.reflect.KClass

/**
 * A tab of the v2 main screen's bottom navigation: a screen with its own view model, hosted by the main
 * activity and routed by its router.
 */
abstract class BaseBottomTabFragment<RouterType : Router, TDataBinding : ViewDataBinding, TViewModel : BaseViewModelNew>(
    clazz: KClass<TViewModel>
) : BaseViewModelFragment<RouterType, TDataBinding, TViewModel>(clazz)
