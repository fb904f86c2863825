/*
 * Runs one coaching session. It fetches the current session, shows up to three intro pages when
 * the user is due for them, then adds one quiz or content fragment per session page, collecting
 * quiz answers by page id. At the end it uploads any answers, marks the session completed and
 * finishes. pageCounter is the index of the next session page to add, so the visible page is
 * pageCounter - 1. introPageCounter counts the intro pages shown. On recreation only the counters
 * and the session id are restored, and the session is fetched again.
 */
package com.cyletix.lasting.legacy.ui.reminders

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import com.cyletix.lasting.R
import com.cyletix.lasting.extensions.values
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.CoachPage
import com.cyletix.lasting.legacy.model.CoachQuizItem
import com.cyletix.lasting.legacy.model.CoachSession
import com.cyletix.lasting.legacy.model.events.BadgeCountEvent
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.coach.CoachResponse
import com.cyletix.lasting.legacy.webservice.handlers.CoachHandler
import com.cyletix.lasting.main.MainActivity
import org.greenrobot.eventbus.EventBus

class CoachActivity : BaseActivity() {
    /**
     * Index of the next session page to add. After showing index 2, it holds 3.
     */
    var pageCounter = 0
    var coachSession: CoachSession? = null
    /**
     * Keyed by page id, so answering the same page again replaces the earlier answer.
     */
    var quizAnswers: SparseArray<CoachQuizItem>? = SparseArray()
    /**
     * Ranges from 0 to 3 in normal use; at 3, showNextIntroPage moves on to the session pages.
     */
    var introPageCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start fetches here; after recreation, onRestoreInstanceState does the
        // fetch.
        if (coachSession == null && savedInstanceState == null) {
            showLoading(true)
            CoachHandler.requestCurrentCoachSession(object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    hideLoading()
                    if (response != null) {
                        coachSession = (response as CoachResponse).coachSession

                        // Log Event
                        analyticsTracker.trackEvent("Coaching Session Started",
                                mapOf("Title" to coachSession?.title).toList())

                        if (coachSession != null && !coachSession!!.isOpened) {
                            // The handler is null, so the result of marking the session opened is
                            // ignored.
                            coachSession?.let { CoachHandler.markCoachSessionOpened(it.id, null) }
                        }
                        val user = DataController.shared().currentUser
                        // The user is stored right after the first intro page is added.
                        if (user != null && user.shouldShowCoachIntro()!!) {
                            showNextIntroPage()
                            DataController.shared().storeUser()
                        } else {
                            showNextPage()
                        }
                    } else {
                        // Without a session there is nothing to show, so the activity closes after
                        // the error is handled.
                        ErrorResponse.handleCommonErrors(mainActivity, error)
                        finish()
                    }
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The session object itself is not saved, only its id, so it is fetched again on restore.
        outState.putInt("introPageCounter", introPageCounter)
        outState.putInt("pageCounter", pageCounter)
        coachSession?.let { outState.putInt("coachSession.id", it.id) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        introPageCounter = savedInstanceState.getInt("introPageCounter")
        pageCounter = savedInstanceState.getInt("pageCounter")
        // Bundle.getInt returns 0 when the key is absent, which happens if no session was loaded
        // when the state was saved.
        val coachSessionId = savedInstanceState.getInt("coachSession.id")
        showLoading(true)
        CoachHandler.requestCurrentCoachSession(object : WebserviceResponseHandler {
            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                if (response != null) {
                    coachSession = (response as CoachResponse).coachSession

                    // The server's current session may no longer be the saved one; in that case
                    // the restored pages would not match it, so the activity closes.
                    if (coachSession == null || coachSessionId != coachSession!!.id) {
                        finish()
                    } else {
                        hideLoading()

                        val frag = getCurrentFragment()!!

                        // Step back so the counter indexes the visible page, then undo the step.
                        // For example, pageCounter 3 means index 2 is shown. The intro counter is
                        // left as is: setupCoachFragment picks the intro texts from its value.
                        pageCounter--
                        var coachPageId = -1

                        val pages = coachSession?.pages
                        // With only intro pages shown, pageCounter is 0 and becomes -1 here, so
                        // coachPageId stays -1.
                        if (pages != null && pageCounter >= 0 && pageCounter < pages.size) {
                            val page = pages[pageCounter]
                            coachPageId = (page?.id ?: coachPageId)
                        }

                        if (frag is CoachBaseFragment) {
                            setupCoachFragment(frag, coachPageId)
                        }
                        pageCounter++
                    }
                } else {
                    ErrorResponse.handleCommonErrors(mainActivity, error)
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        // The back stack is popped first, and the counters are then moved back to match. Session
        // pages are counted back before intro pages. For example, pageCounter 3 becomes 2 and the
        // page at index 1 is the one now visible. Going from 1 to 0 leaves an intro fragment
        // visible, and it gets id -1 with its texts picked from the unchanged introPageCounter.
        super.onBackPressed()

        if (pageCounter > 0) {
            pageCounter--
        } else if (introPageCounter > 0) {
            introPageCounter--
        }

        val frag = getCurrentFragment()
        if (frag is CoachBaseFragment) {
            var pageId = -1
            val pageIndex = pageCounter - 1
            if (pageIndex >= 0 && coachSession != null && pageIndex < coachSession!!.pages.size) {
                pageId = coachSession!!.pages[pageIndex].id
            }
            setupCoachFragment(frag, pageId)
        }
    }

    fun showNextIntroPage() {
        if (introPageCounter >= 3) {
            showNextPage()
        } else {
            // The counter is raised before setup, so the first intro page reads texts 1 and the
            // third reads texts 3.
            introPageCounter++
            val frag = CoachIntroFragment.newInstance()
            setupCoachFragment(frag, -1)
            addFragment(frag)
        }
    }

    fun showNextPage() {
        // With 4 pages, counters 0 to 3 each add a page, and counter 4 moves to completion.
        if (pageCounter < coachSession!!.pages.size) {
            val page = coachSession!!.pages[pageCounter]

            var frag: CoachBaseFragment
            if (page.type == "quiz-coaching-pages") {
                frag = CoachQuizFragment.newInstance()
            } else {
                frag = CoachContentFragment.newInstance()
            }
            frag.coachPage = page
            // The page id is used as the fragment's tag.
            addFragment(frag, true, "" + page.id, true, false)

            pageCounter++
        } else {
            if (quizAnswers != null && quizAnswers!!.size() > 0) {
                val answers = ArrayList<CoachQuizItem>()
                // SparseArray iterates in ascending key order, so the answers are uploaded sorted
                // by page id.
                for (i in 0 until quizAnswers!!.size()) {
                    answers.add(quizAnswers!!.valueAt(i))
                }
                showLoading(false)
                CoachHandler.saveCoachAnswers(coachSession!!.id, answers, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        // Completion runs whether or not saving the answers succeeded, because the
                        // response and error are not checked.
                        markCoachSessionCompleted()
                    }
                })
            } else {
                markCoachSessionCompleted()
            }
        }
    }

    /**
     * Returns null for -1 or any id not in the session.
     */
    private fun getCoachPage(id: Int): CoachPage? {
        return coachSession?.pages?.firstOrNull { page ->
            page.id == id
        }
    }

    /**
     * Quiz and content fragments keep their current page when the id is not found. Intro fragments
     * take their texts from introPageCounter, and the third page's button reads start instead of
     * next.
     */
    fun setupCoachFragment(frag: CoachBaseFragment, coachPageId: Int) {
        val page = getCoachPage(coachPageId)

        if (frag is CoachContentFragment) {
            if (page != null) {
                frag.setCoachPage(page)
            }
        } else if (frag is CoachQuizFragment) {
            if (page != null) {
                frag.setCoachPage(page)
            }
        } else if (frag is CoachIntroFragment) {
            var buttonText = getString(R.string.next)
            when (introPageCounter) {
                1 -> {
                    frag.content = getString(R.string.coach_intro_1)
                    frag.subtitle = getString(R.string.coach_intro_subtitle_1)
                }
                2 -> {
                    frag.content = getString(R.string.coach_intro_2)
                    frag.subtitle = getString(R.string.coach_intro_subtitle_2)
                }
                3 -> {
                    frag.content = getString(R.string.coach_intro_3)
                    frag.subtitle = getString(R.string.coach_intro_subtitle_3)
                    buttonText = getString(R.string.start)
                }
                else -> {
                    // This branch covers a counter of 0 or above 3.
                    frag.content = ""
                    frag.subtitle = ""
                }
            }
            frag.nextButtonText = buttonText
        }
    }

    fun quizAnswerSelected(item: CoachQuizItem) {
        // The answered page is the visible one, at pageCounter - 1.
        val page = coachSession?.pages?.get(pageCounter - 1)
        quizAnswers?.put(page!!.id, item)
        showNextPage()
    }

    fun markCoachSessionCompleted() {
        showLoading(false)
        coachSession?.let {
            CoachHandler.markCoachSessionCompleted(it.id, object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    hideLoading()
                    if (response != null) {
                        coachSession?.let {
                            // The user's count is raised only for a session not already completed,
                            // so repeating a finished session does not count it twice.
                            if (!it.isCompleted) {
                                val user = DataController.shared().currentUser
                                if (user != null) {
                                    user.numberOfCoachSessionsComplete+=1
                                    DataController.shared().storeUser()
                                }
                            }
                        }
                        EventBus.getDefault().post(BadgeCountEvent())

                        // Log Event
                        analyticsTracker.trackEvent("Coaching Session Finished",
                                mapOf("Title" to coachSession?.title).toList())

                        setOverridingExitAnimation(R.anim.enter_from_left, R.anim.slide_out)
                        finish()
                    } else {
                        // On failure the activity stays open with loading hidden.
                        ErrorResponse.handleCommonErrors(this@CoachActivity, error)
                    }
                }
            })
        }
    }

    fun checkSelectionAnswers(id: Int): Boolean {
        if (quizAnswers == null) {
            return false
        }
        // Searches the answers to every page, not only the current one, for an item with this id.
        for (quizItem in quizAnswers!!.values()) {
            if (quizItem.id == id) {
                return true
            }
        }
        return false
    }

    override fun finish() {
        // When this activity is the only one in its task, MainActivity is launched first so that
        // something remains after it closes. A negative request code means no result is returned.
        if (isTaskRoot) {
            //Relaunch the main activity
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.data = null
            startActivityForResult(mainIntent, -1, null)
        }

        super.finish()
        overridePendingTransition(R.anim.appear, R.anim.slide_out)
    }
}
