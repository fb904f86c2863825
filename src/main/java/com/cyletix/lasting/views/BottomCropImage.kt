package com.cyletix.lasting.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image scaled to fill the view, as centerCrop does, but aligned to the bottom: what does not fit is cut
 * off the top.
 */
class BottomCropImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }?.let { d ->
            val width = (r - l - paddingLeft - paddingRight).toFloat()
            val height = (b - t - paddingTop - paddingBottom).toFloat()
            val scale = maxOf(width / d.intrinsicWidth, height / d.intrinsicHeight)
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate((width - d.intrinsicWidth * scale) / 2, height - d.intrinsicHeight * scale)
            }
        }
        return super.setFrame(l, t, r, b)
    }
}
