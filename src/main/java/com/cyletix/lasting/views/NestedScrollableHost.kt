package com.cyletix.lasting.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a scrolling child inside a scrolling parent (a ViewPager2 page, a scroll view): while the child can
 * still scroll in the direction of the drag, the parents are asked not to take the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                if (child != null && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    val canScroll = if (abs(dx) > abs(dy)) child.canScrollHorizontally(if (dx > 0) -1 else 1)
                    else child.canScrollVertically(if (dy > 0) -1 else 1)
                    parent.requestDisallowInterceptTouchEvent(canScroll)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
