/*
 * Renders one quiz answer as a row of text plus an icon that marks it as a strength, a weakness or
 * neutral. Three drawables hold those icon choices; setDrawables fills any missing one with a
 * bundled default, and onFinishInflate runs it once with whatever was already assigned. Callers
 * then set the text and choose one of the three icons.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.model.QuizItem
import com.cyletix.lasting.legacy.util.Util

class SessionResultsSingleAnswer(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var strengthDrawable: Drawable? = null
    var weaknessDrawable: Drawable? = null
    var neutralDrawable: Drawable? = null

    var icon: AppCompatImageView? = null
    var answer: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        answer = findViewById(R.id.answer)
        icon = findViewById(R.id.icon)

        // Passes the current fields back in, so drawables assigned before inflation are kept and
        // only the null ones get their defaults.
        setDrawables(strengthDrawable, weaknessDrawable, neutralDrawable)
    }

    /**
     * Passing null for any slot restores that slot's bundled icon rather than clearing it. The
     * icon already on screen does not change until setIsStrengthIcon or setIsExerciseIcon is
     * called again.
     */
    fun setDrawables(strengthDrawable: Drawable?, weaknessDrawable: Drawable?, neutralDrawable: Drawable?) {
        this.strengthDrawable = strengthDrawable
        this.weaknessDrawable = weaknessDrawable
        this.neutralDrawable = neutralDrawable

        if (strengthDrawable == null) {
            this.strengthDrawable = ContextCompat.getDrawable(context, R.drawable.ic_selected_answer_strength_tick)
        }
        if (weaknessDrawable == null) {
            this.weaknessDrawable = ContextCompat.getDrawable(context, R.drawable.ic_selected_answer_weakness_tick)
        }
        if (neutralDrawable == null) {
            this.neutralDrawable = ContextCompat.getDrawable(context, R.drawable.ic_selected_answer_neutral_tick)
        }
    }

    fun setAnswer(answer: QuizItem) {
        this.answer?.text = answer.title
    }

    /**
     * The whole answer is passed both as the text and as the substring to restyle. A bold flag of
     * true picks the bold font name, and false picks the regular one.
     */
    fun setAnswer(answer: String, bold: Boolean) {
        val font = if (bold) "NotoSans-Bold" else "NotoSans-Regular"
        this.answer?.text = Util.changeFontSubstring(answer, font, answer)
    }

    /**
     * For example, true shows the strength drawable and false the weakness drawable. The neutral
     * drawable is used only through setIsExerciseIcon.
     */
    fun setIsStrengthIcon(strength: Boolean) {
        icon?.setImageDrawable(if (strength) strengthDrawable else weaknessDrawable)
    }

    fun setIsExerciseIcon() {
        icon?.setImageDrawable(neutralDrawable)
    }
}
