/*
 * Application entry point that wires up process-wide services and the Redux store, and tracks
 * whether the app was started fresh or resumed. onCreate builds the store inside a
 * ReduxActivityLifecycleCallbacks, registers it for activity events, starts Koin, then initialises
 * blur, logging, analytics, emoji, Branch, the FCM token and remote config. The store's state is
 * saved to and restored from StatePreferences through the StatePersistenceListener callbacks.
 * Process ON_START and ON_STOP events update three nullable flags, which the static getAppState
 * reads. Companion accessors expose the single instance, its context and its store, mainly for
 * Java callers.
 */
package com.cyletix.lasting

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import com.cyletix.lasting.data.coaching.CoachingRepositoryImpl
import com.cyletix.lasting.data.quiz_answers.QuizAnswersRepositoryImpl
import com.cyletix.lasting.data.session.SessionRepositoryImpl
import com.cyletix.lasting.data.sources.coaching.CoachingRemoteDataSource
import com.cyletix.lasting.data.sources.common.StatePreferences
import com.cyletix.lasting.data.sources.quiz_answers.QuizAnswersRemoteDataSource
import com.cyletix.lasting.data.sources.session.SessionRemoteDataSource
import com.cyletix.lasting.data.sources.user.UserLocalDataSource
import com.cyletix.lasting.data.sources.user.UserRemoteDataSource
import com.cyletix.lasting.data.sources.user_series.UserSeriesRemoteDataSource
import com.cyletix.lasting.data.sources.user_session.UserSessionRemoteDataSource
import com.cyletix.lasting.data.user.UserRepositoryImpl
import com.cyletix.lasting.data.user_series.UserSeriesRepositoryImpl
import com.cyletix.lasting.data.user_session.UserSessionRepositoryImpl
import com.cyletix.lasting.data_source.common.remote_config.RemoteConfig
import com.cyletix.lasting.domain.Domain
import com.cyletix.lasting.domain.ReduxAppStateReducer
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.utils.CrashlyticsTree
import com.cyletix.lasting.v2.di.appComponent
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import com.google.firebase.messaging.FirebaseMessaging
import io.alterac.blurkit.BlurKit
import io.branch.referral.Branch
import net.fenronix.redux.Store
import net.fenronix.redux.implementation.android.ReduxActivityLifecycleCallbacks
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber

