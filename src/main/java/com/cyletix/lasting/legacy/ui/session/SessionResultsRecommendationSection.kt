/*
 * A custom LinearLayout, inflated from XML, that shows recommended series as cards in a horizontal
 * scroller above a content view. onFinishInflate finds the child views; until it has run, the
 * nullable fields are null and the calls below do nothing. The fragment sets activity, then calls
 * setSeriesRecommendations, setContent and setScrollPosition in that order.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.equalsIgnoreCase
import com.cyletix.lasting.legacy.misc.WrappedDrawable
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.util.Util

class SessionResultsRecommendationSection : LinearLayout {
    var contentView: SessionResultsContentView? = null
    @JvmField
    var recommendationScrollViewContainer: HorizontalScrollView? = null
    var activity: BaseActivity? = null
    var recommendationScrollViewLayout: LinearLayout? = null

    /**
     * Only the XML-inflation constructor exists, so the class is built from a layout file.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isSaveEnabled = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewById(R.id.content)
        recommendationScrollViewLayout = findViewById(R.id.recommendations_layout)
        recommendationScrollViewContainer = findViewById(R.id.recommendations_container)
    }

    fun setSeriesRecommendations(series: MutableList<Series>) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        for(i in series.indices) {
            // Only indices 0 to 2 are checked.
            if(i > 2) {
                break
            }
            val item = series[i]
            // For example, [A, sex, B, C] becomes [A, B, C] after the removal and then [A, B, sex,
            // C].
            if(item.title?.equalsIgnoreCase("sex") == true){
                series.removeAt(i)
                // move it to the third slot, or to the end of a shorter list
                series.add(minOf(2, series.size), item)
            }
        }
        // Adds one card per series to the scroller, and each card receives the activity.
        for (i in 0 until series.size) {
            val recommendationsView = inflater.inflate(R.layout.session_results_recommendations_view, recommendationScrollViewLayout, false) as SessionResultsRecommendationView
            recommendationsView.setRecommendedSeries(series[i])
            recommendationsView.activity = activity
            recommendationScrollViewLayout?.addView(recommendationsView)
        }
    }

    /**
     * With a screen 1080 px wide and 180 dp converting to 540 px, padding is (1080 - 810) / 2 =
     * 135. If there is no activity or display, the width stays 0.
     */
    private fun calculateCardSpacing() {
        var display: Display? = null
        if (activity != null) {
            val wm = activity!!.windowManager
            if (wm != null) {
                display = wm.defaultDisplay
            }
        }
        val size = Point()
        display?.getSize(size)
        val width = size.x
        val science_layout_width = Util.convertDPToPixels(180)
        val padding = (width - (science_layout_width + science_layout_width / 2)) / 2
        // Transparent dividers padding px wide go between the cards, and the same padding is added
        // at both ends of the row.
        recommendationScrollViewLayout?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        var dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_transparent)
        if (dividerDrawable != null) {
            dividerDrawable = WrappedDrawable(dividerDrawable)
            dividerDrawable.setBounds(0, 0, padding, Util.convertDPToPixels(1))
            recommendationScrollViewLayout?.dividerDrawable = dividerDrawable
            recommendationScrollViewLayout?.setPadding(padding, 0, padding, Util.convertDPToPixels(65))
        }
    }

    fun setContent() {
        contentView?.setContent()
    }

    /**
     * Delayed by 100 ms so the scroll is applied after the newly added cards have been laid out;
     * calling it earlier could clamp the offset to a narrower width.
     */
    fun setScrollPosition(scrollXPos: Int) {
        recommendationScrollViewContainer?.postDelayed({
            recommendationScrollViewContainer?.scrollTo(scrollXPos, 0)
        }, 100)
    }
}
