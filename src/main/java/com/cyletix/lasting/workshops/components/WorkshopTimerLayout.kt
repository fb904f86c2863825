/*
 * Shows a workshop's start countdown, switching to a coarse "started" label once the start time
 * has passed, and reports completion through the cell's listener. Each bind cancels any running
 * CountDownTimer and starts a new one that ticks once a second; every tick rewrites the timer text
 * with an arrow icon after it. The timer is cancelled when the view leaves the window and rebuilt
 * from the stored cell when it returns. workshopTimer is the one piece of shared state, and it is
 * set to null whenever a timer is cancelled.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.data.extensions.timeDifference
import com.cyletix.lasting.databinding.CellWorkshopTimerBinding
import com.cyletix.lasting.extensions.insertImageIntoText
import com.cyletix.lasting.workshops.cells.WorkshopTimerCell
import java.util.Date
import java.util.concurrent.TimeUnit

class WorkshopTimerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseLinearLayout<WorkshopTimerCell, CellWorkshopTimerBinding>(
    context, attrs, defStyle,
    defStyleRes
) {

    interface WorkshopTimerListener {
        fun onTimerComplete()
        fun onViewWorkshop(workshopId: Long, workshopEventId: Long)
        fun onCloseTimer(workshopId: Long, workshopEventId: Long)
    }

    /**
     * The active timer: replaced on each bind and cleared on detach.
     */
    var workshopTimer: CountDownTimer? = null

    init {
        mBinding = CellWorkshopTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(cell: WorkshopTimerCell) {
        super.bind(cell)
        val currentTime = Date()
        val timeDifference =
            timeDifference(cell.workshopStartTime, TimeUnit.MILLISECONDS)
        // The earlier timer is cancelled first, so it stops writing into the same TextView.
        workshopTimer?.let {
            it.cancel()
            workshopTimer = null
        }

        // Once the workshop has started the timer shows elapsed time instead of a countdown
        if (currentTime.after(cell.workshopStartTime)) {
            setupTimer(timeDifference, true)
        } else {
            setupTimer(timeDifference)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds only if detach cleared the timer, which restores a ticking display when the
        // view is reattached.
        if (workshopTimer == null) {
            mBinding.cell?.let { bind(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before the super call stops any further tick or onFinish callback once the
        // view leaves the window.
        workshopTimer?.cancel()
        workshopTimer = null
        super.onDetachedFromWindow()
    }

    private fun setupTimer(millisInFuture: Long, countUp: Boolean = false) {
        // Ticks every 1000 ms until millisInFuture runs out, then onFinish notifies the listener;
        // onTick receives the remaining milliseconds.
        workshopTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (countUp) {
                    var timerText = getCountUpString(millisInFuture, millisUntilFinished)
                    // The two spaces pad the label, and the icon is inserted at the end of the
                    // padded text.
                    timerText += "  "
                    mBinding.timer.text =
                        insertImageIntoText(timerText, R.drawable.ic_arrow_black, timerText.length)
                } else {
                    var timerText = getCountDownString(millisUntilFinished)
                    timerText += "  "
                    mBinding.timer.text =
                        insertImageIntoText(timerText, R.drawable.ic_arrow_black, timerText.length)
                }
            }

            override fun onFinish() {
                mBinding.cell?.listener?.onTimerComplete()
            }
        }.start()
    }

    internal fun getCountUpString(
        millisInFuture: Long,
        millisUntilFinished: Long
    ): String {
        // Adds the time elapsed since the timer started to its initial value: millisInFuture
        // 5,400,000 and millisUntilFinished 3,600,000 give 7,200,000 ms, so hoursDelta is 2 and
        // the label reads "2 hrs".
        val totalMillis = millisInFuture + (millisInFuture - millisUntilFinished)
        val hoursDelta = TimeUnit.MILLISECONDS.toHours(totalMillis)
        // Minutes left over after whole hours; they appear only below one hour, for example "30
        // min" for 1,800,000 ms, and under one minute the started-now label is used.
        val minutesDelta = TimeUnit.MILLISECONDS.toMinutes(totalMillis) - TimeUnit.HOURS.toMinutes(hoursDelta)

        return when {
            hoursDelta > 0 -> context.getString(R.string.started_p_label, "$hoursDelta hrs")
            minutesDelta > 0 -> context.getString(R.string.started_p_label, "$minutesDelta min")
            else -> context.getString(R.string.started_now_label)
        }
    }

    internal fun getCountDownString(millisUntilFinished: Long): String {
        // Splits the remaining time into hours, minutes within the hour and seconds within the
        // minute for the format string: 3,725,000 ms gives 1, 2 and 5.
        return String.format(context.getString(
            R.string.starts_in_timer_p_label),
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(
                millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished)))
    }
}
