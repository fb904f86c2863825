/*
 * Implements a selectable answer option: a title, an outlined box and a tick image. setSelected
 * restyles the tick and outline, using a radio mark instead of a tick when single-selection mode
 * is on. Height accessors and setItemHeight let a caller measure options and give them a common
 * height. Clicks go to the outline box, not to the whole view.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R

class SessionSelectionButton : RelativeLayout {

    var title: TextView? = null
    /**
     * Keeps the last title string so it can be read back without going through the TextView.
     */
    var titleText: String? = null
    var outline: ConstraintLayout? = null
    var tick: AppCompatImageView? = null
    var selected: Boolean = false
        private set
    private var singleSelectionMode: Boolean = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        outline = findViewById(R.id.outline_layout2)
        title = findViewById(R.id.text)
        tick = findViewById(R.id.tick)
    }

    fun setTitle(title: String?) {
        this.title?.text = title
        this.titleText = title
    }

    /**
     * The mode is only read inside setSelected, so a change shows on screen only after the next
     * setSelected call.
     */
    fun setSingleSelectionMode(singleSelectionMode: Boolean) {
        this.singleSelectionMode = singleSelectionMode
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Mirrors the state in a property that only this class can write, so callers can read it.
        this.selected = selected

        if (selected) {
            tick?.setImageResource(if (singleSelectionMode) R.drawable.ic_selected_answer_radio else R.drawable.ic_selected_answer_tick)
            outline?.background = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_outline_black_tiny_corner)
        } else {
            tick?.setImageResource(R.drawable.ic_unselected_answer)
            outline?.background = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_outline_grey_tiny_corner)
        }
    }

    /**
     * Both heights are 0 before the view has been measured or when the child view was not found.
     */
    val textHeight: Int get() = title?.measuredHeight ?: 0

    val itemHeight: Int
        get() = outline?.measuredHeight ?: 0

    fun setItemHeight(newHeight: Int) {
        val lp = outline?.layoutParams
        lp?.height = newHeight
        // Reassigning the layout params is what makes the outline relayout with the new height,
        // since changing the height field alone does not.
        outline?.layoutParams = lp
    }

    fun setSelectionListener(listener: View.OnClickListener?) {
        outline?.setOnClickListener(listener)
    }
}
