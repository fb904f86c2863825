/*
 * Base tab bar that keeps one current TabButton and reports presses to a single Listener by the
 * button's integer type. Subclasses supply the concrete buttons and the type-to-button lookup.
 * buttonPressed and setButtonHighlighted(TabButton) share currentSelection: each clears the
 * previous button's highlight before highlighting the new one. Only buttonPressed notifies the
 * listener.
 */
package com.cyletix.lasting.legacy.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

abstract class TabBar : RelativeLayout {
    private var listener: Listener? = null
    protected var currentSelection: TabButton? = null
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    interface Listener {
        fun tabButtonPressed(type: Int)
    }
    
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
    
    abstract inner class TabButton {
        var type: Int
        /**
         * When true, pressing this button while it is already selected still notifies the
         * listener.
         */
        var overrideButtonPress = false
        
        protected constructor(type: Int) {
            this.type = type
        }
        
        fun setOverrideButtonPress1(overrideButtonPress: Boolean) {
            this.overrideButtonPress = overrideButtonPress
        }
        
        abstract fun setHighlighted(highlighted: Boolean)
    }
    
    protected open fun buttonPressed(button: TabButton) {
        // A repeat press on the selected tab is ignored unless that button sets
        // overrideButtonPress. In that case the listener fires again and the highlight is
        // re-applied.
        if (currentSelection == button && !button.overrideButtonPress) {
            return
        }
        
        // The listener is told before the highlight moves, so it still sees the old button
        // highlighted.
        if (listener != null) {
            listener!!.tabButtonPressed(button.type)
        }
        if (currentSelection != null) {
            currentSelection!!.setHighlighted(false)
        }
        currentSelection = button
        currentSelection!!.setHighlighted(true)
    }
    
    abstract fun setButtonHighlighted(type: Int)
    
    /**
     * Moves the highlight without notifying the listener. Passing null clears the selection
     * entirely.
     */
    fun setButtonHighlighted(button: TabButton?) {
        if (currentSelection != null) {
            currentSelection!!.setHighlighted(false)
        }
        currentSelection = button
        if (currentSelection != null) {
            currentSelection!!.setHighlighted(true)
        }
    }
}
