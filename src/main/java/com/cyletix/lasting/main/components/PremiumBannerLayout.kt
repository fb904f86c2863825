/*
 * Inflates the premium banner cell into itself and declares the listener that hears when a plan is
 * chosen.
 */
package com.cyletix.lasting.main.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellPremiumBannerBinding
import com.cyletix.lasting.main.cells.PremiumBannerCell

/** Home's banner offering the premium plans to users without them. */
class PremiumBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<PremiumBannerCell, CellPremiumBannerBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // attachToRoot is true, so the cell's views become children of this layout, and mBinding
        // keeps their binding.
        mBinding = CellPremiumBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface PremiumBannerListener {
        fun onSelectPlan()
    }
}
