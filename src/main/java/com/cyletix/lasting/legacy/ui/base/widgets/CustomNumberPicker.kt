/*
 * Extends NumberPicker so that its text field uses a fixed text size and its selection divider is
 * tinted with a colour taken from XML attributes. Each constructor stores the context, reads the
 * colour when attributes are supplied, and then calls init to apply the tint. Each addView
 * overload passes the child to the superclass and then resizes it if it is an EditText.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.cyletix.lasting.R

class CustomNumberPicker : NumberPicker {

    private var mContext: Context? = null
    private var dividerColour = 0

    /**
     * No attributes are read here, so dividerColour stays 0 when init tints the divider.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker)
        // Index 0 of the CustomNumberPicker styleable array is read, and gray is used when that
        // attribute is not set.
        dividerColour = attributes.getColor(0, Color.GRAY)
        // The colour is read before recycle, because the TypedArray must not be used once it has
        // been returned.
        attributes.recycle()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker)
        dividerColour = attributes.getColor(0, Color.GRAY)
        attributes.recycle()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker)
        dividerColour = attributes.getColor(0, Color.GRAY)
        attributes.recycle()
        init()
    }

    override fun addView(child: View) {
        super.addView(child)
        // Resizing runs after super.addView, so the child is already attached when its text size
        // changes.
        updateView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        updateView(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        updateView(child)
    }

    private fun init() {
        setDividerColor(dividerColour)
    }

    private fun updateView(view: View) {
        if (view is EditText) {
            // The Kotlin textSize setter calls setTextSize(float), which treats 23 as scaled
            // pixels.
            view.textSize = TEXT_SIZE.toFloat()
        }
    }

    // Tints the private selection divider drawable of NumberPicker via reflection.
    fun setDividerColor(color: Int) {
        try {
            // If the field is missing or is not a Drawable, the catch below swallows the error and
            // the divider keeps its default look.
            val declaredField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            declaredField.isAccessible = true
            val colorDrawable = declaredField.get(this) as Drawable
            // SRC_ATOP keeps the drawable's own alpha and replaces its colour.
            colorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            colorDrawable.invalidateSelf()
            // postInvalidate asks for a redraw and may be called from any thread.
            postInvalidate()
        } catch (e: Exception) { // Nought much to do here.
        }
    }

    companion object {
        private const val TEXT_SIZE = 23
        private val TAG = "CustomNumberPicker"
    }
}
