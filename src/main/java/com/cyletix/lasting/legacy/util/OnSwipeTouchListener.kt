/*
 * Feeds each touch to a GestureDetector and turns its flings into four swipe callbacks. A fling
 * must beat both thresholds along its dominant axis.
 */
package com.cyletix.lasting.legacy.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns flings into swipes in four directions; subclasses override the ones they handle.
 */
open class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // onTouch returns this for ACTION_DOWN; returning false would stop the view from getting
        // the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling with no start event is ignored.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // The larger axis decides the direction: dx 150 with dy -40 is a right swipe.
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                if (dy > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {
        /**
         * Thresholds are in raw pixels and pixels per second, not dp.
         */
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
