/*
 * Shows or hides the soft keyboard for a view through InputMethodManager.
 */
package com.cyletix.lasting.legacy.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object UiUtils {

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first, because the input method shows only for a focused view.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
