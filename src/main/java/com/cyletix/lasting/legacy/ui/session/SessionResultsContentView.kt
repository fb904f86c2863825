/*
 * Holds a title and a description text view, found by id once the layout is inflated. One
 * setContent writes fixed focus-area wording. The other sets only the values that are non-null.
 * Both work only after onFinishInflate and skip views whose id lookup returned null.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import com.cyletix.lasting.R

class SessionResultsContentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var title: EmojiAppCompatTextView? = null
    var description: EmojiAppCompatTextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
    }

    fun setContent() {
        title?.setText("Your Focus Areas")
        description?.setText("We think that starting with these areas will have the most impact.")
    }

    fun setContent(title: String?, description: String?) {
        if (title != null) {
            this.title?.setText(title)
        }
        if (description != null) {
            this.description?.setText(description)
        }
    }
}
