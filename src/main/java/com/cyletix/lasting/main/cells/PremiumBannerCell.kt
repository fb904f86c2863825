package com.cyletix.lasting.main.cells

import com.cyletix.lasting.main.components.PremiumBannerLayout

/**
 * ViewState model for PremiumBannerLayout
 */
data class PremiumBannerCell(
    val listener: PremiumBannerLayout.PremiumBannerListener,
    val show: Boolean
)
