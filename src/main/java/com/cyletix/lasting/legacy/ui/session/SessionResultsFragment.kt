/*
 * Builds the results page shown at the end of a quiz session, which lists recommended series. It
 * looks up the session's QuizData and uses any list passed to setRecommendations beforehand.
 * Without such a list, getSeriesRecommendations turns the answers on one quiz page into series ids
 * and fetches each series. Once the series are known, checkIfRecommendationsAreAddedToHome creates
 * a user-series entry for each one not yet added and waits for all replies before re-rendering.
 * setupContent fills the content layout with a recommendation section and keeps its horizontal
 * scroll offset.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionResultsBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.QuizData
import com.cyletix.lasting.legacy.model.QuizItem
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.cyletix.lasting.legacy.webservice.handlers.UserSeriesHandler
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class SessionResultsFragment : SessionBaseFragment() {
    var data: QuizData? = null
    var inflater: LayoutInflater? = null
    var contentLayout: LinearLayout? = null
    /**
     * Filled either by setRecommendations before the view exists or by the series fetch callbacks;
     * when empty in onCreateView, it triggers the fetch path.
     */
    private var recommendations = mutableListOf<Series>()
    lateinit var binding: FragmentSessionResultsBinding

    /**
     * Works on a copy, so later edits to the caller's list don't affect this fragment, and orders
     * it by position. It must be called before onCreateView for the fetch to be skipped.
     */
    fun setRecommendations(recommendations: List<Series>) {
        val recommendedSeries = recommendations.toMutableList()
        if (recommendedSeries.size > 1) {
            recommendedSeries.sortBy { it.position }
        }
        this.recommendations = recommendedSeries
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.inflater = inflater
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_results, container, false)
        val view = binding.root
        binding.page = page
        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap calls closeSession once.
        binding.nextButtonLayout.nextButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            activity.closeSession()
        }
        if (activity.hasMoreResultPagesToShow()) {
            binding.nextButtonLayout.setButtonText(getString(R.string.next))
        } else {
            binding.nextButtonLayout.setButtonText(getString(R.string.finish))
        }
        contentLayout = view.findViewById(R.id.content_layout)
        // Stays null when the page or its sessionId is null, and getSeriesRecommendations then
        // does nothing.
        data = page?.sessionId?.let { sessionId -> QuizController.shared().getQuizDataForSessionID(sessionId) }
        // A preset list skips the network lookup, but its entries still go through the
        // added-to-home check.
        if (recommendations.isEmpty()) {
            getSeriesRecommendations()
        } else {
            checkIfRecommendationsAreAddedToHome()
            setupContent()
        }
        return view
    }

    /**
     * Also called from the fetch completion path. The content is rendered only after every series
     * has been handled, either by a reply from createUserSeries or by already being marked as
     * added.
     */
    fun checkIfRecommendationsAreAddedToHome(){
        showLoading(false)
        // Counted down once per series, whether it is already added or its create call replies
        // with an error. Await therefore returns only after every series has been accounted for.
        val mDoneSignal = CountDownLatch(recommendations.size)
        for (series in recommendations) {
            if (!series.isAddedByUser) {
                val userSeriesRequestDetails = UserSeriesRequest.createUserSeries(series.id)
                UserSeriesHandler.createUserSeries(
                    userSeriesRequestDetails,
                    object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            mDoneSignal.countDown()
                        }
                    }
                )
            } else {
                mDoneSignal.countDown()
            }
        }
        val mainHandler = Handler(Looper.getMainLooper())
        // The latch is awaited on a separate thread so the main thread is not blocked while
        // requests are in flight. UI work is then posted back through mainHandler.
        val thread = Thread(Runnable {
            try {
                mDoneSignal.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            mainHandler.post {
                hideLoading()
                setupContent()
                // Refreshes the user's series list after the creates so DataController reflects
                // the newly added entries.
                UserSeriesHandler.getUserSeries(object : WebserviceResponseHandlerAzure<List<UserSeriesDataResponse?>?> {
                    override fun handleResponse(response: List<UserSeriesDataResponse?>?, error: ErrorResponse?) {
                        DataController.shared().handleUserSeriesListResponse(response)
                    }
                })
            }
        })
        thread.start()
    }

    // get the series  recommendations from here
    private fun getSeriesRecommendations() {
        if (data != null) {
            showLoading(true)
            val recommendationIds: MutableList<Int> = mutableListOf()
            // Id 1 is always requested first, ahead of any answer-based ids.
            recommendationIds.add(1)
            val sessionsPageId = if ("live" == "qa") 54 else 1041
            // Holds the answers given on one specific quiz page. A missing entry gives null, which
            // orEmpty turns into no matches.
            val sessionSelections: ArrayList<QuizItem>? = data!!.selectionsPerPage.get(sessionsPageId)
            run {
                val optionIds: MutableList<Int> = mutableListOf()
                // Each matched answer item adds one series id. For example, two matching
                // selections give ids [1, x, y].
                for (item in sessionSelections.orEmpty()) {
                    if (item.id == if ("live" == "qa") 194 else 3640) {
                        optionIds.add(if ("live" == "qa") 2 else 3)
                    } else if (item.id == if ("live" == "qa") 195 else 3641) {
                        optionIds.add(if ("live" == "qa") 7 else 2)
                    } else if (item.id == if ("live" == "qa") 196 else 3642) {
                        optionIds.add(if ("live" == "qa") 5 else 4)
                    } else if (item.id == if ("live" == "qa") 197 else 3643) {
                        optionIds.add(if ("live" == "qa") 8 else 5)
                    } else if (item.id == if ("live" == "qa") 201 else 3647) {
                        optionIds.add(if ("live" == "qa") 9 else 12)
                    }
                }
                recommendationIds.addAll(optionIds)
                // If no answer matched, the list still holds only the leading 1, so two fallback
                // ids are appended. At least three series are therefore always requested.
                if (recommendationIds.size == 1) {
                    recommendationIds.add(if ("live" == "qa") 2 else 22)
                    recommendationIds.add(if ("live" == "qa") 3 else 23)
                }
                // Counts every reply, including null or failed ones. Completion fires on the last
                // reply even if some series were not found.
                val completion: AtomicInteger = AtomicInteger()
                recommendations.clear()
                for (id in recommendationIds) {
                    SeriesHandler.getSeriesById(id, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse?> {
                        override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                            if (response != null) {
                                val series = DataController.shared().getSeries(
                                    response.id.toInt()
                                )
                                if (series != null) {
                                    recommendations.add(series)
                                }
                            }
                            // Runs exactly once, when the reply count reaches the number of
                            // requested ids; here the list is ordered by id rather than by
                            // position.
                            if (completion.incrementAndGet() == recommendationIds.size) {
                                hideLoading()
                                if (recommendations.size > 1) {
                                    recommendations.sortBy { it.id }
                                }
                                checkIfRecommendationsAreAddedToHome()
                                setupContent()
                            }
                        }
                    })
                }
            }
        }
    }


    // set the page content
    fun setupContent() {
        // Reads the scroll offset of the existing section before it is removed, so a rebuild keeps
        // the user's place. For example, a section scrolled to 300 px is restored to 300.
        val layout = binding.contentLayout.getChildAt(0)
        var scrollXPos = 0
        if (layout is SessionResultsRecommendationSection) {
            scrollXPos = layout.recommendationScrollViewContainer?.scrollX ?: 0
        }
        contentLayout?.removeAllViews()
        var contentView: View? = null
        // Nothing is shown unless the page defines a section of this type and at least one
        // recommendation exists.
        val contentSection = page?.quizResultsSections?.firstOrNull { it.type == "recommendations-page-sections" }
        if (contentSection != null && recommendations.isNotEmpty()) {
            binding.title.text = "Well done! Here’s your program."
            contentView = inflater?.inflate(R.layout.session_results_recommendation_section, contentLayout, false)
            val recommendationSection = contentView as SessionResultsRecommendationSection
            recommendationSection.activity = baseActivity
            // Passes a copy, because the section reorders and removes entries in the list it
            // receives.
            recommendationSection.setSeriesRecommendations(recommendations.toMutableList())
            recommendationSection.setContent()
            recommendationSection.setScrollPosition(scrollXPos)
            contentLayout?.addView(contentView)
        }

    }

    companion object {
        fun newInstance(): SessionResultsFragment {
            return SessionResultsFragment()
        }
    }
}
