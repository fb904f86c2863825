package com.cyletix.lasting.extensions

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.misc.RoundedBackgroundSpan

/**
 * The text with tappableText shown in the colour colorId and calling onTap when tapped (the TextView needs
 * LinkMovementMethod); null when tappableText is not in the text.
 */
fun CharSequence.createTappableText(colorId: Int, tappableText: String, onTap: () -> Unit): SpannableString? {
    val start = indexOf(tappableText)
    if (start < 0 || tappableText.isEmpty()) return null
    val color = ContextCompat.getColor(ReduxLastingApplication.context, colorId)
    return SpannableString(this).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onTap()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + tappableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** The same in the named form textColor / tappedCallback, chained on a text that may be null (then null). */
@JvmName("tappableTextOrNull")
fun CharSequence?.createTappableText(textColor: Int, tappableText: String, tappedCallback: () -> Unit): SpannableString? =
    this?.createTappableText(colorId = textColor, tappableText = tappableText, onTap = tappedCallback)

@JvmName("tappableTextOf")
fun createTappableText(text: CharSequence?, colorId: Int, tappableText: String, onTap: () -> Unit): SpannableString? =
    text?.createTappableText(colorId, tappableText, onTap)

/** The text with the drawable inserted as an image at index. */
fun insertImageIntoText(text: String, drawable: Drawable, index: Int): Spannable {
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return SpannableStringBuilder(text).insert(index, " ").apply {
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun insertImageIntoText(text: String, drawableId: Int, index: Int): Spannable =
    insertImageIntoText(text, ContextCompat.getDrawable(ReduxLastingApplication.context, drawableId)!!, index)

/** The text with the last occurrence of roundedText (e.g. the time that ends a reminder) on a rounded background. */
fun String.createRoundedBackgroundText(roundedText: String, padding: Int): SpannableString = SpannableString(this).apply {
    val start = lastIndexOf(roundedText)
    if (start >= 0 && roundedText.isNotEmpty()) {
        setSpan(RoundedBackgroundSpan(padding), start, start + roundedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
