/*
 * Builds a growth report that compares the user's answers from the first assessment of a session's
 * parent series with the answers of the session passed to newInstance. startSetup finds the first
 * session in the cache or over the web service. setupFirstSession and setupSecondSession then make
 * sure quiz answers exist for each session, and each step calls the next once its data is ready.
 * setupContent pairs matching selections, files them into comparisonMap by their Strength/Weakness
 * tags and adds one card per non-empty group. A load failure runs the common error handling and
 * leaves the screen through onBackPressed.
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
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew.SharedQuizData
import com.cyletix.lasting.databinding.FragmentGrowthReportBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.model.QuizData
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.sessions.SessionResponse
import com.cyletix.lasting.legacy.webservice.handlers.SessionsHandler
import com.cyletix.lasting.session.cells.ComparisonAnswersCell
import com.cyletix.lasting.session.components.ComparisonAnswersLayout
import com.cyletix.lasting.session.vm.SessionComparisonViewModel

/**
 * Also listens to its scroll view so the subtitle can be checked against the scroll position on
 * every scroll.
 */
class GrowthReportFragment : BaseSessionComparisonFragment<FragmentGrowthReportBinding>(), ViewTreeObserver.OnScrollChangedListener {

    private var firstSession: Session? = null
    /**
     * The session being reported on, set by newInstance. The first session is looked up through
     * its parent series, so a null value makes startSetup back out of the screen.
     */
    internal var secondSession: Session? = null

    private var firstAssessmentData: QuizData? = null
    private var secondAssessmentData: QuizData? = null

    /**
     * Holds the answer groups under the companion keys. It is null until the first
     * setupComparisonAnswers call and holds only groups with at least one answer.
     */
    private var comparisonMap: MutableMap<String, ArrayList<SharedQuizData.QuizAnswer>>? = null

    /**
     * The results header is shown only when the host is a SessionActivity; other hosts are left
     * untouched.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is SessionActivity) {
            context.showResultsHeader()
        }
    }

    /**
     * The listeners are added here and removed in onPause, so refresh and scroll callbacks only
     * arrive while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(this)
        mBinding.scrollview.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(null)
        mBinding.scrollview.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onCreateViewModel(): SessionComparisonViewModel {
        return SessionComparisonViewModel(this)
    }

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_growth_report
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
        mBinding.user = DataController.shared().currentUser
        mBinding.pageSubTitle = pageSubTitle

        // The label is Next or Finish depending on whether the activity has more result pages, but
        // the click always calls closeSession.
        if(activity != null && activity is SessionActivity) {
            mBinding.nextButtonLayout.setButtonText(
                if ((activity as SessionActivity).hasMoreResultPagesToShow()) getString(R.string.next)
                else getString(R.string.finish)
            )
            mBinding.nextButtonLayout.root.visibility = View.VISIBLE
            mBinding.nextButtonLayout.nextButton
                .setOnClickListener { (activity as SessionActivity).closeSession() }
        }

        // Runs last so the binding's user and subtitle are set before any content is built.
        startSetup()
    }

    /**
     * Resolves the first session, then starts the chain that loads both answer sets. If either
     * step needs the network, the content is built later inside a callback.
     */
    private fun startSetup() {
        // Via the parent series, get the first assessment ID for the growth report
        var currentSession = secondSession
        // All three must be present, because the first assessment of the parent series is the
        // baseline of the comparison.
        if(currentSession != null && currentSession.parentSeries != null
            && currentSession.parentSeries?.firstAssessment != null) {

            val sessionId = currentSession.parentSeries?.firstAssessment?.id ?: 0
            // The cached session is used when present, and the request below is made only on a
            // cache miss.
            firstSession = DataController.shared().getSession(sessionId)

            if(firstSession == null) {
                showLoading(true)
                SessionsHandler.getSession(sessionId, object: WebserviceResponseHandler{
                    override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                        showLoading(false)
                        // Any response that is not a SessionResponse, including null, is treated
                        // as a failure.
                        if (response is SessionResponse) {
                            firstSession = response.session
                            setupFirstSession()

                        } else {
                            ErrorResponse.handleCommonErrors(context, errorResponse)
                            // The error is shown and the screen is closed, so just return here
                            if (activity.isAvailable()) {
                                activity?.onBackPressed()
                            }
                            return

                        }
                    }
                })

            } else {
                setupFirstSession()
            }

        } else {
            // Without a parent series or a first assessment there is nothing to compare
            currentSession = null
        }

