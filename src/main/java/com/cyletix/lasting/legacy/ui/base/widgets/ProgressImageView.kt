/*
 * Draws a horizontal progress bar from two drawables, with the progress image over the left
 * fraction of the view and the incomplete image over the rest, both stretched to the full view
 * size. setImages loads the drawables, and until it is called nothing is drawn. setProgressValue
 * clamps the fraction and asks for a redraw.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

class ProgressImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var progressDrawable: Drawable? = null
    var incompleteDrawable: Drawable? = null
    var progress = 0.0

    fun setImages(progressDrawableRes: Int, incompleteDrawableRes: Int) {
        progressDrawable = ContextCompat.getDrawable(context, progressDrawableRes)
        incompleteDrawable = ContextCompat.getDrawable(context, incompleteDrawableRes)
    }

    fun setProgressValue(value: Double) {
        // Clamps the value into 0.0..1.0, so 1.4 becomes 1.0 and -0.2 becomes 0.0, which keeps the
        // clip edge in onDraw inside the view.
        progress = 1.0.coerceAtMost(0.0.coerceAtLeast(value))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        canvas.save()
        // The drawable gets full-view bounds and is only clipped, so the image is revealed rather
        // than squeezed; with width 200 and progress 0.25 the progress image shows over x 0..50.
        canvas.clipRect(0, 0, (width.toDouble() * progress).toInt(), height)
        progressDrawable?.setBounds(0, 0, width, height)
        progressDrawable?.draw(canvas)
        // restore drops the first clip, so the second clip is not intersected with it.
        canvas.restore()

        canvas.save()
        // Starts at the same computed edge as the progress part, so the two parts meet without gap
        // or overlap; in the example above the incomplete image covers x 50..200.
        canvas.clipRect((width.toDouble() * progress).toInt(),0, width, height)
        incompleteDrawable?.setBounds(0, 0, width, height)
        incompleteDrawable?.draw(canvas)
        canvas.restore()
    }
}
