package com.cyletix.lasting.series

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list of a series' versions; the listener hears which one is picked.
 */
class SeriesVersionContainerLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface SeriesVersionContainerListener {
        fun onSeriesSelected(seriesId: Long)
    }
}
