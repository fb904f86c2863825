/*
 * Helpers for the older screens: spans that restyle part of a string, dp and day conversions, case
 * changes, a spinner drawable for image loading, and mail intents whose subjects start with the
 * app name.
 */
package com.cyletix.lasting.legacy.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.TypefaceSpan
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.misc.RoundedBackgroundSpan
import java.util.Locale
import java.util.concurrent.TimeUnit

object Util {

    /**
     * The values in key order; null for an empty array.
     */
    fun <T> asList(array: SparseArray<T>): List<T>? =
        if (array.size() == 0) null else (0 until array.size()).map { array.valueAt(it) }

    /**
     * Uses the system display density: 4 dp at density 2.75 gives 11 pixels.
     */
    fun convertDPToPixels(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /**
     * Example: 2 days gives 172,800,000 ms.
     */
    fun daysToMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    /**
     * "HELLO wORLD" gives "Hello World".
     */
    fun toCamelCase(text: String): String =
        text.split(" ").joinToString(" ") { toProperCase(it) }

    /**
     * Lowercases everything, then titlecases the first character: "mIXed" gives "Mixed".
     */
    fun toProperCase(text: String): String =
        text.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /**
     * The text with the first occurrence of highlighted drawn in a rounded outline.
     */
    fun createBackgroundText(text: String, highlighted: String, padding: Int): CharSequence {
        val spannable = SpannableString(text)
        // Only the first occurrence is marked.
        val start = text.indexOf(highlighted)
        // An empty highlighted string would match at index 0, so it is skipped.
        if (start >= 0 && highlighted.isNotEmpty()) {
            spannable.setSpan(RoundedBackgroundSpan(padding), start, start + highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The text with the drawable in place of the character at index.
     */
    fun insertImageIntoText(text: String, drawableRes: Int, index: Int): Spannable {
        val spannable = SpannableString(text)
        val drawable = ContextCompat.getDrawable(ReduxLastingApplication.context, drawableRes)
        // A missing drawable or an index outside the text leaves the text unstyled.
        if (drawable != null && index in text.indices) {
            // ImageSpan draws with the drawable's bounds, so they must be set first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The span covers exactly one character, which the image replaces when the text is
            // drawn.
            spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The text with substring set in the font family fontName.
     */
    fun changeFontSubstring(text: String, fontName: String, substring: String): CharSequence {
        val spannable = SpannableString(text)
        // Only the first occurrence gets the font; with no match the text comes back unchanged.
        val start = text.indexOf(substring)
        if (start >= 0) {
            spannable.setSpan(TypefaceSpan(fontName), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun getCirclularProgressDrawableForImageLoading(context: Context): Drawable =
        CircularProgressDrawable(context).apply {
            // Sizes are converted from dp with the system density: a 4 dp stroke and a 20 dp
            // radius.
            strokeWidth = convertDPToPixels(4).toFloat()
            centerRadius = convertDPToPixels(20).toFloat()
            setColorSchemeColors(ContextCompat.getColor(context, R.color.orange))
            // Started here, so the drawable animates as soon as it is shown.
            start()
        }

    /**
     * Opens a mail to ask for help with a subscription code.
     */
    fun getHelpEmail(context: Context?, code: String?) {
        // A null code leaves the subject ending in "code: ".
        sendEmail(context, context?.getString(R.string.app_name) + " code: " + (code ?: ""))
    }

    fun sendFeedbackEmail(context: Context?) {
        sendEmail(context, context?.getString(R.string.app_name) + " feedback")
    }

    fun sendContactSupportEmail(context: Context?) {
        sendEmail(context, context?.getString(R.string.app_name) + " support")
    }

    private fun sendEmail(context: Context?, subject: String) {
        // ACTION_SENDTO with a "mailto:" URI offers only apps that handle mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // NEW_TASK on the chooser lets a context that is not an activity start it; a null context
        // starts nothing.
        context?.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
