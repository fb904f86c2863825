package com.cyletix.lasting.legacy.ui.series

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cyletix.lasting.R

/**
 * One bullet of a series' value points: the root of series_bullet_point_view, holding the bullet's text.
 */
class SeriesBulletPointView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var textView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.bullet_text)
    }
}
