/*
 * Data binding adapters that fill session views from XML attributes; each is a static companion
 * function the binding library calls with the bound value. setAnswerSections turns each
 * AnswerSectionCell into an AnswerSectionLayout child.
 */
package com.cyletix.lasting.session.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.cyletix.lasting.R
import com.cyletix.lasting.session.cells.AnswerSectionCell
import com.cyletix.lasting.session.components.AnswerSectionLayout
import kotlin.jvm.JvmStatic

class SessionBindingHelper {

    companion object {

        @JvmStatic
        @BindingAdapter("bind:user_name")
        fun setUserName(textView: TextView, userName: String?) {
            // Null, empty or whitespace-only names fall back to the you_label string resource.
            if (userName.isNullOrBlank()) {
                textView.text = textView.context.getString(R.string.you_label)
            } else {
                textView.text = userName
            }
        }

        @JvmStatic
        @BindingAdapter("bind:firstCharacter")
        fun setFirstCharacter(v: TextView, s: String?) {
            // Null or empty input keeps the old text; "anna" shows "A".
            if (!s.isNullOrEmpty()) {
                v.text = s.first().uppercaseChar().toString()
            }
        }

        @JvmStatic
        @BindingAdapter("bind:seeAllItemsCount")
        fun setSeeAllItemsCount(textView: TextView, answerCount: Int?) {
            answerCount?.let {
                // A count of 1 uses the singular string and any count above 1 uses the plural one,
                // both formatted with the count; null, zero or negative counts leave the text as
                // it was.
                if (answerCount == 1) {
                    textView.text = textView.context.getString(R.string.see_all_item_p_button, answerCount)
                } else if (answerCount > 1) {
                    textView.text = textView.context.getString(R.string.see_all_items_p_button, answerCount)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:answerSections")
        fun setAnswerSections(linearLayout: LinearLayout, answerSections: List<AnswerSectionCell>) {
            // Clearing first keeps a rebind from stacking duplicate sections, and an empty list
            // leaves the container empty.
            linearLayout.removeAllViews()
            if (answerSections.isNotEmpty()) {
                for (answerSection in answerSections) {
                    val layout = AnswerSectionLayout(linearLayout.context)
                    layout.bind(answerSection)
                    linearLayout.addView(layout)
                }
            }
        }

    }

}
