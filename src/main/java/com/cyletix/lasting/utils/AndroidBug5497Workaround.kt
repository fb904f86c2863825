package com.cyletix.lasting.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Android issue 5497: a full-screen window does not resize when the soft keyboard opens, so the focused field
 * can end up behind it. While listening, the content is shrunk to the visible height (and given back its full
 * height when the keyboard closes).
 */
class AndroidBug5497Workaround(activity: Activity) {

    private val content: View = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private var usableHeightPrevious = 0
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { resizeToVisibleHeight() }

    fun addListener() {
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun removeListener() {
        content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    private fun resizeToVisibleHeight() {
        val visible = Rect().also { content.getWindowVisibleDisplayFrame(it) }
        val usableHeightNow = visible.bottom - visible.top
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = content.rootView.height
            val keyboardHeight = fullHeight - usableHeightNow
            content.layoutParams.height = if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else fullHeight
            content.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }
}