open class ReduxLastingApplication :
    MultiDexApplication(),
    ReduxActivityLifecycleCallbacks.StatePersistenceListener<ReduxAppState>, LifecycleObserver,
    Configuration.Provider {
    /**
     * The three flags are tri-state: null before the first ON_START, then true or false. Together
     * they tell getAppState whether the app is fresh, resumed or open.
     */
    private var hasAppBeenOpened: Boolean? = null
    private var isAppBackgrounded: Boolean? = null
    var wasAppBackgrounded: Boolean? = null
    private lateinit var mActivityLifecycleCallbacks: ReduxActivityLifecycleCallbacks<ReduxAppState>
    private lateinit var mStatePreference: StatePreferences

    /**
     * Resolved lazily from Koin on first access, so it is only usable once setupKoin has run.
     */
    val analyticsTracker: AnalyticsTracking by inject()
    var mainActivity: MainActivity? = null
    var sessionActivity: SessionActivity? = null

    init {
        // The instance is set at construction, before onCreate, so the static accessors can find
        // the object. Its store and state preferences are still uninitialised at that point.
        instance = this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Timber.tag("ReduxLastingApplication").d("App in background")
        // This keeps the previous value, which is false after a first start. The next ON_START
        // overwrites it with true, so while backgrounded getAppState reports "Open".
        wasAppBackgrounded = isAppBackgrounded
        isAppBackgrounded = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Inside apply, this is the captured hasAppBeenOpened value. Null means this is the first
        // ON_START of the process.
        hasAppBeenOpened.apply {
            if (this == null) {
                Timber.tag("ReduxLastingApplication").d("App has been opened from a killed state")
                hasAppBeenOpened = true
                isAppBackgrounded = false
                // Clearing this makes getAppState return "Open" rather than "Background" after a
                // cold start.
                wasAppBackgrounded = null
            } else {
                Timber.tag("ReduxLastingApplication").d("App has been opened from a backgrounded state")
                // On a later start, for example start, stop, start, the flags end as opened=true,
                // was=true, is=false, which getAppState maps to "Background".
                wasAppBackgrounded = true
                isAppBackgrounded = false
            }
        }
    }

    override fun onCreate() {
        // The observer is attached before anything else so the first process ON_START is not
        // missed.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        super.onCreate()
        // This must exist before setupRedux and activity callbacks, because restoreState and
        // saveState read and write through it.
        mStatePreference =
            StatePreferences(this)
        // This must precede registerActivityLifecycleCallbacks, which reads the lateinit field it
        // assigns.
        setupRedux()
        setupKoin()
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        setupBlurKit()
        setupTimber()
        setupAnalytics()
        setupEmojiConfig()
        setupBranchLogging()
        setupFirebaseInstanceId()
        setupRemoteConfig()
    }

    private fun setupKoin() {
        startKoin {
            androidContext(applicationContext)
            modules(provideDependency())
        }
    }

    /**
     * Subclasses can override this to supply a different Koin module list.
     */
    open fun provideDependency(): List<Module> = appComponent

    private fun setupRedux() {
        // The application itself is passed in, and it implements StatePersistenceListener. A fresh
        // ReduxAppState is the initial state, and the middleware receives six repositories, each
        // built over its own remote source. The user repository also has a local source.
        mActivityLifecycleCallbacks =
            ReduxActivityLifecycleCallbacks(
                this,
                ReduxAppState(),
                ReduxAppStateReducer(),
                Domain.getMiddlewareEnhancer(
                    UserRepositoryImpl(
                        UserLocalDataSource(
                            this
                        ),
                        UserRemoteDataSource(
                            this
                        )
                    ),
                    CoachingRepositoryImpl(
                        CoachingRemoteDataSource(
                            this
                        )
                    ),
                    SessionRepositoryImpl(
                        SessionRemoteDataSource(
                            this
                        )
                    ),
                    UserSessionRepositoryImpl(
                        UserSessionRemoteDataSource(
                            this
                        )
                    ),
                    UserSeriesRepositoryImpl(
                        UserSeriesRemoteDataSource(
                            this
                        )
                    ),
                    QuizAnswersRepositoryImpl(
                        QuizAnswersRemoteDataSource(
                            this
                        )
                    )
                )
            )
    }

    /**
     * Delegates to the lifecycle callbacks. Reading it before setupRedux throws
     * UninitializedPropertyAccessException.
     */
    val store: Store<ReduxAppState>
        get() = mActivityLifecycleCallbacks.store

    private fun setupBlurKit() {
        BlurKit.init(this)
    }

    private fun setupTimber() {
        Timber.plant(CrashlyticsTree())
    }

    private fun setupAnalytics() {
        AnalyticsManager(this)
    }

    private fun setupEmojiConfig() {
        EmojiCompat.init(BundledEmojiCompatConfig(this))
    }

    private fun setupBranchLogging() {
        Branch.getAutoInstance(this)
    }

    private fun setupFirebaseInstanceId() {
        // Get token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the exception is only logged and no token is stored.
                Timber.tag("FirebaseMessaging>").w(
                    "Fetching FCM registration token failed: " +
                        task.exception
                )
                return@addOnCompleteListener
            }
            val token = task.result

            // Only a non-null, non-blank token is handed to DataController. An empty or blank
            // result is only logged.
            if (!token.isNullOrBlank()) {
                run {
                    Timber.tag(TAG(this)).d("Fetching FCM token success")
                    DataController.shared().setFireBaseToken(token)
                }
            } else {
                Timber.tag(TAG(this)).d("FCM token should not be null")
            }
        }
    }

    private fun setupRemoteConfig() {
        // The fetch result is not used here; the callback is empty.
        RemoteConfig.fetchAndActivate { }
    }

    override fun restoreState(savedInstanceState: Bundle?): ReduxAppState? {
        // getBoolean defaults to false, so a missing bundle or a missing flag both give null, and
        // the caller then keeps the initial state.
        val hasState = savedInstanceState != null && savedInstanceState.getBoolean(HAS_APP_STATE)
        return if (hasState) mStatePreference.appState else null
    }

    override fun saveState(
        outInstanceState: Bundle?,
        state: ReduxAppState
    ) {
        // This writes the store's current state, not the state argument, to preferences.
        mStatePreference.appState = store.state
        // The flag is what lets restoreState later tell a saved bundle apart from an empty one.
        outInstanceState?.putBoolean(HAS_APP_STATE, true)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        MultiDex.install(this)
    }

    override fun onTerminate() {
        analyticsTracker.terminate()
        super.onTerminate()
    }

    /**
     * Configuration Provider for Work Manager
     */
    override fun getWorkManagerConfiguration() = Configuration.Builder()
        .setDefaultProcessName("$packageName:quiz_retry_process")
        .setMinimumLoggingLevel(Log.VERBOSE)
        .build()

    companion object {
        private const val HAS_APP_STATE = "hasAppState"

        var instance: ReduxLastingApplication? = null

        val context: Context
            // @JvmName keeps this getter from clashing with getContext() on the JVM. The !! throws
            // a NullPointerException if no instance has been constructed.
            @JvmName("context") get() = instance!!.applicationContext

        fun getContext(): Context = context

        val store: Store<ReduxAppState>
            // This requires that onCreate has already run setupRedux, or the underlying lateinit
            // access throws.
            @JvmName("store") get() = instance!!.store

        fun getStore(): Store<ReduxAppState> = store

        /**
         * Informs you of the App's last Open State
         *
         * @return "Quit" if the App has not been opened yet,
         * "Background" if it was brought back from the background,
         * and "Open" otherwise
         */
        fun getAppState(): String {
            // If instance is null, all three values are null and the result is "Quit".
            val isAppBackgrounded = instance?.isAppBackgrounded
            val wasAppBackgrounded = instance?.wasAppBackgrounded
            val hasAppBeenOpened = instance?.hasAppBeenOpened

            // Only the exact combination opened=true, was=true, is=false gives "Background". Any
            // other state after the first start, including while currently stopped, gives "Open".
            return if (hasAppBeenOpened == null) {
                "Quit"
            } else if (hasAppBeenOpened == true && wasAppBackgrounded == true && isAppBackgrounded == false) {
                "Background"
            } else {
                "Open"
            }
        }
    }
}
