/*
 * Binds one session of a series journey into a cell and decides whether it is the current session
 * or locked. It then installs a tap handler with three paths. A completed session logs an
 * analytics event, requests its quiz answers and then opens the session screen in edit-results
 * mode. A locked session shows an alert. Otherwise the intro or session screen opens, tooltip-seen
 * flags are saved and the session is posted as a sticky EventBus event.
 */
package com.cyletix.lasting.legacy.adapters.viewholders

import android.content.Context
import android.content.Intent
import android.view.View

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.series.SeriesJourneyCell
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionIntroPlainActivity
import com.cyletix.lasting.legacy.util.PreferencesHelper
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.v2.utils.analytics.AnalyticsManager

import org.greenrobot.eventbus.EventBus

class SeriesJourneyViewHolder(val mContext: Context, val cell: SeriesJourneyCell) : BaseSeriesJourneyViewHolder(cell) {
    fun bind(session: Session, previousSession: Session?) {
        cell.setSessionValue(session)
        cell.setPreviousSessionValue(previousSession)
        // The current flag is cleared first because the cell may be recycled from another session.
        cell.setIsCurrentSession(false)

        // A later session is unlocked only once the previous one is completed
        if (!session.isCompleted && session.position != 1) {
            // Example: session at position 3 is not completed; if the session at position 2 is
            // completed it becomes current and unlocked, otherwise (including a null previous
            // session) it is locked.
            if (cell.previousSession?.isCompleted == true) {
                cell.setIsCurrentSession(true)
                cell.setIsLocked(false)
            } else {
                cell.setIsLocked(true)
            }
        } else if (!session.isCompleted && session.position == 1) {
            // The first session of a series is always open when not yet completed, whatever the
            // previous value holds.
            cell.setIsCurrentSession(true)
            cell.setIsLocked(false)
        } else if (!session.isCompleted) {
            cell.setIsLocked(true)
        }

        // The handler reads the cell's locked and current flags when the tap happens, not when the
        // handler is installed.
        cell.rootView.setOnClickListener { view: View? ->
            if (session.isCompleted) {
                if (session.parentSeries != null) {
                    val mp = AnalyticsManager(mContext)
                    mp.trackEvent("Open Completed Session",
                        mapOf("Series" to session.parentSeries?.title,
                            "Number" to session.position.toString(),
                            "Location" to session.position.toString(),
                            "SessionID" to session.id.toString()).toList()
                    )
                }
                QuizController.shared().getQuizAnswers(
                    session.id,
                    object : WebserviceResponseHandler {
                        // The response and error are not inspected, so the edit-results screen
                        // opens after the request finishes whether it succeeded or not.
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            // A sticky post keeps the session available to subscribers that
                            // register after the post, such as a screen that has not started yet.
                            EventBus.getDefault().postSticky(session)
                            val intent = Intent(mContext, SessionActivity::class.java)
                            intent.putExtra("action", "edit_results")
                            intent.putExtra("editing", true)
                            intent.putExtra("LOCATION_EXTRA", "Journey Screen")
                            intent.putExtra("fromJourneyScreen", true)
                            intent.setData(null)
                            mContext.startActivity(intent, null)
                        }
                    })
            } else if (cell.isLockedSession){
                  // The alert has no title, only the locked-session message.
                  AlertPopup.showAlert(
                    mContext,
                    null,
                    mContext.getString(R.string.session_locked_error)
                )
            } else {
                // The first session of the foundation series opens the plain intro screen instead
                // of the session screen.
                if (session.parentSeries != null && DataController.shared().foundationSeries != null && DataController.shared().foundationSeries == session.parentSeries && session.position == 1 && !session.isCompleted) {
                    val intent = Intent(mContext, SessionIntroPlainActivity::class.java)
                    intent.setData(null)
                    mContext.startActivity(intent, null)
                } else {
                    val intent = Intent(mContext, SessionActivity::class.java)
                    intent.setData(null)
                    mContext.startActivity(intent, null)
                }

                // Marks the matching tooltip as seen. The per-series key is built from the parent
                // series id, and it becomes "series_tooltip_null" when there is no parent series.
                if (cell.isCurrentSession && cell.hasFirstSessionTooltip && session.position == 1) {
                    PreferencesHelper.writePreference("first_session_tooltip", true)
                    PreferencesHelper.writePreference("series_tooltip_" + session.parentSeries?.id, true)
                } else if (cell.isCurrentSession && cell.hasOtherSessionTooltip) {
                    PreferencesHelper.writePreference("other_session_tooltip", true)
                    PreferencesHelper.writePreference("series_tooltip_" + session.parentSeries?.id, true)
                }
                // The post comes after startActivity, but it is sticky, so the launched screen can
                // still pick up the session once it subscribes.
                EventBus.getDefault().postSticky(session)
            }
        }
    }

}
