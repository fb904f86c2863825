/*
 * Compares two assessments in one series: the session handed to newInstance and the first
 * assessment of that session's parent series. It then shows a congratulations card sized by
 * strength growth and a "where you grew" card. Control runs in a fixed chain. onInitialize
 * resolves the first session, then setupFirstSession and setupSecondSession each load that
 * session's quiz data from the cache or the network, then setupAssessmentData, then setupContent.
 * Every step fills the nullable fields the next step reads. Scroll and refresh listeners live only
 * between onResume and onPause, and a pull to refresh re-enters the chain at setupFirstSession
 * through the view model's callback.
 */
package com.cyletix.lasting.session.fragments

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.cyletix.lasting.R
import com.cyletix.lasting.data.ComparisonType
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew
import com.cyletix.lasting.databinding.FragmentSeriesResultsNewBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.QuizData
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.SessionAnswers
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.session.cells.ResultsSectionCell
import com.cyletix.lasting.session.components.ComparisonAnswersLayout
import com.cyletix.lasting.session.components.ResultsSectionLayout
import com.cyletix.lasting.session.vm.SessionComparisonViewModel

/**
 * Acts as its own scroll listener, to keep the header title in step with the scroll position, and
 * as the view model's ReactionListener, so that refresh results and progress changes come back
 * here.
 */
