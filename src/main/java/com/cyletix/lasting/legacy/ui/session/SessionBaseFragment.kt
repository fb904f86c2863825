/*
 * Shared base for the session page fragments: it keeps the host SessionActivity and the Page being
 * shown. The page id is saved into the instance state bundle. On recreation, both onCreate and
 * onActivityCreated look the id up again through DataController, but only while `page` is still
 * null. It also offers two helpers: one paints a left-to-right gradient from the page colours, and
 * one lets a header absorb upward drags until it reaches a minimum height before the scroll view
 * takes over. The drag state lives in `current`, shared across the touch events of one gesture.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.widgets.LastingScrollView
import com.cyletix.lasting.legacy.util.Util

open class SessionBaseFragment : BaseFragment() {

    /**
     * Set only when the host is a SessionActivity; otherwise it stays unset, and any access
     * throws.
     */
    protected lateinit var activity: SessionActivity

    var page: Page? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActivity) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreState(savedInstanceState)
    }

    open fun restoreState(savedInstanceState: Bundle?) {
        // A page assigned before creation is kept; the lookup only fills `page` after recreation,
        // and getInt yields 0 when the key is absent.
        if (page == null && savedInstanceState != null) {
            val pageID = savedInstanceState.getInt("pageID")
            page = DataController.shared().getPage(pageID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when the page or its id is null, so a later restore reads the default
        // 0.
        page?.id?.let { outState.putInt("pageID", it) }
    }

    /**
     * Adds header background gradient.
     *
     * @param headerLayout header layout
     */
    fun addGradientToHeader(headerLayout: View) {

        page?.let {
            if (it.gradientStartColorHex != null && it.gradientEndColorHex != null) {

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                val startColor = Color.parseColor(it.gradientStartColorHex)
                val endColor = Color.parseColor(it.gradientEndColorHex)

                val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(startColor, endColor)
                )

                headerLayout.background = gradientDrawable
            }
        }
    }

    /**
     * allows the scrollview to scroll the shrinking header while it should be shrinking
     * and stop the scrollview at the limits of the shrinking
     *
     * @param header the view object of the header to be shrunk
     * @param scrollView the scrollview
     * @param minHeightInDP minimum height of the header in dp, the limit to shrink to
     */
    protected fun addShrinkingHeaderForScrollView(header: View, scrollView: LastingScrollView, minHeightInDP: Int) {

        val minHeightInPixels = Util.convertDPToPixels(minHeightInDP)

        // let the scrollview scroll only once the header has shrunk to its minimum height
        scrollView.setShouldScrollListener(object : LastingScrollView.ShouldScrollListener() {
            // The scroll view may scroll only once the header has reached its minimum height.
            override fun shouldScroll(firstY: Int, secondY: Int): Boolean {
                return header.layoutParams.height <= minHeightInPixels
            }
        })

        // Returning true consumes every touch on the header, so all header drags are handled here.
        header.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                // Clearing the point at the end of a gesture stops the next gesture's first move
                // from being measured against the old finger position.
                current = null
            }

            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                val last = current
                current = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
                last?.let {
                    val layoutParams = header.layoutParams as RelativeLayout.LayoutParams
                    // An upward drag shrinks the header by the distance moved, clamped to the
                    // minimum; for example, height 600, minimum 300 and a 400px drag gives 200,
                    // which is raised to 300. Every other move is passed to the scroll view as the
                    // same delta.
                    if(it.y > current!!.y && layoutParams.height > minHeightInPixels) {
                        layoutParams.height -= it.y - current!!.y
                        if (layoutParams.height < minHeightInPixels) {
                            layoutParams.height = minHeightInPixels
                        }
                        header.layoutParams = layoutParams
                    } else {
                        scrollView.scrollBy(it.x - current!!.x, it.y - current!!.y)
                    }
                }
            }
            true
        }
    }

    /**
     * The last touch point of the drag in progress, or null between gestures.
     */
    private var current: Point? = null
}
