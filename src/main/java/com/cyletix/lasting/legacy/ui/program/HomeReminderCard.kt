/*
 * A card view that shows a reminder's title, its time and two colored rounded shapes.
 * onFinishInflate binds the three child views by id, so setReminder has to run after inflation,
 * otherwise the safe calls skip the text.
 */
package com.cyletix.lasting.legacy.ui.program

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.model.Reminder
import com.cyletix.lasting.legacy.util.DateHelper

class HomeReminderCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var title: TextView? = null
    var time: TextView? = null
    var progress: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)
        time = findViewById(R.id.time)
        progress = findViewById(R.id.progress)
    }

    fun setReminder(reminder: Reminder) {
        title?.text = reminder.title

        // The user's own reminder time takes priority and the reminder's default time is used only
        // when the user has set none.
        val time = if (reminder.userReminder?.time != null) reminder.userReminder?.time else reminder.defaultTime
        // The chosen time is written out and read back with the same pattern before
        // getReminderTime formats it for display.
        val timeAsDate = DateHelper.getUTCDateTime(DateHelper.getDateTimeString(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        this.time?.text = DateHelper.getReminderTime(timeAsDate)

        // The resource is assigned first so that the color below is set on the drawable instance
        // this view now holds as its background.
        progress?.setBackgroundResource(R.drawable.base_rounded_top_background)
        val shape = progress?.background as GradientDrawable
        shape.setColor(ContextCompat.getColor(context, R.color.black))

        this.setBackgroundResource(R.drawable.base_rounded_background)
        val shapeB = this.background as GradientDrawable
        shapeB.setColor(ContextCompat.getColor(context, R.color.turquoise))
    }
}
