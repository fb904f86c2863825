/*
 * Shows one key concept as a name, a Glide-loaded thumbnail and a "tap me" label on a turquoise
 * rounded background. Child views are looked up only in onFinishInflate, so the view is meant to
 * be inflated from a layout. Until then its fields stay null and every setter skips them.
 * setTapMeVisible can fade the label in after a short delay.
 */
package com.cyletix.lasting.legacy.ui.session

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.util.Util

/**
 * The context is forced non-null, so constructing with a null context throws.
 */
class SessionKeyConceptView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {

    var subtitle: TextView? = null
    var tapMe: TextView? = null
    var imageView: AppCompatImageView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        subtitle = findViewById(R.id.subtitle)
        tapMe = findViewById(R.id.tap_me)
        imageView = findViewById(R.id.image)
    }

    fun setKeyConcept(keyConcept: KeyConcept) {

        if (subtitle != null) {
            subtitle!!.text = keyConcept.name
        }

        if (imageView != null) {
            // The image loads through the application context, while the progress placeholder is
            // built from the view's own context.
            GlideApp.with(ReduxLastingApplication.context).load(keyConcept.thumbnailURL)
                .placeholder(Util.getCirclularProgressDrawableForImageLoading(context)).into(imageView!!)
        }

        val color = ContextCompat.getColor(context, R.color.turquoise)
        // This cast throws ClassCastException unless the drawable resource inflates to a
        // GradientDrawable.
        val shape = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_key_concept) as GradientDrawable

        shape.setColor(color)
        if (tapMe != null) {
            tapMe!!.background = shape
        }
    }

    fun setTapMeVisible(visibility: Int) {
        if (tapMe != null) {
            tapMe!!.visibility = visibility
        }

        // With VISIBLE, alpha starts at 0, waits 700 ms, then fades to 1 over 400 ms, so the label
        // is fully shown about 1.1 s after the call. Any other value only sets visibility, with no
        // animation.
        if (visibility == View.VISIBLE) {
            if (tapMe != null) {
                tapMe!!.alpha = 0f
            }
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                if (tapMe != null) {
                    tapMe!!.alpha = value
                }
            }
            animator.startDelay = 700
            animator.duration = 400
            animator.start()
        }
    }
}
