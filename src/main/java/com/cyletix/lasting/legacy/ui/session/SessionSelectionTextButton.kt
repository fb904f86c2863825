package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyletix.lasting.R

/**
 * A quiz option that shows only text. Its heights are read and evened out with the other options'.
 */
class SessionSelectionTextButton(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /** Zero before the first measure pass or when the view is missing. */
    val textHeight: Int
        get() = findViewById<TextView?>(R.id.text)?.measuredHeight ?: 0

    val itemHeight: Int
        get() = measuredHeight

    fun setItemHeight(newHeight: Int) {
        val lp = layoutParams
        lp?.height = newHeight
        layoutParams = lp
    }
}
