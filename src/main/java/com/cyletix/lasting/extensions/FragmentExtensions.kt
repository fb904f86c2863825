package com.cyletix.lasting.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/** Shows fragment in the container, on the back stack when addToBackStack. */
fun AppCompatActivity.replaceFragment(container: Int, fragment: Fragment, addToBackStack: Boolean = false) {
    supportFragmentManager.beginTransaction().replace(container, fragment).apply {
        if (addToBackStack) addToBackStack(fragment.javaClass.name)
    }.commit()
}

fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, container: Int, addToBackStack: Boolean = false) =
    activity.replaceFragment(container, fragment, addToBackStack)

fun AppCompatActivity.popBackStack() = supportFragmentManager.popBackStack()

/** The fragment the NavHostFragment of this activity shows. */
fun FragmentActivity.getCurrentFragmentFromNavController(): Fragment? =
    supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }?.childFragmentManager?.primaryNavigationFragment

/** The page at position of the activity's ViewPager2 (a FragmentStateAdapter tags its pages "f" + position). */
fun getFragmentByPosition(activity: FragmentActivity, position: Int): Fragment? =
    activity.supportFragmentManager.findFragmentByTag("f$position")

fun getFragmentByPosition(fragment: Fragment, position: Int): Fragment? =
    fragment.childFragmentManager.findFragmentByTag("f$position")

@JvmName("pageAt")
fun Fragment.getFragmentByPosition(position: Int): Fragment? = getFragmentByPosition(this, position)
