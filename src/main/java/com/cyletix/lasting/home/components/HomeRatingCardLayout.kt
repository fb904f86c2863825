/*
 * Shows the rating card and turns part of its text into a tap target that calls onRateLasting on
 * the bound cell's listener. The binding is created in init, so onFinishInflate can already read
 * it when it rewrites the text.
 */
package com.cyletix.lasting.home.components

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.LayoutHomeRatingCardBinding
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.home.cells.HomeRatingCell

class HomeRatingCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseLinearLayout<HomeRatingCell, LayoutHomeRatingCardBinding>(context, attrs, defStyle, defStyleRes) {

    init {
        val binding = LayoutHomeRatingCardBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding = binding
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = mBinding
        // Reads the text as inflated from the layout, before it is replaced below.
        val text = binding.ratingText.text.toString()
        binding.ratingText.run {
            // A transparent highlight hides the tap highlight, and LinkMovementMethod lets spans
            // in the text receive taps.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            this.text = createTappableText(text, R.color.orange, context.getString(R.string.rate_lasting_button)) {
                // The cell is read at tap time, so a tap before any cell is bound, or with no
                // listener, does nothing.
                binding.cell?.homeRatingListener?.onRateLasting()
            }
        }
    }
}
