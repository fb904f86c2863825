/*
 * Handles navigation for one FragmentActivity through the NavController of its nav host: back, up,
 * close, exit and logout, plus queries about the back stack and the current screen. The
 * NavController is resolved lazily on first use. Subclasses build their navigation with the fade,
 * side-slide and slide-down NavOptions builders.
 */
package com.cyletix.lasting.v2.presentation.core

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator

import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.getCurrentFragmentFromNavController
import com.cyletix.lasting.legacy.ui.onboarding.LoginActivity
import com.cyletix.lasting.v2.extensions.TAG

import timber.log.Timber

abstract class BaseRouterImpl(protected val activity: FragmentActivity, private val navHostId: Int): Router, NavController.OnDestinationChangedListener {
    /**
     * The lookup happens on first use, because findNavController needs the activity's view to
     * already contain navHostId.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(activity, navHostId)
    }

    /**
     * Holds the destination ids for which shouldBlockBackScreen returns true.
     */
    private val blockBackScreens: Set<Int> = blockScreensSet

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Reads the back stack count from the child fragment manager of the R.id.navHost fragment,
        // and logs null when that fragment is not found.
        val backStackSize = activity.supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.backStackEntryCount
        Timber.tag(TAG()).i("${activity.javaClass.simpleName}> Navigating -> ${(destination as FragmentNavigator.Destination).className} [${backStackSize}]")
    }

    override fun logout(autoLogout: Boolean, accountDeleted: Boolean, message: String?) {
        Timber.tag(TAG()).i("logout: $autoLogout")

        activity.apply {
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing task, so LoginActivity
            // becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            if (autoLogout) {
                Timber.tag(intent.TAG()).i("logout [auto logout] -> to landing page")
                // The auto-logout extra is set only in that case, while the other two extras are
                // always added.
                intent.putExtra("AUTO_LOGGED_OUT_EXTRA", true)
            }
            intent.putExtra("ACCOUNT_DELETED_EXTRA", accountDeleted)
            intent.putExtra("SHOW_MESSAGE", message)

            intent.data = null
            // Under Android's rules, a negative request code means no result is delivered, so this
            // behaves like startActivity before the activity finishes.
            startActivityForResult(intent, -1, null)
            finish()
        }
    }

    override fun close() {
        activity.apply {
            finish()
            overridePendingTransition(R.anim.appear, R.anim.slide_out)
        }
    }

    override fun back() {
        Timber.tag(TAG()).i("back")

        // popBackStack returns false when the NavController has nothing to pop, and the activity's
        // own back handling takes over in that case.
        val popSuccessful = navController.popBackStack()

        if(!popSuccessful){
            activity.onBackPressed()
        }
    }

    override fun exit() {
        Timber.tag(TAG()).i("exit")
        activity.finish()
    }

    override fun navigationUp(): Boolean {
        Timber.tag(TAG()).i("navigate up")
        return navController.navigateUp()
    }

    override fun isInRootScreen(): Boolean {
        val backStackSize = activity.supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.backStackEntryCount
        // Returns false when the nav host fragment is missing, and true only when the host exists
        // and its back stack is empty.
        return backStackSize != null && backStackSize == 0
    }

    override fun shouldBlockBackScreen(): Boolean {
        val currentDestination = navController.currentDestination
        // A null current destination is looked up as null, and the set of Int ids does not contain
        // it, so the result is false.
        return blockBackScreens.contains(currentDestination?.id)
    }

    override fun getCurrentFragment(): Fragment? {
        return activity.getCurrentFragmentFromNavController()
    }

    protected val fadeInOptions: NavOptions.Builder @JvmName("fadeInOptions") get() = getFadeInOptions()

    protected val slideSideOptions: NavOptions.Builder @JvmName("slideSideOptions") get() = getSlideSideOptions()

    protected fun getFadeInOptions(): NavOptions.Builder{
        val navOptions = NavOptions.Builder()

        navOptions.setEnterAnim(R.anim.fade_in)
        navOptions.setExitAnim(R.anim.fade_out)

        navOptions.setPopEnterAnim(R.anim.fade_in)
        navOptions.setPopExitAnim(R.anim.fade_out)

        return navOptions
    }

    protected fun getSlideSideOptions(): NavOptions.Builder{
        val navOptions = NavOptions.Builder()

        navOptions.setEnterAnim(R.anim.enter_from_right)
        navOptions.setExitAnim(R.anim.exit_to_left)

        navOptions.setPopEnterAnim(R.anim.enter_from_left)
        navOptions.setPopExitAnim(R.anim.exit_to_right)

        return navOptions
    }

    /**
     * Opening uses the same slide as getSlideSideOptions, while popping uses appear/slide_out, the
     * same pair that close() applies.
     */
    protected fun getSlideDownOptions(): NavOptions.Builder{
        return NavOptions.Builder().apply {
            setEnterAnim(R.anim.enter_from_right)
            setExitAnim(R.anim.exit_to_left)

            setPopEnterAnim(R.anim.appear)
            setPopExitAnim(R.anim.slide_out)
        }
    }
}
