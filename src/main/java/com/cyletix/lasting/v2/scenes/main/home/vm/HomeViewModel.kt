/*
 * Home screen view model that adds no behaviour of its own and only hands its logout use case and
 * analytics tracker to the base view model.
 */
package com.cyletix.lasting.v2.scenes.main.home.vm

import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

class HomeViewModel(
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking

) : BaseViewModelNew(
    logoutUseCase, analyticsTracking
)
