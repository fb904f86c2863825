package com.cyletix.lasting.extensions

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import androidx.core.text.HtmlCompat
import com.cyletix.lasting.data.sources.common.GsonHelper
import com.google.gson.reflect.TypeToken

/** Every word capitalised, the rest in lower case: "MONDAY morning" gives "Monday Morning". */
fun String.toProperCase(): String =
    split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

@JvmName("properCaseOf")
fun toProperCase(text: String): String = text.toProperCase()

fun String.equalsIgnoreCase(other: String?): Boolean = equals(other, ignoreCase = true)

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

/** The text with every occurrence of boldText in bold. */
fun String.createBoldText(boldText: String): SpannableString = SpannableString(this).apply {
    if (boldText.isEmpty()) return@apply
    var start = indexOf(boldText)
    while (start >= 0) {
        setSpan(StyleSpan(Typeface.BOLD), start, start + boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(boldText, start + boldText.length)
    }
}

@JvmName("boldTextOf")
fun createBoldText(text: String, boldText: String): SpannableString = text.createBoldText(boldText)

/** Text whose parts marked up in bold (<b>…</b>) are shown bold; null gives "". */
fun String?.makePartialTextsBold(): CharSequence =
    if (this == null) "" else HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** A flat JSON object as a map of its values as strings; null when the text is no such object. */
fun String.convertJsonToMap(): HashMap<String, String>? = try {
    GsonHelper.gsonBuilder.fromJson<HashMap<String, String>>(this, object : TypeToken<HashMap<String, String>>() {}.type)
} catch (e: Exception) {
    null
}

/** The extras as strings, keyed as they are. */
fun Bundle.convertToMap(): Map<String, String> = keySet().associateWith { get(it)?.toString() ?: "" }
