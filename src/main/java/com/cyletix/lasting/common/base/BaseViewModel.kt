/*
 * Base ViewModel tied to the app-wide Redux store: onCreate keeps the store, subscribes the
 * subclass's subscriber and then runs optional hooks, while onDestroy undoes the subscriptions.
 * Subclasses dispatch actions and read state slices through it, turn error results into display
 * messages, and track overlapping loads with a counter.
 */
package com.cyletix.lasting.common.base

import android.content.Intent
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.sources.common.AppPreferences
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager
import kotlin.reflect.KClass
import net.fenronix.redux.Action
import net.fenronix.redux.Store
import net.fenronix.redux.Subscriber
import net.fenronix.redux.Subscription
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    protected val analyticsTracker = AnalyticsManager(ReduxLastingApplication.getContext())

    protected lateinit var mStore: Store<ReduxAppState>

    private lateinit var mAppPreferences: AppPreferences

    private var loaderCounter: Int = 0

    private lateinit var mSubscription: Subscription

    @CallSuper
    fun onCreate(store: Store<ReduxAppState>) {
        mAppPreferences = AppPreferences(ReduxLastingApplication.getContext())
        mStore = store

        // The subscriber is optional; with null no subscription is made, which is why onDestroy
        // checks mSubscription.
        val subscriber = onCreateSubscriber()

        if (subscriber != null) {
            mSubscription = subscriber.let {
                mStore.subscribe(it)
            }

            // Delivers the current state at once, so the screen renders before the next store
            // change.
            subscriber.onStateChanged(mStore.getState())
        }

        // These hooks run after the main subscription, so initial actions already reach the
        // subscriber.
        createAdditionalSubscribers()

        executeInitialStateActions()
    }

    fun onDestroy() {
        if (::mSubscription.isInitialized)
            mSubscription.unsubscribe()

        unsubscribeAdditionalSubscriptions()
    }

    /**
     * Returns the text to show, or null when a 401 has sent the user to login and cleared stored
     * data, so callers should show nothing then.
     */
    fun handleErrors(error: ErrorResult.Error): String? {
        return when (error) {
            is ErrorResult.Network -> ReduxLastingApplication.getContext().getString(R.string.no_connection_message)

            is ErrorResult.Server ->
                if (error.code == 401) {
                    val intent = Intent(ReduxLastingApplication.getContext(), LoginActivity::class.java)
                    // NEW_TASK is required when starting an activity from the application context;
                    // CLEAR_TOP drops activities above an existing login screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("AUTO_LOGGED_OUT_EXTRA", true)
                    ReduxLastingApplication.getContext().startActivity(intent)
                    DataController.shared().clearData()
                    null
                } else {
                    error.message
                }

            else -> error.message
        }
    }


    /**
     * Creates a [Subscriber] of application Redux state.
     */
    abstract fun onCreateSubscriber(): Subscriber<ReduxAppState>?


    /**
     * Counts a given loading state.
     */
    fun getLoadingState(isLoading: Boolean): Boolean {
        // For example, two starts and one finish leave 1 and return true; a further finish gives 0
        // and false.
        loaderCounter = if (isLoading) {
            loaderCounter + 1
        } else {
            // The counter never drops below zero
            if (loaderCounter > 0) loaderCounter - 1 else 0
        }

        return loaderCounter > 0
    }


    /**
     * Dispatches to the Redux store's queue an action which could be then handled by the reducer
     */
    open fun dispatch(action: Action) {
        try {
            mStore.dispatch(action)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    open fun getState(state: KClass<*>): Any? {
        // Matches the requested class against the runtime class of each state slice; any other
        // class yields null.
        return when(state) {
            mStore.getState().user::class -> mStore.getState().user
            mStore.getState().coachingState::class -> mStore.getState().coachingState
            mStore.getState().sessionState::class -> mStore.getState().sessionState
            else -> null
        }
    }


    /**
     * Creates any additional subscriber in addition to standard onCreateSubscriber()
     */
    open fun createAdditionalSubscribers() {
        // NOP
    }


    /**
     * Execute any action on creating of the ViewModel
     */
    open fun executeInitialStateActions() {
        // NOP
    }


    /**
     * Unsubscribe any additional subscriptions in addition to standard
     */
    open fun unsubscribeAdditionalSubscriptions() {
        // NOP
    }

}
