/*
 * Koin module that provides analytics as one shared instance and each router as a factory. Callers
 * supply injection parameters, and every router definition reads its activity from the first
 * parameter. Most router definitions also pass the whole parameter holder on as a second argument.
 */
package com.cyletix.lasting.v2.di

import androidx.fragment.app.FragmentActivity

import com.cyletix.lasting.v2.presentation.routing.AppRouter
import com.cyletix.lasting.v2.presentation.routing.LoginRouter
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.presentation.routing.OnboardingRouter
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouter
import com.cyletix.lasting.v2.presentation.routing.PremiumRouter
import com.cyletix.lasting.v2.presentation.routing.PremiumRouterImpl
import com.cyletix.lasting.v2.presentation.routing.OnboardingWebRouterImpl
import com.cyletix.lasting.v2.presentation.routing.RoutingRouter
import com.cyletix.lasting.v2.presentation.routing.SplashRouter
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import org.koin.dsl.module

val appModule = module {
	// A single is built on its first request, so only that request's parameters reach the
	// instance; the whole parameter holder is passed as production.
	single<AnalyticsTracking>() { createAnalyticsTracking(appContext = get(), production = it) }

	// Factories build a new router per request; the activity is the first injection parameter
	// (inject { parametersOf(this) }).
	factory<SplashRouter>() { createSplashRouter(activity = it[0], splashLogic = it) }
	// it[0] is the first parameter, the activity. The same holder, including that activity, is
	// passed again as bus.
	factory<AppRouter>() { createAppRouter(activity = it[0], bus = it) }
	factory<LoginRouter>() { createLoginRouter(activity = it[0], bus = it) }
	factory<OnboardingRouter>() { createOnboardingRouter(activity = it[0], bus = it) }
	factory<MainRouter>() { createMainRouter(activity = it[0], bus = it) }
	factory<RoutingRouter>() { createRoutingRouter(activity = it[0], bus = it) }
	// The destructuring form takes the first parameter as a FragmentActivity, so callers must pass
	// a FragmentActivity first; only that parameter is used.
	factory<PremiumRouter>() { (activity: FragmentActivity) -> PremiumRouterImpl(activity = activity) }
	factory<OnboardingWebRouter>() { (activity: FragmentActivity) ->
		OnboardingWebRouterImpl(
			activity = activity
		)
	}
}
