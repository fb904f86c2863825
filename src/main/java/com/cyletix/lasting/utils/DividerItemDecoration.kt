/*
 * Draws a horizontal divider under each visible RecyclerView child, spanning the parent's width
 * inside its left and right padding. The constructor used picks the drawable: the theme's
 * listDivider attribute or a given drawable resource.
 */
package com.cyletix.lasting.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration: RecyclerView.ItemDecoration {
    private var divider: Drawable? = null

    constructor(context: Context) {
        // Reads the theme's listDivider attribute as a drawable, then recycles the TypedArray once
        // the drawable has been taken.
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    constructor(context: Context, resId: Int) {
        divider = ContextCompat.getDrawable(context, resId)
    }

    override
    fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; for example, a child bottom of 200, a margin of 8 and a height of
            // 2 give bounds from 208 to 210.
            val bottom = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top , right, bottom)
            divider!!.draw(c)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
