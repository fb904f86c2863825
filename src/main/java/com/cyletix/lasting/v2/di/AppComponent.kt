/*
 * Defines the app's Koin setup: a view model module built from ViewModelModuleDefinitions, plus
 * the ordered list of modules the container starts with, which includes appModule. The factory
 * functions each build one implementation but return it as its interface type, so callers of a
 * definition only ever see the router or analytics interface. Each router is constructed from the
 * FragmentActivity passed in, so it belongs to that activity.
 */
package com.cyletix.lasting.v2.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.cyletix.lasting.di.localRepositoriesModule
import com.cyletix.lasting.di.networkModule
import com.cyletix.lasting.di.preferencesModule
import com.cyletix.lasting.di.repositoriesModule
import com.cyletix.lasting.di.useCaseModule
import com.cyletix.lasting.v2.presentation.routing.AppRouter
import com.cyletix.lasting.v2.presentation.routing.AppRouterImpl
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import com.cyletix.lasting.v2.presentation.routing.LoginRouterImpl
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.presentation.routing.MainRouterImpl
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouterImpl
import com.cyletix.lasting.v2.presentation.routing.RoutingRouter
import com.cyletix.lasting.v2.presentation.routing.RoutingRouterImpl
import com.cyletix.lasting.v2.presentation.routing.SplashRouter
import com.cyletix.lasting.v2.presentation.routing.SplashRouterImpl
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.dsl.module

/**
 * ViewModelModuleDefinitions is passed as this module's declaration block and is run against the
 * new module.
 */
val viewModelModule = module(moduleDeclaration = ViewModelModuleDefinitions)

/** Every module the app's Koin container is started with. */
val appComponent: List<Module> = listOf(
    appModule, viewModelModule, useCaseModule, repositoriesModule, localRepositoriesModule, networkModule, preferencesModule
)

// The factories appModule calls; the second argument is the definition's parameters, of which the routers
// need only the activity.

fun createAnalyticsTracking(appContext: Context, production: DefinitionParameters): AnalyticsTracking =
    AnalyticsManager(appContext)

/**
 * Like every router factory below, this ignores the parameters and builds the router from the
 * activity alone.
 */
fun createSplashRouter(activity: FragmentActivity, splashLogic: DefinitionParameters): SplashRouter = SplashRouterImpl(activity)

fun createAppRouter(activity: FragmentActivity, bus: DefinitionParameters): AppRouter = AppRouterImpl(activity)

fun createLoginRouter(activity: FragmentActivity, bus: DefinitionParameters): LoginRouter = LoginRouterImpl(activity)

fun createOnboardingRouter(activity: FragmentActivity, bus: DefinitionParameters): OnboardingRouter = OnboardingRouterImpl(activity)

fun createMainRouter(activity: FragmentActivity, bus: DefinitionParameters): MainRouter = MainRouterImpl(activity)

/**
 * The routing router is built the same way as the others: the implementation wraps the activity it
 * is given.
 */
fun createRoutingRouter(activity: FragmentActivity, bus: DefinitionParameters): RoutingRouter = RoutingRouterImpl(activity)
