/*
 * Stand-in for StickyScrollViewItems (com.emilsjolander.components.StickyScrollViewItems.StickyScrollView, which no
 * registry here serves): a ScrollView in which each descendant tagged "sticky" stays drawn at the top once it has
 * been scrolled past, until the next sticky view takes its place.
 */
package com.emilsjolander.components.StickyScrollViewItems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

open class StickyScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private fun stickyViews(view: View, out: MutableList<View>): MutableList<View> {
        if (view.tag == STICKY_TAG) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) stickyViews(view.getChildAt(i), out)
        return out
    }

    private fun topInContent(view: View): Int {
        var top = 0
        var v: View? = view
        while (v != null && v !== this) {
            top += v.top
            v = v.parent as? View
        }
        return top
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        super.dispatchDraw(canvas)
        if (childCount == 0) return
        val stuck = stickyViews(getChildAt(0), mutableListOf())
            .filter { topInContent(it) <= scrollY }
            .maxByOrNull { topInContent(it) } ?: return
        canvas.save()
        canvas.translate(0f, scrollY.toFloat())
        canvas.clipRect(0, 0, width, stuck.height)
        stuck.draw(canvas)
        canvas.restore()
    }

    companion object {
        const val STICKY_TAG = "sticky"
    }
}
