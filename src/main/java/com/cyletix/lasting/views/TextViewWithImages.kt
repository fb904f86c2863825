package com.cyletix.lasting.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of a workshop host's description.
 */
class TextViewWithImages(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
