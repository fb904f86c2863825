package com.cyletix.lasting.legacy.misc

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.extensions.getDp
import com.cyletix.lasting.legacy.util.Util
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    private var padding: Int
) : ReplacementSpan() {

    /**
     * Reports the text's width plus the padding on each side, which the outline takes. fm is left
     * unchanged, so line height stays that of the paint.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return (measureText(
            paint,
            text,
            start,
            end
        ) + 2 * getDp(padding)).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The outline fills the width getSize reports and reaches 5 px beyond top and bottom; the
        // text sits getDp(padding) in. For example, 40 px of text at x = 100 with padding p gives a
        // rectangle from 100 to 140 + 2p.
        val rect = RectF(
            x,
            top.toFloat() - 5,
            x + measureText(
                paint,
                text,
                start,
                end
            ) + 2 * getDp(padding),
            bottom.toFloat() + 5
        )

        // Draw the shape
        paint.style = Paint.Style.FILL
        // The fill is transparent, so only the orange stroke below is visible.
        paint.color = Color.TRANSPARENT
        canvas.drawRoundRect(
            rect, 8f, 8f,
            paint
        )

        // Draw the stroke
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(ReduxLastingApplication.getContext(), R.color.orange)
        paint.strokeWidth = Util.convertDPToPixels(1).toFloat()
        canvas.drawRoundRect(
            rect, 8f, 8f,
            paint
        ) // Draw the text
        // The paint was left in STROKE mode by the outline pass. Without resetting it to FILL, the
        // glyphs would be drawn as outlines.
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(ReduxLastingApplication.getContext(), R.color.black_text)
        canvas.drawText(text, start, end, x + getDp(padding), y.toFloat(), paint)
    }

    private fun measureText(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ) = paint.measureText(text, start, end)

}
