/*
 * Splash screen that waits for the view model's sign-in check and then decides where the app
 * opens. onInitialize subscribes to authenticated() and fills in the version label. Each SUCCESS
 * or ERROR state reaches handleUserLoggedIn, which sends signed-out users to login and, for
 * signed-in users, reads the launching activity's intent. URI data, a JSON "data" extra and a
 * Bundle carrying "deepLinkUrl" are each turned into a navigation through DeepLinkHelper or the
 * router, with any tracking event sent first; other launches load user data and open home.
 */
package com.cyletix.lasting.v2.scenes.splash.fragments

import android.net.Uri
import android.os.Bundle

import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.R
import com.cyletix.lasting.data.notifications.NotificationResponse
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.databinding.FragmentSplashBinding
import com.cyletix.lasting.extensions.convertJsonToMap
import com.cyletix.lasting.extensions.convertToMap
import com.cyletix.lasting.firebase.LastingFirebaseMessagingService
import com.cyletix.lasting.helper.DeepLinkHelper
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.SplashRouter
import com.cyletix.lasting.v2.scenes.splash.vm.SplashViewModel

import timber.log.Timber

class SplashFragment : BaseViewModelFragment<SplashRouter, FragmentSplashBinding, SplashViewModel>(
    SplashViewModel::class
) {

    override fun getLayoutResourceId(): Int = R.layout.fragment_splash

    override fun onInitialize() {
        super.onInitialize()
        // LOADING and null states fall into the else branch, so only the final sign-in result
        // navigates.
        mViewModel.authenticated().observe(viewLifecycleOwner,{
            when(it?.status){
                ViewState.Status.SUCCESS ->{
                    // A SUCCESS state without data returns here and no navigation happens.
                    val auth = it.data ?: return@observe
                    handleUserLoggedIn(auth)
                }
                ViewState.Status.ERROR ->{
                    // A failed check counts as signed out, which leads to login.
                    handleUserLoggedIn(false)
                }
                else -> Unit
            }
        })
        setupVersion()
    }
    private fun setupVersion() {
        // Release builds show "v" plus the version name, e.g. "v2.3"; any other build type appends
        // ".bld04", e.g. "v2.3.bld04".
        if (BuildConfig.BUILD_TYPE == "release") {
            mBinding.version.text = "v" + BuildConfig.VERSION_NAME
        } else {
            mBinding.version.text = "v" + BuildConfig.VERSION_NAME + ".bld04"
        }
    }

    private fun handleIntentDataNotificationFlow(data: Uri) {
        val scheme = data.scheme
        val host = data.host
        val path = data.path

        // For getconnect links on the "series" host, a path containing "session" opens the
        // session, and any other path opens series detail. Other hosts go the way of app links.
        if (scheme != null && scheme == "getconnect") {
            if (host != null && host == "series") {
                if (path != null && path.contains("session")) {
                    router.showSession(fromLocation = "Session Deeplink", data = data)
                } else {
                    router.showSeriesDetail(data = data)
                }
            } else {
                DeepLinkHelper.handleDeepLinkNavigation(requireActivity(), DeepLinkHelper.getDeepLinkType(data.toString()), data.toString())
            }
        } else if (scheme != null && scheme == "https" || (path != null && path.contains("applink"))) {
            // Only the path, not the full URI, is classified and passed on, with the link flagged
            // and labelled "App Link".
            DeepLinkHelper.handleDeepLinkNavigation(requireActivity(), DeepLinkHelper.getDeepLinkType(path!!), path, true, "App Link")
        }
    }

    private fun handleNotificationDataFlow(isUserLoggedIn: Boolean, jsonNotificationString: String?) {
        try {
            // The tracking map comes from the raw JSON string and is null only when the string is
            // null.
            val trackingMap: HashMap<String, String>? = jsonNotificationString?.convertJsonToMap()

            // Malformed JSON makes Gson throw, which lands in the catch below.
            val notificationData = GsonHelper.gsonBuilder.fromJson(jsonNotificationString, NotificationResponse::class.java)
            // Tracking is sent before navigation and is skipped for an empty map.
            trackingMap?.let { map ->
                if (map.isNotEmpty()) {
                    DeepLinkHelper.trackDeepLinkEvent(map)
                }
            }

            handleNotificationDeepLink(isUserLoggedIn, notificationData)
        } catch (ex: Exception) {
            // Incomplete notification payloads are logged and fall back to home or login
            Timber.e(ex)
            if (isUserLoggedIn) router.showHome()
            else router.showLogin()
        }
    }

    /**
     * A recognised link type opens its screen; a null, blank or UNKNOWN one goes home or to login.
     */
    private fun handleNotificationDeepLink(isUserLoggedIn: Boolean, notificationData: NotificationResponse) {
        val deepLinkUrl = notificationData.deepLinkUrl
        if (!deepLinkUrl.isNullOrBlank()) {
            // Classification happens only for a non-blank URL; a URL that DeepLinkHelper can't
            // match yields UNKNOWN and falls back below.
            val deepLinkType = DeepLinkHelper.getDeepLinkType(deepLinkUrl)
            if (deepLinkUrl.isBlank() || deepLinkType == DeepLinkHelper.DeepLinkType.UNKNOWN) {
                if (isUserLoggedIn) router.showHome()
                else router.showLogin()
            } else {
                DeepLinkHelper.handleDeepLinkNavigation(requireActivity(), deepLinkType, deepLinkUrl)
            }
        } else {
            if (isUserLoggedIn) router.showHome()
            else router.showLogin()
        }
    }

    private fun handleIntentExtraNotificationFlow(isUserLoggedIn: Boolean, extras: Bundle) {
        // customer.io
        extras.getString("CIO-Delivery-ID")?.let { cioDeliveryId ->
            extras.getString("CIO-Delivery-Token")?.let { cioDeliveryToken ->
                LastingFirebaseMessagingService.sendOpenEventToCustomerIO(cioDeliveryId, cioDeliveryToken)
            }
        }

        // The Bundle is converted to a tracking map, which is sent only when non-empty.
        val trackingMap = extras.convertToMap()
        if (trackingMap.isNotEmpty()) {
            DeepLinkHelper.trackDeepLinkEvent(trackingMap)
        }

        // The extras are mapped into a NotificationResponse so this flow shares
        // handleNotificationDeepLink with the JSON one; a missing key gives a null field, and a
        // null deepLinkUrl routes home or to login.
        val notificationData = NotificationResponse(
            title = extras.getString("title"),
            body = extras.getString("body"),
            deepLinkUrl = extras.getString("deepLinkUrl"),
            notificationType = extras.getString("notification_type"),
            messageVariant = extras.getString("message_variant")
        )

        handleNotificationDeepLink(isUserLoggedIn, notificationData)
    }


    /**
     * Launch sources are tried in a fixed order: intent URI data, then a non-empty "data" JSON
     * extra, then an extras Bundle holding "deepLinkUrl"; the first match wins.
     */
    private fun handleUserLoggedIn(isUserLoggedIn: Boolean) {
        // If the fragment is no longer attached, activity is null and nothing runs.
        activity?.runOnUiThread {
            val intent = activity?.intent
            val jsonDeepLink = intent?.getStringExtra("data")

            if (isUserLoggedIn) {
                val data = intent?.data
                if (data != null) {
                    handleIntentDataNotificationFlow(data)
                } else if (jsonDeepLink != null && jsonDeepLink.isNotEmpty()) {
                    handleNotificationDataFlow(isUserLoggedIn, jsonDeepLink)
                } else if (intent?.extras != null) {
                    intent.extras?.let { bundle ->
                        if (bundle.containsKey("deepLinkUrl")) {
                            handleIntentExtraNotificationFlow(isUserLoggedIn, bundle)
                        } else {
                            mViewModel.loadUserData()
                            router.showHome()
                        }
                    }
                } else if (intent?.getStringExtra("TYPE_EXTRA") != null) {
                    mViewModel.loadUserData()
                    router.showHome()
                } else {
                    mViewModel.loadUserData()
                    router.showHome()
                }
            } else {
                router.showLogin()
            }
        }
    }
}
