/*
 * Base activity that inflates a data-bound layout, finds the progress spinners and runs fragment
 * navigation for its subclasses. Fragments go through addFragment into one container, and
 * fragmentAddedCount decides both whether a transaction joins the back stack and whether back
 * finishes the activity. tryReplaceFragment clears the stack and adds a fragment, or queues it
 * while paused so onResume replays it. Loading uses a counter, so nested show/hide calls keep a
 * spinner up until the last hide. Dialogs registered with addManagedAlertDialog are dismissed on
 * pause.
 */
package com.cyletix.lasting.legacy.ui.base

import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.content.Context
import android.widget.RelativeLayout

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.databinding.ActivityBaseBinding
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.LastingAlertDialog
import com.cyletix.lasting.legacy.webservice.handlers.DeviceInfoHandler
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import com.google.android.play.core.splitcompat.SplitCompat

import org.koin.android.ext.android.inject

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    protected val analyticsTracker: AnalyticsTracking by inject()
    protected val preferenceStorage : PreferenceStorage by inject()

    /**
     * Number of fragments added since the last reset. The first add is not put on the back stack,
     * and the count is saved and restored with instance state.
     */
    @JvmField
    var fragmentAddedCount = 0
    /**
     * Holds fragments queued while paused. It is set to null in onDestroy, after which paused
     * tryReplaceFragment calls drop the fragment.
     */
    var fragmentsToReplace: HashSet<Fragment>? = HashSet()
    protected var isPaused: Boolean = false
    protected var replaceFragmentOnResume: Boolean = false

    /**
     * One-shot animation overrides where 0 means use the defaults. They are cleared by the next
     * addFragment and used by finish only when both are non-zero.
     */
    private var overridingEnterAnimation: Int = 0
    private var overridingExitAnimation: Int = 0

    protected var containerId = R.id.container

    protected var progressBar: RelativeLayout? = null
    protected var progressBarFullScreen: RelativeLayout? = null
    /**
     * Counts showLoading calls that actually found a spinner.
     */
    protected var loadingCount = 0

    @JvmField
    protected var mBinding: ViewDataBinding? = null
    protected var managedAlertDialogs = ArrayList<LastingAlertDialog>()

    companion object {
        const val SHOW_MESSAGE = "show_message"
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses must return a non-null layout, or the !! throws here.
        val layoutRes = getLayoutRes()!!
        mBinding = DataBindingUtil.setContentView(this, layoutRes)

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        // Takes effect only when the binding is an ActivityBaseBinding.
        showHeader(false)

        // These stay null when the layout lacks the ids, and showLoading then skips them.
        progressBarFullScreen = findViewById(R.id.progress_spinner_fullscreen)
        progressBar = findViewById(R.id.small_progress_spinner)

        // An Intent extra under SHOW_MESSAGE pops an alert as soon as the activity is created.
        val message = intent.getStringExtra(SHOW_MESSAGE)
        message?.let { AlertPopup.showAlert(this, null, message) }
    }

    @LayoutRes
    protected open fun getLayoutRes(): Int? {
        return R.layout.activity_base
    }

    @CallSuper
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installed after super so code and resources from split modules are reachable in this
        // activity.
        SplitCompat.install(this)
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isPaused", isPaused)
        outState.putInt("fragmentAddedCount", fragmentAddedCount)
    }

    @CallSuper
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isPaused = savedInstanceState.getBoolean("isPaused")
        fragmentAddedCount = savedInstanceState.getInt("fragmentAddedCount")
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        isPaused = false
        // Each replayed fragment clears the back stack, so only the one the set yields last stays
        // shown. HashSet keeps no insertion order.
        if (replaceFragmentOnResume) {
            replaceFragmentOnResume = false
            for (fragment in fragmentsToReplace!!) {
                tryReplaceFragment(fragment)
            }
            fragmentsToReplace!!.clear()
        }

        // Any non-null value triggers the open-app event and a device info update.
        if (lastingApplication.wasAppBackgrounded != null) {
            trackOpenAppEvent()
            if (this is MainActivity) {
                appOpenedFromBackground()
            } else {
                appOpenedFromBackground()
            }
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        isPaused = true

        // The list is emptied whether or not the activity is finishing, so dialogs must be
        // registered again after resume.
        if (!isFinishing) {
            for (alertDialog in managedAlertDialogs) {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
        }
        managedAlertDialogs = ArrayList()
    }

    protected open fun trackOpenAppEvent() {
        val manager = AnalyticsManager(this)
        manager.trackEvent("Open App")
    }

    protected open fun appOpenedFromBackground() {
        DeviceInfoHandler.requestUpdateDeviceInfo(null)
    }

    @CallSuper
    override fun onDestroy() {
        fragmentsToReplace = null
        super.onDestroy()
    }

    /**
     * Uses fixed notification id 1, so a later call replaces the earlier notification.
     */
    private fun showNotificationMessage(){
        val CHANNEL_ID = "lasting_channel_id"

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(getString(R.string.send_fail_message))
            .setAutoCancel(true)
            .setSound(soundUri)


        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(1, mBuilder.build())
    }

    /**
     * Example: after adding A, B and C the count is 3 with 2 stack entries. Back pops to count 2,
     * back again pops to count 1, and with the stack now empty the next back finishes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (fragmentAddedCount == 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
                fragmentAddedCount--
            }
        } else {
            finish()
        }
    }

    /**
     * When not paused, the stack is popped and the fragment added as the new root. An
     * IllegalStateException from that is swallowed, and the replacement is dropped.
     */
    fun tryReplaceFragment(fragment: Fragment) {
        if (!isPaused) {
            replaceFragmentOnResume = false
            if (!isFinishing) {
                try {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // Resetting to 0 makes the new fragment the root, kept off the back stack.
                    fragmentAddedCount = 0
                    addFragment(fragment)
                } catch (e: IllegalStateException) {

                }
            }
        } else if (fragmentsToReplace != null) {
            // While paused, queue the fragment so it is shown on resume
            replaceFragmentOnResume = true
            fragmentsToReplace!!.add(fragment)
        }
    }

    /**
     * The default tag is the fragment's simple class name, used both as the container tag and the
     * back-stack name. With singleInstance, an existing fragment under that tag makes the call
     * return without adding or counting.
     */
    @JvmOverloads
    fun addFragment(fragment: Fragment, addToBackStack: Boolean = true,
                    backStackID: String? = fragment.javaClass.simpleName,
                    shouldAttach: Boolean = true, singleInstance: Boolean = false) {

        // Read before the transaction, so it is the fragment currently shown.
        val oldFragment = supportFragmentManager.findFragmentById(containerId)

        try {
            if (supportFragmentManager.findFragmentByTag(backStackID) != null && singleInstance) {
                return
            }

            val transaction = supportFragmentManager.beginTransaction()

            if (addToBackStack) {
                // The first fragment is never stacked, so popping can't leave the container empty.
                if (fragmentAddedCount > 0) {
                    transaction.addToBackStack(backStackID)
                }
            }

            val defaultEnter = R.anim.appear
            val defaultExit = R.anim.exit_to_right
            val defaultPopEnter = R.anim.enter_from_left
            val defaultPopExit = R.anim.exit_to_left

            // There are three cases: a later add into an empty container, a later add over an
            // existing fragment, and the first add, which alone lets the overrides also drive the
            // pop animations.
            if (fragmentAddedCount > 0) {
                if (shouldAttach && oldFragment == null) {
                    transaction.setCustomAnimations(
                        if (overridingEnterAnimation != 0) overridingEnterAnimation else defaultEnter, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                } else {
                    transaction.setCustomAnimations(
                        if (overridingEnterAnimation != 0) overridingEnterAnimation else R.anim.enter_from_right,
                        if (overridingExitAnimation != 0) overridingExitAnimation else defaultPopExit,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                }
            } else {
                transaction.setCustomAnimations(
                    if (overridingEnterAnimation != 0) overridingEnterAnimation else defaultEnter,
                    if (overridingExitAnimation != 0) overridingExitAnimation else defaultPopExit,
                    if (overridingEnterAnimation != 0) overridingEnterAnimation else defaultPopEnter,
                    if (overridingExitAnimation != 0) overridingExitAnimation else defaultExit
                )
            }

            // Overrides apply to one add only.
            overridingEnterAnimation = 0
            overridingExitAnimation = 0

            // The old fragment is detached before the replace and the new one is attached.
            // commitAllowingStateLoss commits even after state is saved, at the cost of that
            // transaction's state.
            if (shouldAttach) {
                if (oldFragment != null) {
                    transaction.detach(oldFragment)
                }
                transaction.replace(containerId, fragment, backStackID)
                    .attach(fragment).commitAllowingStateLoss()

            } else {
                transaction.replace(containerId, fragment, backStackID).commitAllowingStateLoss()
            }

            // Not reached on the singleInstance return or when an exception is logged below.
            fragmentAddedCount++
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(containerId)
    }

    /**
     * If the fullscreen spinner is missing, a fullscreen request falls back to the small one. When
     * neither exists, the count is unchanged.
     */
    fun showLoading(fullscreen: Boolean) {
        if (fullscreen && progressBarFullScreen != null) {
            progressBarFullScreen?.visibility = View.VISIBLE
            loadingCount++
        } else if (progressBar != null) {
            progressBar?.visibility = View.VISIBLE
            loadingCount++
        }
    }

    /**
     * Example: two shows give 2, one hide leaves 1 and keeps the spinner, and the next hide
     * reaches 0 and hides it. An extra hide drops below 0, and forceHideLoading resets it to 0.
     */
    fun hideLoading() {
        loadingCount--
        if (loadingCount <= 0) {
            forceHideLoading()
        }
    }

    fun forceHideLoading() {
        if (progressBarFullScreen != null) {
            progressBarFullScreen?.visibility = View.GONE
        }
        if (progressBar != null) {
            progressBar?.visibility = View.GONE
        }
        loadingCount = 0
    }

    fun isLoading(): Boolean = loadingCount > 0

    /**
     * Requires the app's Application class to be ReduxLastingApplication, or the cast throws.
     */
    val lastingApplication: ReduxLastingApplication
        get() = application as ReduxLastingApplication

    val mainActivity: MainActivity?
        get() {
            return lastingApplication.mainActivity
        }

    fun addManagedAlertDialog(lastingAlertDialog: LastingAlertDialog?) {
        if (lastingAlertDialog != null) {
            managedAlertDialogs.add(lastingAlertDialog)
        }
    }

    fun removeManagedAlertDialog(lastingAlertDialog: LastingAlertDialog?) {
        if (lastingAlertDialog != null) {
            managedAlertDialogs.remove(lastingAlertDialog)
        }
    }

    /**
     * Sets both overrides, which are consumed by the next addFragment or by finish.
     */
    fun setOverridingExitAnimation(enterAnimation: Int, exitAnimation: Int) {
        overridingExitAnimation = exitAnimation
        overridingEnterAnimation = enterAnimation
    }

    fun showHeader(show: Boolean) {
        if (mBinding is ActivityBaseBinding) {
            val activityBaseBinding = mBinding as ActivityBaseBinding?
            activityBaseBinding!!.showHeader = show
        }
    }

    /**
     * Called after super.finish so the override replaces this activity's closing transition.
     */
    override fun finish() {
        super.finish()
        if (overridingEnterAnimation != 0 && overridingExitAnimation != 0) {
            overridePendingTransition(overridingEnterAnimation, overridingExitAnimation)
        }
    }

}
