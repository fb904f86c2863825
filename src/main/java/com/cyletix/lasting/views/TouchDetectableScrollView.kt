/*
 * A scroll view that turns each scroll change into position callbacks. It reports the top at
 * offset zero; otherwise it reports a move down, up or to the bottom, with a percentage of the
 * scrollable range. Whenever a listener is set, a raw onScrollChanged call with the offsets
 * follows.
 */
package com.cyletix.lasting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A scroll view that reports scroll position changes (top, bottom, up, down) to a listener
 */
class TouchDetectableScrollView : ScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var myScrollChangeListener: OnMyScrollChangeListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        myScrollChangeListener?.let { myScrollListener ->
            when {
                t == 0 -> myScrollListener.onScrollAtTop()
                else -> {
                    // This is the percentage of the first child's scrollable range: a child bottom
                    // of 2000, a height of 500 and t of 750 give 750 / 1500 * 100 = 50.
                    val progress = (t / (getChildAt(0).bottom.toFloat() - height)) * 100
                    // This is the distance from the viewport bottom to the last child's bottom;
                    // zero or less means the end is reached.
                    val diff = getChildAt(childCount - 1).bottom - (height + t)
                    when {
                        t > oldt -> {
                            when {
                                diff <= 0 -> myScrollListener.onScrollAtBottom()
                                else -> myScrollListener.onScrollDown(progress)
                            }
                        }
                        // Moving up while at the end, or an unchanged offset, sends no directional
                        // callback.
                        t < oldt -> when {
                            diff > 0 -> myScrollListener.onScrollUp(progress)
                        }
                    }
                }
            }
            myScrollListener.onScrollChanged(this, l, t, oldl, oldt)
        }

    }

    interface OnMyScrollChangeListener {
        fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
        fun onScrollUp(scrollRatio: Float)
        fun onScrollDown(scrollRatio: Float)
        fun onScrollAtTop()
        fun onScrollAtBottom()
    }

}
