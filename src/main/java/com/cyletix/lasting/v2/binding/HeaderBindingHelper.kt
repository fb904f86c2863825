package com.cyletix.lasting.v2.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.cells.HeaderTheme

object HeaderBindingHelper {
    /**
     * A dark header is black with white text and icons, a light one (also the default when the
     * theme is null) white with black ones: text and icons take the foreground, the container the
     * background.
     */
    @BindingAdapter("headerTheme")
    @JvmStatic
    fun setHeaderTheme(view: View, theme: HeaderTheme?) {
        val dark = theme == HeaderTheme.DARK
        val foreground = ContextCompat.getColor(view.context, if (dark) R.color.white else R.color.black_text)
        when (view) {
            is TextView -> view.setTextColor(foreground)
            is ImageView -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(foreground))
            else -> view.setBackgroundColor(ContextCompat.getColor(view.context, if (dark) R.color.black else R.color.white))
        }
    }
}
