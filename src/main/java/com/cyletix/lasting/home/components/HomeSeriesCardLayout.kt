/*
 * Shows one series card and reports taps to a listener, keeping locked and unlocked series apart.
 * Init inflates the binding. Bind then sets a root click listener that uses the registered
 * listener only when tapped, so setCardClickListener must be called before the first tap.
 */
package com.cyletix.lasting.home.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.LayoutHomeSeriesCardBinding
import com.cyletix.lasting.home.cells.HomeSeriesCell

class HomeSeriesCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseLinearLayout<HomeSeriesCell, LayoutHomeSeriesCardBinding>(context, attrs, defStyle, defStyleRes) {

    interface HomeSeriesCardListener {
        fun onCardClicked(seriesId: Int)

        fun onPremiumCardClicked(seriesId: Int)
    }

    /**
     * Left unset until setCardClickListener runs, so a tap before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: HomeSeriesCardListener

    init {
        val binding = LayoutHomeSeriesCardBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding = binding
    }

    override fun bind(cell: HomeSeriesCell) {
        super.bind(cell)
        // Each bind replaces the click listener, so a reused view reports the id of the cell bound
        // last.
        mBinding.root.setOnClickListener {
            // A locked series goes to onPremiumCardClicked, and any other series goes to
            // onCardClicked.
            if (cell.isSeriesLocked)
                listener.onPremiumCardClicked(cell.seriesId)
            else
                listener.onCardClicked(cell.seriesId)
        }
    }

    fun setCardClickListener(listener: HomeSeriesCardListener) {
        this.listener = listener
    }
}
