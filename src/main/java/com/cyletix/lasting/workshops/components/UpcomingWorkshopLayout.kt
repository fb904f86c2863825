/*
 * Shows an upcoming workshop's title followed by a white arrow icon, and declares the callback for
 * opening that workshop's details. Each bind runs the base layout's bind first and then rebuilds
 * the title text from the cell.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.LayoutUpcomingWorkshopsBinding
import com.cyletix.lasting.extensions.insertImageIntoText
import com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell

class UpcomingWorkshopLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) :  BaseLinearLayout<UpcomingWorkshopCell, LayoutUpcomingWorkshopsBinding>(context, attrs, defStyle,
        defStyleRes) {

    interface UpcomingWorkshopListener {
        fun onViewDetails(workshopId: Long)
    }

    init {
        mBinding = LayoutUpcomingWorkshopsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(cell: UpcomingWorkshopCell) {
        super.bind(cell)
        // If the arrow drawable cannot be loaded, the plain title is shown instead, so the title
        // is still set without the icon.
        val rightArrow = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_black)
        if (rightArrow != null) {
            // Four trailing spaces leave room for the icon, and text.lastIndex points at the last
            // of them: title "Yoga" gives "Yoga    " and index 7.
            val text = StringBuilder().append(cell.title).append("    ").toString()
            val rightArrowWrapper = DrawableCompat.wrap(rightArrow)
            // Tinting goes through the compat wrapper so it also takes effect on older API levels.
            DrawableCompat.setTint(rightArrowWrapper, Color.WHITE)
            mBinding.workshopTitle.text = insertImageIntoText(text, rightArrowWrapper, text.lastIndex)
        } else {
            mBinding.workshopTitle.text = cell.title
        }
    }
}
