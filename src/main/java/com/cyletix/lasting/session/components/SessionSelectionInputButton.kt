/*
 * A text-entry control that swaps its outline between a black and a grey rounded drawable
 * depending on whether the entered text is blank. The child views are looked up only in
 * onFinishInflate; before that, the nullable fields make every method a no-op. The view registers
 * itself as the field's TextWatcher, so each edit goes through onTextChanged into setSelected.
 * Touch releases either clear the field and notify the listener, or focus it and show the
 * keyboard. A downward swipe hides the keyboard and drops focus.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.OnClearListener
import com.cyletix.lasting.extensions.hideKeyboard
import com.cyletix.lasting.extensions.setupClearButtonWithAction
import com.cyletix.lasting.extensions.showKeyboard
import com.cyletix.lasting.extensions.value
import com.cyletix.lasting.legacy.util.OnSwipeTouchListener

class SessionSelectionInputButton : RelativeLayout, TextWatcher {

    private var input: EditText? = null
    private var outline: LinearLayout? = null
    var listener: OnSessionSelectionInputListener? = null

    private var selected = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        outline = findViewById(R.id.outline_layout2)
        // If the layout has no view with this id, none of the clear, watcher or touch wiring below
        // is installed.
        input = findViewById<EditText?>(R.id.input)?.apply {
            setupClearButtonWithAction(object : OnClearListener {
                override fun onCleared() {
                    hideKeyboard()
                    listener?.onInputCleared()
                }
            })
            addTextChangedListener(this@SessionSelectionInputButton)
            setOnTouchListener(object : OnSwipeTouchListener(this@SessionSelectionInputButton.context) {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if ( event.action == MotionEvent.ACTION_UP ) {
                        // A release over the trailing drawable area clears the input
                        val clearIcon = this@apply.compoundDrawables[2]
                        // Index 2 of compoundDrawables is the end drawable. For example, with
                        // width 300, paddingRight 16 and an icon 24 wide, a release at x 260 or
                        // more clears the field.
                        if ( clearIcon != null && event.x >= (this@apply.width - this@apply.paddingRight - clearIcon.bounds.width()) ) {
                            // Clearing fires onTextChanged with blank text, which deselects the
                            // view and restores the grey outline.
                            setText("")
                            hideKeyboard()
                            listener?.onInputCleared()
                        } else {
                            this@apply.apply {
                                requestFocus()
                                performClick()
                                // Touch focus is enabled again here because clearInputFocus turns
                                // focusability off.
                                isFocusableInTouchMode = true
                                setSelection(value.length)
                                showKeyboard()
                            }
                        }
                    }
                    // Every event, including the release handled above, is still passed on so the
                    // swipe detection in the superclass sees it.
                    return super.onTouch(v, event)
                }

                override fun onSwipeBottom() {
                    hideKeyboard()
                    clearInputFocus()
                }
            })
        }
    }

    fun setInput ( input: String ) {
        this.input?.apply {
            // setText runs the watcher, so setting text programmatically also updates the outline.
            setText(input)
            setSelection(input.length)
        }
    }

    val inputText: String
        get() = input?.text.toString().trim { it <= ' ' }

    override fun setSelected ( selected: Boolean ) {
        super.setSelected(selected)
        this.selected = selected
        if ( selected ) {
            outline?.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_rectangle_outline_black_tiny_corner
            )
        } else {
            outline?.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_rectangle_outline_grey_tiny_corner
            )
        }
    }

    override fun onTextChanged ( s: CharSequence, start: Int, before: Int, count: Int ) {
        // Whitespace-only text counts as blank, so input such as "  " keeps the grey outline.
        isSelected = !s.isBlank()
    }

    override fun beforeTextChanged ( s: CharSequence, start: Int, count: Int, after: Int ) { }

    override fun afterTextChanged ( s: Editable ) { }

    fun getTextHeight ( ) : Int {
        return input?.measuredHeight ?: 0
    }

    fun getItemHeight ( ) : Int {
        return outline?.measuredHeight ?: 0
    }

    /**
     * The layout params are assigned back so the outline picks up the new height on the next
     * layout pass.
     */
    fun setItemHeight ( newHeight: Int ) {
        val params = outline?.layoutParams
        params?.height = newHeight
        outline?.layoutParams = params
    }

    fun clearInputFocus ( ) {
        input?.apply {
            clearFocus()
            // With focusable off, the field cannot take focus again until the touch handler
            // re-enables it.
            isFocusable = false
            clearFocus()
        }
    }

    constructor ( context: Context, attrs: AttributeSet? ) : super(context, attrs)

    constructor ( context: Context, attrs: AttributeSet?, defStyleAttr: Int )
            : super(context, attrs, defStyleAttr)

    public interface OnSessionSelectionInputListener {
        fun onInputCleared ( )
    }
}
