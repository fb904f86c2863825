package com.cyletix.lasting.legacy.ui.base.widgets

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView

/**
 * This is a custom scrollview.  It works as a sticky scrollview that reports scroll changes and
 * asks a listener about each touch move.
 */
class LastingScrollView(context: Context, attrs: AttributeSet?) : StickyScrollView(context, attrs) {

  private var scrollListener: ScrollListener? = null
  private var shouldScrollListener: ShouldScrollListener? = null
  /**
   * Holds the last position of the tracked pointer, or null before the first move.
   */
  var p: Point? = null
  /**
   * -1 means no pointer is being tracked.
   */
  var currentPointerID: Int = -1

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    scrollListener?.onScrollChanged(l, t, oldl, oldt)
  }

  /**
   * Tracks the current pointer and asks the should scroll listener about each move before the
   * event is handed on to the scroll view.
   */
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    if (shouldScrollListener != null) {
      // Reset the tracked pointer when the touch ends.
      if (ev.action == MotionEvent.ACTION_UP) {
        p = null
        currentPointerID = -1
      }

      // The first move after a reset claims the id of the pointer at index 0.
      if (ev.action == MotionEvent.ACTION_MOVE &&
          currentPointerID == -1 &&
          ev.pointerCount > 0) {
        currentPointerID = ev.getPointerId(0)
      }

      val pointerIndex = ev.findPointerIndex(currentPointerID)
      if (ev.action == MotionEvent.ACTION_MOVE && pointerIndex != -1) {
        if (p != null) {
          val oldp = p!!
          val newp = Point(ev.getX(pointerIndex).toInt(), ev.getY(pointerIndex).toInt())
          p = newp
          // Arguments are the new y then the old y. For example, a finger moving from 500 to 480
          // gives (480, 500).
          if (shouldScrollListener?.shouldScroll(newp.y, oldp.y) == true) {
            return super.onTouchEvent(ev)
          }
        } else {
          // On the first tracked move there is no previous point, so the same y is passed twice (a
          // delta of 0).
          p = Point(ev.getX(pointerIndex).toInt(), ev.getY(pointerIndex).toInt())
          if (shouldScrollListener?.shouldScroll(p!!.y, p!!.y) == true) {
            return super.onTouchEvent(ev)
          }
        }
        return false
      } else {
        return super.onTouchEvent(ev)
      }
    } else {
      return super.onTouchEvent(ev)
    }
  }

  fun setShouldScrollListener(shouldScrollListener: ShouldScrollListener?) {
    this.shouldScrollListener = shouldScrollListener
  }

  fun setScrollListener(listener: ScrollListener?) {
    this.scrollListener = listener
  }

  /**
   * These are abstract classes, not interfaces, so callers subclass them rather than passing
   * lambdas.
   */
  abstract class ScrollListener {
    abstract fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
  }

  abstract class ShouldScrollListener {

    /**
     * Called on each touch move with the current y and the previous y of the tracked pointer.
     */
    abstract fun shouldScroll(firstY: Int, secondY: Int): Boolean
  }
}