        // Backs out only when there is nothing to compare. Runs right after the request above is
        // sent, so it never waits for that request's result.
        if(currentSession == null && activity.isAvailable()) {
            activity?.onBackPressed()
        }

        // Check the subtitle against the current scroll position
        validateCurrentScrollPosition(
            mBinding.scrollview,
            mBinding.subtitle,
            getString(R.string.growth_report_series_p_label, pageSubTitle)
        )
    }

    /**
     * Makes sure the first session's quiz answers are loaded and then moves on to the second
     * session.
     */
    private fun setupFirstSession() {
        if(firstSession == null) {
            return
        }

        val currentSessionId = firstSession!!.id
        // Before setting up, make sure the quiz answers are present
        firstAssessmentData = QuizController.shared().getQuizDataForSessionID(currentSessionId)
        // A fetch is made when there is no data, or when both maps are non-null and empty. Because
        // a null map makes its size check false, data with selectionsPerPage null and
        // textResponsesPerPage empty counts as loaded.
        if(firstAssessmentData == null
            || (firstAssessmentData!!.selectionsPerPage?.size() == 0
                    && firstAssessmentData!!.textResponsesPerPage?.size() == 0)) {

            showLoading(true)
            QuizController.shared().getQuizAnswers(currentSessionId, object:
                WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                    showLoading(false)
                    if(response != null) {
                        // The response body is not read. A non-null response only signals success,
                        // and the data is read again from QuizController.
                        firstAssessmentData = QuizController.shared().getQuizDataForSessionID(currentSessionId)
                        setupSecondSession()

                    } else {
                        ErrorResponse.handleCommonErrors(context, errorResponse)

                        if (activity.isAvailable()) {
                            activity?.onBackPressed()
                        }
                    }
                }
            })
        } else {
            setupSecondSession()
        }
    }

    /**
     * Does the same as setupFirstSession for the reported session, then builds the content.
     */
    private fun setupSecondSession() {
        if(secondSession == null) {
            return
        }

        val currentSessionId = secondSession!!.id
        // Before setting up, make sure the quiz answers are present
        secondAssessmentData = QuizController.shared().getQuizDataForSessionID(currentSessionId)
        if(secondAssessmentData == null
            || (secondAssessmentData!!.selectionsPerPage?.size() == 0
                    && secondAssessmentData!!.textResponsesPerPage?.size() == 0)) {

            showLoading(true)
            QuizController.shared().getQuizAnswers(currentSessionId, object:
                WebserviceResponseHandler {
                override fun handleResponse(response: BaseResponse?, errorResponse: ErrorResponse?) {
                    showLoading(false)
                    if(response != null) {
                        secondAssessmentData = QuizController.shared().getQuizDataForSessionID(currentSessionId)
                        setupContent()

                    } else {
                        ErrorResponse.handleCommonErrors(context, errorResponse)
                        if (activity.isAvailable()) {
                            activity?.onBackPressed()
                        }
                    }
                }
            })

        } else {
            setupContent()
        }
    }

    /**
     * Clears the layout first so that a refresh or reload does not stack duplicate cards. The call
     * order below sets the order of the cards on screen.
     */
    private fun setupContent() {
        mBinding.contentLayout.removeAllViews()
        setupComparisonAnswers()

        addWhereYouStayedPositiveSection()
        addWhereYouGrewSection()
        addNewGrowthsSection()
        addOldGrowthsSection()
    }

    /**
     * Rebuilds comparisonMap from the two selection maps.
     */
    private fun setupComparisonAnswers() {
        // The four groups match the tag pairs (first, second): Strength/Strength,
        // Weakness/Strength, Strength/Weakness and Weakness/Weakness.
        val whereYouStayedPositive = ArrayList<SharedQuizData.QuizAnswer>()
        val whereYouGrew = ArrayList<SharedQuizData.QuizAnswer>()
        val whereYouGaveYourself = ArrayList<SharedQuizData.QuizAnswer>()
        val whereYouStayedSelfCritical = ArrayList<SharedQuizData.QuizAnswer>()

        val firstSelections = if(firstSession != null && firstAssessmentData != null) {
            firstAssessmentData!!.getAllSelectionsForSession(firstSession!!, true)?.selections

        } else null

        val secondSelections = if(secondSession != null && secondAssessmentData != null) {
            secondAssessmentData!!.getAllSelectionsForSession(secondSession!!, true)?.selections

        } else null

        // If either session's selections are missing, all groups stay empty, the map is cleared
        // and no cards are shown.
        if(firstSelections != null && secondSelections != null) {
            // For each key in the first session, the same key is searched for in the second. Every
            // item of the first is then paired with every item of the second, so 2 items against 3
            // give 6 answers. Pairs with any other tag combination are dropped.
            for ((persistantIdA, valueA) in firstSelections) {
                for ((persistantIdB, valueB) in secondSelections) {
                    if (persistantIdA == persistantIdB) {
                        for (a in valueA) {
                            for (b in valueB) {
                                // The lists are crossed on purpose: aList holds the second
                                // session's title and tag, and bList holds the first's. This
                                // matches the cells, which pass the assessment 2 label before the
                                // assessment 1 label.
                                val aList = ArrayList<String>().apply {
                                    add(b.title)
                                }
                                val bList = ArrayList<String>().apply {
                                    add(a.title)
                                }

                                val tagAList = ArrayList<String>().apply {
                                    add(b.tag)
                                }
                                val tagBList = ArrayList<String>().apply {
                                    add(a.tag)
                                }

                                // Tag comparison is exact and case-sensitive. For example, a first
                                // answer tagged Weakness paired with a second answer tagged
                                // Strength goes to whereYouGrew.
                                if(a.tag == "Strength" &&
                                    b.tag == "Strength") {
                                    whereYouStayedPositive.add(
                                        SharedQuizData.QuizAnswer(
                                            a.pageId, persistantIdA, null, null,
                                                aList, bList, tagAList, tagBList))

                                } else if(a.tag == "Weakness" &&
                                    b.tag == "Strength") {
                                    whereYouGrew.add(
                                        SharedQuizData.QuizAnswer(
                                            a.pageId, persistantIdA, null, null,
                                                aList, bList, tagAList, tagBList))

                                }
                                else if(a.tag == "Strength" &&
                                    b.tag == "Weakness") {
                                    whereYouGaveYourself.add (
                                        SharedQuizData.QuizAnswer(
                                            a.pageId, persistantIdA, null, null,
                                                aList, bList, tagAList, tagBList))

                                } else if(a.tag == "Weakness" &&
                                    b.tag == "Weakness") {
                                    whereYouStayedSelfCritical.add(
                                        SharedQuizData.QuizAnswer(
                                            a.pageId, persistantIdA, null, null,
                                                aList, bList, tagAList, tagBList))
                                }
                            }
                        }

                        // Keys are unique, so move on to the next one
                        break
                    }
                }
            }
        }

        // The same map instance is reused across refreshes and cleared, so groups from an earlier
        // build do not remain.
        if(comparisonMap == null) {
            comparisonMap = HashMap()

        } else {
            comparisonMap!!.clear()
        }

        // Empty groups are not stored, so a missing key makes the matching add-section method
        // return without a card.
        if(whereYouStayedPositive.size > 0) {
            comparisonMap!![STAYED_POSITIVE] = whereYouStayedPositive
        }

        if(whereYouGrew.size > 0) {
            comparisonMap!![GROWTH] = whereYouGrew
        }

        if(whereYouGaveYourself.size > 0) {
            comparisonMap!![NEW_GROWTH] = whereYouGaveYourself
        }

        if(whereYouStayedSelfCritical.size > 0) {
            comparisonMap!![OLD_GROWTH] = whereYouStayedSelfCritical
        }
    }

    /**
     * Adds the stayed-positive card. It builds its cell inline, with the same arguments createCell
     * would pass.
     */
    private fun addWhereYouStayedPositiveSection() {
        val stayedPositiveAnswers = if(comparisonMap == null) null
            else comparisonMap!![STAYED_POSITIVE]

        if(stayedPositiveAnswers == null || stayedPositiveAnswers.isEmpty()) {
            return
        }

        // Without a current user no card is added.
        val currentUser = DataController.shared().currentUser ?: return

        // The card previews only the first answer. The full list and its size go to the listener
        // and the count argument.
        val cardAnswer = ArrayList<SharedQuizData.QuizAnswer>().apply {
            add(stayedPositiveAnswers[0])
        }

        addCellToLayout(
            createComparisonAnswersCell(
                getString(R.string.where_you_stayed_positive_label),
                getString(R.string.where_you_stayed_positive_desc_label),
                !currentUser.isPrimaryUser,
                !currentUser.isPrimaryUser,
                currentUser.userName,
                currentUser.userName,
                getString(R.string.assessment_2_label),
                getString(R.string.assessment_1_label),
                cardAnswer,
                stayedPositiveAnswers.size,
                true,
                object: ComparisonAnswersLayout.OnComparisonAnswerListener {
                    // Opens the full list of stayed-positive answers, not just the preview.
                    override fun onViewAnswersClicked() {
                        showComparisonAnswers(
                            getString(R.string.where_you_stayed_positive_label),
                            getString(R.string.where_you_stayed_positive_desc_label),
                            stayedPositiveAnswers)
                    }
                }
            )
        )
    }

    /**
     * Adds the card for answers that moved from Weakness in the first assessment to Strength in
     * the second.
     */
    private fun addWhereYouGrewSection() {
        val growthAnswers = if(comparisonMap == null) null
        else comparisonMap!![GROWTH]

        if(growthAnswers == null || growthAnswers.isEmpty()) {
            return
        }

        // Only the first answer is previewed. The whole list is passed on for the detail screen.
        val cardAnswer = ArrayList<SharedQuizData.QuizAnswer>().apply {
            add(growthAnswers[0])
        }

        val currentUser = DataController.shared().currentUser

        addCellToLayout(
            createCell(
                currentUser!!,
                getString(R.string.where_you_grew_label),
                getString(R.string.where_you_grew_desc_label),
                cardAnswer,
                growthAnswers,
                growthAnswers.size
            )
        )
    }

    /**
     * Adds the card for answers that moved from Strength in the first assessment to Weakness in
     * the second, the NEW_GROWTH group.
     */
    private fun addNewGrowthsSection() {
        val newGrowthAnswers = if(comparisonMap == null) null
        else comparisonMap!![NEW_GROWTH]

        if(newGrowthAnswers == null || newGrowthAnswers.isEmpty()) {
            return
        }

        val cardAnswer = ArrayList<SharedQuizData.QuizAnswer>().apply {
            add(newGrowthAnswers[0])
        }

        val currentUser = DataController.shared().currentUser

        addCellToLayout(
            createCell(
                currentUser!!,
                getString(R.string.new_growth_areas_label),
                getString(R.string.new_growth_areas_description_label),
                cardAnswer,
                newGrowthAnswers,
                newGrowthAnswers.size
            )
        )
    }

    /**
     * Adds the card for answers tagged Weakness in both assessments, the OLD_GROWTH group.
     */
    private fun addOldGrowthsSection() {
        val oldGrowthAnswers = if(comparisonMap == null) null
        else comparisonMap!![OLD_GROWTH]

        if(oldGrowthAnswers == null || oldGrowthAnswers.isEmpty()) {
            return
        }

        val cardAnswer = ArrayList<SharedQuizData.QuizAnswer>().apply {
            add(oldGrowthAnswers[0])
        }

        val currentUser = DataController.shared().currentUser

        addCellToLayout(
            createCell(
                currentUser!!,
                getString(R.string.old_growth_areas_label),
                getString(R.string.old_growth_areas_description_label),
                cardAnswer,
                oldGrowthAnswers,
                oldGrowthAnswers.size
            )
        )
    }

    /**
     * Pushes a SessionComparisonFragment of type GROWTH_ITEMS listing every answer in one group.
     * The page is then marked out of order in the host activity.
     */
    private fun showComparisonAnswers(title: String,
                                      description: String,
                                      comparisonAnswers: ArrayList<SharedQuizData.QuizAnswer> ) {

        // Does nothing unless the host is an available SessionActivity, so a click after detaching
        // is ignored.
        if(activity != null && activity is SessionActivity && activity.isAvailable()) {
            val fragment: Fragment = SessionComparisonFragment.newInstance(
                ComparisonType.GROWTH_ITEMS,
                sessionId,
                title,
                description,
                false,
                comparisonAnswers
            )
            (activity as SessionActivity).addFragment(fragment)
            (activity as SessionActivity).markPageAsOutOfOrder()
        }
    }

    /**
     * Wraps the cell in a new ComparisonAnswersLayout and appends it to the content. When the
     * fragment has no context, the cell is dropped.
     */
    private fun addCellToLayout(cell: ComparisonAnswersCell) {
        if(context != null) {
            ComparisonAnswersLayout(context!!).apply {
                bind(cell)

                this@GrowthReportFragment.mBinding.contentLayout.addView(this)
            }
        }
    }

    /**
     * Builds a card for the given user. The same user name is passed for both sides, with the
     * assessment 2 label first. Clicking opens cardFullAnswers, while only cardAnswer is shown
     * inline.
     */
    private fun createCell(user: User,
                           cardTitle:String,
                           cardDescription: String,
                           cardAnswer:ArrayList<SharedQuizData.QuizAnswer>,
                           cardFullAnswers:ArrayList<SharedQuizData.QuizAnswer>,
                           cardCount:Int):ComparisonAnswersCell {

        return createComparisonAnswersCell(
            cardTitle,
            cardDescription,
            !user.isPrimaryUser,
            !user.isPrimaryUser,
            user.userName,
            user.userName,
            getString(R.string.assessment_2_label),
            getString(R.string.assessment_1_label),
            cardAnswer,
            cardCount,
            true,
            object: ComparisonAnswersLayout.OnComparisonAnswerListener {
                override fun onViewAnswersClicked() {
                    showComparisonAnswers(cardTitle, cardDescription, cardFullAnswers)
                }
            }
        )
    }

    /**
     * The context check keeps the getString call and binding access from running once the fragment
     * is detached.
     */
    override fun onScrollChanged() {
        if(context.isAvailable()) {
            validateCurrentScrollPosition(
                mBinding.scrollview,
                mBinding.subtitle,
                getString(R.string.growth_report_series_p_label, pageSubTitle))
        }
    }

    /**
     * The view model reloads the data, and the result comes back through onQuizAnswersLoaded.
     */
    override fun onRefresh() {
        mViewModel.refreshComparisonData()
    }

    /**
     * The response argument is not read. The content is rebuilt from the quiz data already held in
     * the fragment.
     */
    override fun onQuizAnswersLoaded(quizAnswersResponse: SharedQuizAnswersResponseNew) {
        setupContent()
    }

    /**
     * Loading state is shown through the binding's showProgress variable.
     */
    override fun showProgressLoader(showProgress: Boolean) {
        mBinding.showProgress = showProgress
    }

    /**
     * Keys for comparisonMap, one for each tag combination group.
     */
    companion object {
        private const val STAYED_POSITIVE = "STAYED_POSITIVE"
        private const val GROWTH = "GROWTH"
        private const val NEW_GROWTH = "NEW_GROWTH"
        private const val OLD_GROWTH = "OLD_GROWTH"

        /**
         * The given session becomes secondSession, the reported side of the comparison. Notes are
         * turned off for this page.
         */
        @JvmStatic
        fun newInstance(sessionId: Long, pageSubTitle:String, session: Session) =
            GrowthReportFragment().apply {
                this.sessionId = sessionId
                this.secondSession = session
                this.pageSubTitle = pageSubTitle
                this.canAddNotes = false
            }
    }
}