class SeriesResultsFragment : BaseSessionComparisonFragment<FragmentSeriesResultsNewBinding>(),
    ViewTreeObserver.OnScrollChangedListener,
    SessionComparisonViewModel.ReactionListener {

    private var firstSession: Session? = null // Older session
    /**
     * Must be set before onInitialize runs, because its parent series is the only route to the
     * first session; newInstance does this.
     */
    internal var secondSession: Session? = null // Newer session

    /**
     * Quiz data per session, read from QuizController's cache and re-read after each fetch; null
     * until the matching setup step has run.
     */
    private var firstAssessmentData: QuizData? = null
    private var secondAssessmentData: QuizData? = null
    /**
     * Strength-tagged selections per session, filled by setupContent and counted by
     * calculateGrowth.
     */
    private var answersAssessment1: SessionAnswers? = null
    private var answersAssessment2: SessionAnswers? = null

    /**
     * Difference in strength count between the newer and older session; it can be zero or
     * negative.
     */
    private var growthCount: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The results header is shown only when the host is a SessionActivity; any other host
        // attaches without it.
        if (context is SessionActivity) {
            context.showResultsHeader()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so that a paused fragment neither refreshes nor
        // reacts to scrolling.
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(this)
        mBinding.scrollview.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(null)
        mBinding.scrollview.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onCreateViewModel(): SessionComparisonViewModel {
        // Passing this makes the view model call back into onQuizAnswersLoaded and
        // showProgressLoader.
        return SessionComparisonViewModel(this)
    }

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_series_results_new
    }

    override fun onInitialize() {
        super.onInitialize()

        // Animates each result card as setupContent adds it to the content layout.
        mBinding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
        mBinding.user = DataController.shared().currentUser

        if (activity != null && activity is SessionActivity) {
            // The label depends on whether more result pages remain, but the click below always
            // calls closeSession whatever the label says.
            mBinding.nextButtonLayout.buttonText = if ((activity as SessionActivity?)!!.hasMoreResultPagesToShow()) getString(
                R.string.next
            ) else getString(R.string.finish)
            mBinding.nextButtonLayout.root.visibility = View.VISIBLE
            mBinding.nextButtonLayout.nextButton.setOnClickListener { (activity as SessionActivity?)!!.closeSession() }
        }

        // The safe-call chain yields null if the second session, its parent series, that series'
        // first assessment or its id is missing. In that case the let block is skipped and
        // firstAssessmentLookup stays null. Once an id is found, the block's Unit result makes the
        // lookup non-null.
        val firstAssessmentLookup = secondSession
            ?.run { parentSeries }
            ?.run { firstAssessment }
            ?.run { id }
            ?.let { sessionId ->
                firstSession = DataController.shared().getSession(sessionId)

                // On a cache miss the session is fetched by id, with the loader shown until the
                // response arrives.
                if (firstSession == null) {
                    showLoading(true)

                    SessionsHandler.getSession(
                        sessionId,
                        object : WebserviceResponseHandler {
                            override fun handleResponse(
                                response: BaseResponse?,
                                error: ErrorResponse?
                            ) {
                                showLoading(false)
                                // Only a SessionResponse counts as success; any other response, or
                                // none, shows the common error handling and backs out of the
                                // screen.
                                if (response is SessionResponse) {
                                    firstSession = response.session
                                    setupFirstSession()
                                } else {
                                    ErrorResponse.handleCommonErrors(context, error)
                                    if (isAvailable(activity)) {
                                        activity?.onBackPressed()
                                    }
                                }
                            }
                        })
                } else {
                    setupFirstSession()
                }
            }

        // Leave when the series has no first assessment to compare with
        if (firstAssessmentLookup == null && isAvailable(activity)) {
            activity?.onBackPressed()
        }

        // Runs even when the screen is backing out, so that the title matches the initial scroll
        // position.
        validateCurrentScrollPosition(
            mBinding.scrollview,
            mBinding.title,
            getString(R.string.series_results_label)
        )
    }

    /**
     * First link of the loading chain; it does nothing if firstSession is null. Cached quiz data
     * is used when it exists and at least one of its per-page collections does not report a size
     * of zero. Otherwise the answers for this session id are fetched and the cache is read again.
     */
    private fun setupFirstSession() {
        firstSession?.let {
            val id = it.id

            firstAssessmentData = QuizController.shared().getQuizDataForSessionID(id)

            if ((firstAssessmentData != null && firstAssessmentData!!.selectionsPerPage?.size() != 0)
                || (firstAssessmentData != null && firstAssessmentData!!.textResponsesPerPage?.size() != 0)
            ) {
                setupSecondSession()

            } else {
                showLoading(true)

                QuizController.shared().getQuizAnswers(id, object : WebserviceResponseHandler {
                    override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                        showLoading(false)
                        // Any non-null response is accepted here, unlike the stricter type check
                        // in onInitialize; the data itself is always taken from the cache.
                        if (response != null) {
                            firstAssessmentData =
                                QuizController.shared().getQuizDataForSessionID(id)

                            setupSecondSession()
                        } else {
                            ErrorResponse.handleCommonErrors(context, error)
                            if (isAvailable(activity)) {
                                activity?.onBackPressed()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Mirrors setupFirstSession for the newer session and hands on to setupAssessmentData. It does
     * nothing if secondSession is null.
     */
    private fun setupSecondSession() {
        secondSession?.let { session ->
            val sessionId = session.id

            secondAssessmentData = QuizController.shared().getQuizDataForSessionID(sessionId)

            if ((secondAssessmentData != null && secondAssessmentData!!.selectionsPerPage?.size() != 0)
                || (secondAssessmentData != null && secondAssessmentData!!.textResponsesPerPage?.size() != 0)
            ) {
                setupAssessmentData()

            } else {
                showLoading(true)

                QuizController.shared()
                    .getQuizAnswers(sessionId, object : WebserviceResponseHandler {
                        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                            showLoading(false)
                            if (response != null) {
                                secondAssessmentData =
                                    QuizController.shared().getQuizDataForSessionID(sessionId)

                                setupAssessmentData()
                            } else {
                                ErrorResponse.handleCommonErrors(context, error)
                                if (isAvailable(activity)) {
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Catches the case where a fetch succeeded but the cache still has no data for a session. It
     * then fetches the user's quiz answers without a session id and reads both sessions again.
     */
    private fun setupAssessmentData() {
        if (firstAssessmentData == null || secondAssessmentData == null) {
            showLoading(true)

            QuizController.shared().getQuizAnswers(object : WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                    showLoading(false)
                    if (response is UserQuizResponse) {

                        firstAssessmentData = firstSession?.let { session ->
                            QuizController.shared().getQuizDataForSessionID(session.id)
                        }
                        secondAssessmentData = secondSession?.let { session ->
                                QuizController.shared().getQuizDataForSessionID(session.id)
                            }

                        // Only the first session's data is required to build the content; the
                        // second may still be null, and its cards then fall back to empty or zero
                        // counts.
                        if (firstAssessmentData != null) {
                            setupContent()
                        } else {
                            // The error here may be null, because the response itself succeeded.
                            ErrorResponse.handleCommonErrors(context, error)
                        }
                    } else {
                        ErrorResponse.handleCommonErrors(context, error)
                    }
                }
            })
        } else {
            setupContent()
        }
    }

    private fun setupContent() {
        // Clearing first lets the chain run again after a refresh without adding the cards a
        // second time.
        mBinding.contentLayout.removeAllViews()

        answersAssessment1 =
            firstSession?.let { session ->
                firstAssessmentData?.getSelectionsForSession(session, "Strength", true)
            }

        answersAssessment2 =
            secondSession?.let { session ->
                secondAssessmentData?.getSelectionsForSession(session, "Strength", true)
            }

        // Must run before addCongratsSection, which picks its card from growthCount.
        calculateGrowth()

        // Async callbacks can arrive after the fragment has been detached, so no cards are built
        // without a context.
        if (isAvailable(context)) {
            addCongratsSection()
            addWhereYouGrewSection()
        }
    }

    /**
     * A missing answer set counts as zero strengths. For example, 5 strength titles now against 3
     * before gives a growthCount of 2, and 2 against 4 gives -2.
     */
    private fun calculateGrowth() {
        val session2StrengthsCount = answersAssessment2?.titlesInOrder?.size ?: 0
        val session1StrengthsCount = answersAssessment1?.titlesInOrder?.size ?: 0
        growthCount = session2StrengthsCount - session1StrengthsCount
    }

    private fun addCongratsSection() {

        // Only a positive count gets the strengths card with the number formatted into its
        // description; zero or a negative count shows the no-strengths card.
        val resultsSectionCell =
            if (growthCount > 0) {
                val sectionTitle = getString(R.string.congrats_strengths_title_label)
                val sectionDesc = getString(
                    R.string.congrats_strengths_description_p_label,
                    growthCount
                )
                ResultsSectionCell(R.drawable.img_strengths, sectionTitle, sectionDesc)

            } else {
                val sectionTitle = getString(R.string.congrats_no_strengths_title_label)
                val sectionDesc = getString(R.string.congrats_no_strengths_desc_label)
                ResultsSectionCell(R.drawable.img_no_strengths, sectionTitle, sectionDesc)
            }

        context?.let { ctx ->

            val layout = ResultsSectionLayout(ctx)
            layout.bind(resultsSectionCell)
            mBinding.contentLayout.addView(layout)
        }
    }

    private fun addWhereYouGrewSection() {
        // The result is stored in sharedQuizAnswers, inherited from the base fragment, and the
        // growthAnswers getter rebuilds the list on each read. An empty list adds no card.
        sharedQuizAnswers = growthAnswers

        if (sharedQuizAnswers?.isNotEmpty() == true) {
            sharedQuizAnswers?.let { answers ->
                val user = DataController.shared().currentUser

                user?.let {
                    // Only the first growth answer is previewed in the card, while answers.size is
                    // passed as the total count and the view-answers listener opens the full list.
                    val comparisonAnswers = arrayListOf(answers[0])

                    // Both sides describe the same current user, so the visibility flags and names
                    // repeat, and only the assessment labels tell them apart.
                    val cell = createComparisonAnswersCell(
                        getString(R.string.where_you_grew_label),
                        getString(R.string.where_you_grew_desc_label),
                        !it.isPrimaryUser,
                        !it.isPrimaryUser,
                        it.userName,
                        it.userName,
                        getString(R.string.assessment_2_label),
                        getString(R.string.assessment_1_label),
                        comparisonAnswers,
                        answers.size,
                        true,
                        object : ComparisonAnswersLayout.OnComparisonAnswerListener {
                            override fun onViewAnswersClicked() {
                                val title = getString(R.string.where_you_grew_label)
                                val desc = getString(R.string.where_you_grew_desc_label)
                                showComparisonAnswers(title, desc, answers)
                            }
                        })

                    context?.let { ctx ->
                        val layout = ComparisonAnswersLayout(ctx)
                        layout.bind(cell)
                        mBinding.contentLayout.addView(layout)
                    }
                }
            }
        }
    }

    /**
     * For every key present in both sessions' selections, each first-session answer is paired with
     * each second-session answer. A pair is kept when the first-session answer is tagged Weakness
     * and the second-session answer is tagged Strength. For example, first answers [A: Weakness]
     * and second answers [B: Strength, C: Weakness] under one key give a single entry. In it, the
     * second-session title B fills the previous lists, the first-session title A fills the current
     * lists, and the pageId comes from A.
     */
    private val growthAnswers: ArrayList<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>
        get() {
            val growthAnswers = ArrayList<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>()

            val quizSelections1 = firstSession?.let {
                firstAssessmentData?.getAllSelectionsForSession(
                    it,
                    true
                )
            }

            val sessionSelections1 = quizSelections1?.selections
            val quizSelections2 = secondSession?.let {
                secondAssessmentData?.getAllSelectionsForSession(
                    it,
                    true
                )
            }
            val sessionSelections2 = quizSelections2?.selections

            if (sessionSelections1 != null && sessionSelections2 != null) {
                for ((key, value) in sessionSelections1) {

                    for ((key1, value1) in sessionSelections2) {
                        if (key == key1) {
                            for (answer1 in value) {
                                for (answer2 in value1) {
                                    val previousAnswers = arrayListOf(answer2.title)
                                    val currentAnswers = arrayListOf(answer1.title)
                                    val previousAnswerTags = arrayListOf(answer2.tag)
                                    val currentAnswerTags = arrayListOf(answer1.tag)

                                    if (answer1.tag == "Weakness" && answer2.tag == "Strength") {
                                        val comparisonAnswer =
                                            SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer(
                                                answer1.pageId,
                                                key,
                                                null,
                                                null,
                                                previousAnswers,
                                                currentAnswers,
                                                previousAnswerTags,
                                                currentAnswerTags
                                            )
                                        growthAnswers.add(comparisonAnswer)
                                    }
                                }
                            }
                            // Stops scanning the second session's selections once the matching key
                            // has been handled, then moves on to the next key of the first
                            // session.
                            break
                        }
                    }
                }
            }

            return growthAnswers
        }

    private fun showComparisonAnswers(
        title: String,
        description: String,
        comparisonAnswers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>
    ) {
        // It opens nothing unless the host is an available SessionActivity. The new page uses the
        // agreement comparison type with the base fragment's sessionId and is then marked as out
        // of order.
        if (activity != null && activity is SessionActivity && isAvailable(activity)) {
            val fragment: Fragment =
                SessionComparisonFragment.newInstance(
                    ComparisonType.AGREEMENT,
                    sessionId,
                    title,
                    description,
                    false,
                    comparisonAnswers
                )
            (activity as SessionActivity?)!!.addFragment(fragment)

            (activity as SessionActivity?)!!.markPageAsOutOfOrder()
        }
    }

    override fun onScrollChanged() {
        // Scroll events can reach the listener while the fragment has no context, and getString
        // would need one.
        if (isAvailable(context)) {
            validateCurrentScrollPosition(
                mBinding.scrollview,
                mBinding.title,
                getString(R.string.series_results_label)
            )
        }
    }

    override fun onRefresh() {
        // The view model answers through onQuizAnswersLoaded, which reruns the loading chain.
        mViewModel!!.refreshComparisonData()
    }

    override fun onQuizAnswersLoaded(quizAnswersResponse: SharedQuizAnswersResponseNew) {
        // The response is ignored; the chain restarts from setupFirstSession and reads the
        // refreshed data from QuizController's cache.
        setupFirstSession()
    }

    override fun showProgressLoader(showProgress: Boolean) {
        mBinding.showProgress = showProgress
    }

    companion object {

        /**
         * Sets the newer session that the whole comparison is built from and turns notes off for
         * this screen.
         */
        @JvmStatic
        fun newInstance(session: Session): SeriesResultsFragment {
            val fragment = SeriesResultsFragment()
            fragment.secondSession = session
            fragment.canAddNotes = false
            return fragment
        }
    }

}
