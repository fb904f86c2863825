package com.cyletix.lasting.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment

/** Pixels of this many dp. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Pixels of the given dp, as a float for drawing. */
fun getDp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** True when the keyboard was open and is now asked to close. */
fun View.hideKeyboard(): Boolean =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)

/** The keyboard counts as showing when it covers more than thresholdDp of the window's bottom. */
fun View.isKeyboardShowing(context: Context, thresholdDp: Float): Boolean {
    val visible = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
    return rootView.height - visible.bottom > thresholdDp * context.resources.displayMetrics.density
}

/** Closes the keyboard over this fragment's screen. */
fun Fragment.hideSoftKeyboard() {
    (view ?: activity?.currentFocus)?.hideKeyboard()
}

/** The text typed in. */
fun EditText.getValue(): String = text?.toString() ?: ""

fun EditText.value(): String = getValue()

fun EditText.setCursorToEnd() = setSelection(length())

/** Told when the clear button of a field emptied it. */
interface OnClearListener {
    fun onCleared()
}

/**
 * Shows a clear button at the end of the field while it holds text; a tap on it empties the field.
 */
fun EditText.setupClearButtonWithAction(listener: OnClearListener? = null) {
    val showButton = {
        val icon = if (text.isNullOrEmpty()) 0 else android.R.drawable.ic_menu_close_clear_cancel
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }
    showButton()
    doAfterTextChanged { showButton() }
    setOnTouchListener { _, event ->
        val button = compoundDrawablesRelative[2]
        if (event.action == MotionEvent.ACTION_UP && button != null && event.x >= width - paddingEnd - button.bounds.width()) {
            setText("")
            listener?.onCleared()
            true
        } else false
    }
}

/** The items of a SparseArray, in key order. */
fun <T> SparseArray<T>.values(): List<T> = (0 until size()).map { valueAt(it) }
