package com.cyletix.lasting.legacy.ui.base.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/***
 * Custom edit text that allows for callbacks when the keyboard is open or close.
 */
class KeyboardEditText : AppCompatEditText {
  var listener: KeyboardListener? = null

  interface KeyboardListener {
    /***
     * Callback for when the keyboard is in a different state.
     * @param keyboardEditText Instance of keyboard edittext for field information.
     * @param showing true if the keyboard is showing for the current keyboard edit text.
     */
    fun onStateChanged(keyboardEditText: KeyboardEditText, showing: Boolean)
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
          : super(context, attrs, defStyleAttr)

  /**
   * Any focus change, whether gained or lost, is reported as showing. Only the back key below
   * reports the keyboard as hidden.
   */
  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    listener?.onStateChanged(this, true)
  }

  override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
    // Reacting only on ACTION_UP reports one back press once. Returning super still lets the back
    // key dismiss the keyboard.
    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      listener?.onStateChanged(this, false)
    }
    return super.onKeyPreIme(keyCode, event)
  }

  /**
   * Swallows a NullPointerException thrown while clicking and reports the click as handled.
   */
  override fun performClick(): Boolean {
    // The click is reported as handled even when super threw, so callers never see the exception.
    return try {
      super.performClick()
    } catch (e: NullPointerException) {
      true
    }
  }

  /**
   * Swallows a NullPointerException thrown while context clicking and reports the click as handled.
   */
  override fun performContextClick(x: Float, y: Float): Boolean {
    return try {
      super.performContextClick(x, y)
    } catch (e: NullPointerException) {
      true
    }
  }

  /**
   * Swallows a NullPointerException thrown while long clicking and reports the click as handled.
   */
  override fun performLongClick(x: Float, y: Float): Boolean {
    return try {
      super.performLongClick(x, y)
    } catch (e: NullPointerException) {
      true
    }
  }


  /***
   * Set a keyboard listener to get callbacks when the keyboard state is changing.
   * @param listener A keyboard listener to set to notify when the state of the keyboard is
   * changing for the current selected EditText.  Pass null to stop receiving updates for this
   * edit text.
   */
  fun setOnKeyboardListener(listener: KeyboardListener?) {
    // This is the same as assigning the public listener property.
    this.listener = listener
  }
}
