/*
 * Stand-in for CircleIndicator (me.relex:circleindicator, which no registry here serves): a row of dots under a
 * ViewPager2, one per page, the current page's dot dark and the others light. Written from the app's layouts and calls.
 */
package me.relex.circleindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class CircleIndicator3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var pager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = showDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
        showDots()
    }

    private fun showDots() {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        removeAllViews()
        for (page in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (page == viewPager.currentItem) Color.DKGRAY else Color.LTGRAY)
                }
            }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }
}
