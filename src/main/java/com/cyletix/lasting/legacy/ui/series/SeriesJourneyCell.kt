/*
 * A custom ConstraintLayout cell that shows one session of a series journey by binding it into a
 * data-binding layout and toggling the connector line, tooltip and current/locked state. The
 * binding is created in onFinishInflate, so the setters must run only after inflation.
 * setSessionValue resets visibility, works out the tooltip flags from stored boolean preferences,
 * then reapplies the current-session state and clears the lock. populateEmptySpace instead hides
 * the content and keeps only the top line.
 */
package com.cyletix.lasting.legacy.ui.series

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.SeriesJourneyCellBinding
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.util.Util

class SeriesJourneyCell (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var mBinding: SeriesJourneyCellBinding
    /**
     * Passed to the binding, then set false after the first non-null session, so only the first
     * bind sees true.
     */
    var firstInstance = true
    var session: Session? = null
    var previousSession: Session? = null
    var isCurrentSession = false
    var isLockedSession = false
    var hasFirstSessionTooltip = false
    var hasOtherSessionTooltip = false



    override fun onFinishInflate() {
        super.onFinishInflate()

        mBinding = SeriesJourneyCellBinding.bind(this)
    }

    fun setPreviousSessionValue(previousSession: Session?){
        this.previousSession = previousSession
    }

    fun setSessionValue(s: Session?){
        this.session = s

        // Runs before the null check, so a null session still leaves the content visible.
        hideAll(false)

        if (session == null) {
            return
        }

        mBinding.firstInstance = firstInstance
        mBinding.session = s

        //Mapping Line
        if (session!!.position != 1){
            // Position 1 keeps the connector line invisible, as set by hideAll.
            mBinding.topLine.visibility  = View.VISIBLE
        }

        //TOOLTIPS
        val hasFirstUserTooltip =  session?.parentSeries?.let { PreferencesHelper.getBooleanPreference(context, "series_tooltip_${it.id}", false) } ?: false
        val hasUserTooltip = PreferencesHelper.getBooleanPreference(context,"other_session_tooltip",false)

        // Position 1 shows its tooltip until "first_session_tooltip" is stored true. Other
        // positions show theirs only when neither the series key nor "other_session_tooltip" is
        // true.
        if (session!!.position == 1){
                hasFirstSessionTooltip = !PreferencesHelper.getBooleanPreference(context,"first_session_tooltip",false)
        } else if (!hasFirstUserTooltip && !hasUserTooltip) hasOtherSessionTooltip = true
        else{
            hasFirstSessionTooltip = false
            hasOtherSessionTooltip = false
        }

        // Reapplies the stored current flag to the new session. The lock is cleared on every bind,
        // so callers must call setIsLocked after this.
        setIsCurrentSession(isCurrentSession)
        setIsLocked(false)

        firstInstance = false
    }

    fun setIsCurrentSession(isCurrent: Boolean) {
        isCurrentSession = isCurrent

        var showTooltip = false

        if (session != null) {
            mBinding.isCurrentSession = isCurrentSession
            if (isCurrentSession){
                showTooltip = if (session?.position == 1) hasFirstSessionTooltip else hasOtherSessionTooltip

                // Clock icon is inserted into the gap after "Next"
                val sessionLengthText: Spannable = Util.insertImageIntoText("Next" + "   " + session?.minutes + " " + "Minutes", R.drawable.ic_small_clock, 6)
                // For 10 minutes the text is "Next   10 Minutes", and offset 6 is the third space.
                mBinding.sessionLength.text = sessionLengthText
            }
        }

        // False whenever the session is null or not current, so only the current cell shows a
        // tooltip.
        mBinding.showTooltip = showTooltip
    }

    fun setIsLocked(isLocked: Boolean) {
        isLockedSession = isLocked

        // With no session the flag is stored but not pushed to the binding.
        if (session != null) {
            mBinding.isLocked = isLockedSession
        }
    }

    /**
     * Hide chooses INVISIBLE rather than GONE for the content, so hidden cells keep their size in
     * the layout.
     */
    private fun hideAll(hide: Boolean) {
        mBinding.topLine.visibility = View.INVISIBLE
        mBinding.spacer.visibility = View.GONE
        mBinding.tooltipIndicatorContainer.visibility = View.GONE
        mBinding.tooltipArror.visibility = View.GONE
        mBinding.newIndicatorContainer.visibility = View.GONE

        if (hide) {
            mBinding.sessionContainer.visibility = View.INVISIBLE
            mBinding.completeIcon.visibility = View.INVISIBLE
            mBinding.lockedIcon.visibility = View.INVISIBLE
            mBinding.sessionLength.visibility = View.INVISIBLE
            mBinding.sessionTitle.visibility = View.INVISIBLE
        } else {
            mBinding.sessionContainer.visibility = View.VISIBLE
            mBinding.completeIcon.visibility = View.VISIBLE
            mBinding.lockedIcon.visibility = View.VISIBLE
            mBinding.sessionLength.visibility = View.VISIBLE
            mBinding.sessionTitle.visibility = View.VISIBLE
        }
    }

    fun populateEmptySpace() {
        hideAll(true)

        // Keeps the connector line so the path runs on through filler cells.
        mBinding.topLine.visibility = View.VISIBLE
    }

}
