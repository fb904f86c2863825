package com.cyletix.lasting.session.cells

import androidx.annotation.DrawableRes

/** A section of the series results card. */
data class ResultsSectionCell(
        @DrawableRes val image: Int,
        val title: String?,
        val description: String?
)
