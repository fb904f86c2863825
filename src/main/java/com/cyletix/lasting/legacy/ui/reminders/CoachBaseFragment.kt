/*
 * Base for the coach page fragments. It holds the page being shown and the hosting CoachActivity,
 * which is captured once the activity is created, and it saves the page id into its state.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.os.Bundle
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.CoachPage
import com.cyletix.lasting.legacy.ui.base.BaseFragment

open class CoachBaseFragment : BaseFragment() {
    /**
     * showNextPage sets this directly, while setupCoachFragment goes through setCoachPage, which
     * subclasses can override.
     */
    internal var coachPage: CoachPage? = null

    var coachActivity: CoachActivity? = null

    open fun setCoachPage(coachPage: CoachPage) {
        this.coachPage = coachPage
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity.isAvailable() && activity != null) {
            // The cast requires the host to be a CoachActivity.
            coachActivity = activity as CoachActivity
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (coachPage != null) {
            outState.putInt("pageID", coachPage!!.id)
        }
    }
}
