/*
 * A snackbar content view that inflates its own layout and pops its message view in by scaling it
 * from zero to full size when the snackbar shows; it does nothing on the way out.
 */
package com.cyletix.lasting.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyletix.lasting.R
import com.google.android.material.snackbar.ContentViewCallback

class CopiedSnackBarView : ConstraintLayout, ContentViewCallback {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.view_snackbar_copied, this)
        // Children can draw into the padding area while the overshoot briefly scales the message
        // past full size.
        clipToPadding = false
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val checkImageView = findViewById<TextView>(R.id.message)

        val scaleX = ObjectAnimator.ofFloat(checkImageView, View.SCALE_X, 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(checkImageView, View.SCALE_Y, 0.0f, 1.0f)

        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            // Because the duration is fixed at 500 ms and the animation starts at once, the delay
            // and duration passed in by the snackbar are not used.
            this.duration = 500
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        //No Animation
    }
}
