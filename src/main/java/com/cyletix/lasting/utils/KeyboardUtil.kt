/*
 * Wraps View extension functions that show, hide and detect the on-screen keyboard, through a
 * single Kotlin object. An optional delegate, set beforehand, can make keyboard detection report
 * hidden without checking the view.
 */
package com.cyletix.lasting.utils

import android.content.Context
import android.view.View
import com.cyletix.lasting.extensions.hideKeyboard as hideKeyboardView
import com.cyletix.lasting.extensions.isKeyboardShowing as isKeyboardShowingView
import com.cyletix.lasting.extensions.showKeyboard as showKeyboardView

object KeyboardUtil {

    /**
     * Only ever set to this object, so getInstance returns the same object that referencing
     * KeyboardUtil directly gives.
     */
    private var instance: KeyboardUtil? = null
    private const val KEYBOARD_DETECT_BOTTOM_THRESHOLD_DP = 100f

    @Synchronized
    private fun createInstance() {
        if (instance == null) {
            instance = this
        }
    }


    fun getInstance(): KeyboardUtil? {
        if (instance == null) {
            createInstance()
        }
        return instance
    }

    private var sKeyboardShowingDelegate: KeyboardShowingDelegate? = null
    fun setKeyboardShowingDelegate(delegate: KeyboardShowingDelegate) {
        this.sKeyboardShowingDelegate = delegate
    }

    fun showKeyboard(view: View) {
        view.showKeyboardView()
    }

    fun hideKeyboard(view: View): Boolean {
        return view.hideKeyboardView()
    }

    fun isKeyboardShowing(
        context: Context,
        view: View
    ): Boolean {
        //Check if the workaround is required
        if (sKeyboardShowingDelegate != null) {
            // When a delegate is set and returns true, detection is skipped and false is returned;
            // otherwise the extension decides, using a 100 dp bottom threshold.
            if (sKeyboardShowingDelegate?.disableKeyboardCheck(context, view)!!) {
                return false
            }
        }
        //Workaround is not required or no information available about it.
        return view.isKeyboardShowingView(context, KEYBOARD_DETECT_BOTTOM_THRESHOLD_DP)
    }

}
