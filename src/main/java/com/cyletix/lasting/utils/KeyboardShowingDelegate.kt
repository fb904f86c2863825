package com.cyletix.lasting.utils

import android.content.Context
import android.view.View

/**
 * Lets a screen turn KeyboardUtil's keyboard check off where it cannot tell (e.g. a full-screen window).
 */
interface KeyboardShowingDelegate {
    fun disableKeyboardCheck(context: Context, view: View): Boolean
}
