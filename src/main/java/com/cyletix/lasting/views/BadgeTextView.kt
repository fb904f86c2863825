/*
 * A text view styled by wrapping its context in the Badge theme, with its text read once from the
 * BadgeTextView styleable when it is constructed.
 */
package com.cyletix.lasting.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatTextView

import com.cyletix.lasting.R

class BadgeTextView : AppCompatTextView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.style.Badge) : super(if (defStyle != 0) ContextThemeWrapper(context, defStyle) else context, attrs, 0) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.BadgeTextView)
        generateViews(styles)
        styles.recycle()
    }

    // Index 0 is the first attribute declared in the BadgeTextView styleable
    private fun generateViews(styles: TypedArray) {
        text = styles.getString(0)
    }

}
