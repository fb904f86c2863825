package com.cyletix.lasting.legacy.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cyletix.lasting.R

/**
 * One block of a key concept's detail: the root of key_concepts_section, holding its heading and body.
 */
class KeyConceptsSection(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var heading: TextView? = null
    var body: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        heading = findViewById(R.id.heading)
        body = findViewById(R.id.body)
    }
}
