/*
 * Builds side-by-side cards that compare two people's quiz answers, or show one person's answers,
 * for a session-comparison screen, and handles its loader, errors and header animation. Subclasses
 * fill in the adapter and list setup through two hooks that onInitialize calls in a fixed order,
 * and they draw the progress loader themselves. Each QuizAnswer becomes one AnswerSectionCell with
 * a first-user column and a second-user column, and the side that has not answered gets a "no
 * response yet" entry. A card built from a shortened answer list carries a button that opens a new
 * SessionComparisonFragment on SessionActivity with the full list.
 */
package com.cyletix.lasting.session.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.data.ComparisonType
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.session.adapter.SessionComparisonAdapter
import com.cyletix.lasting.session.cells.AnswerCell
import com.cyletix.lasting.session.cells.AnswerSectionCell
import com.cyletix.lasting.session.cells.ComparisonAnswersCell
import com.cyletix.lasting.session.components.AnswerSectionLayout
import com.cyletix.lasting.session.components.ComparisonAnswersLayout
import com.cyletix.lasting.session.listeners.SessionActivityCallback
import com.cyletix.lasting.session.vm.SessionComparisonViewModel

@Suppress("unused")
abstract class BaseSessionComparisonFragment<TDataBinding : ViewDataBinding> : BaseViewModelFragment<TDataBinding,
        SessionComparisonViewModel>(), SwipeRefreshLayout.OnRefreshListener, SessionComparisonViewModel.ReactionListener {

    /**
     * Must be set before onCreateView, because that is the point where it is copied into the view
     * model; this code passes on no later change.
     */
    var sessionId: Long? = null

    var pageTitle: String? = null
    var pageSubTitle: String? = null
    var cardTitle: String? = null
    var cardDescription: String? = null
    lateinit var comparisonType: ComparisonType
    lateinit var mCallback: SessionActivityCallback

    protected var mLayoutManager: LinearLayoutManager? = null
    protected var comparisonList: ArrayList<ComparisonAnswersCell> = arrayListOf()
    var canAddNotes = true
    var partnerComparison = true

    var selectedAnswerLayout: AnswerSectionLayout? = null
    var sharedQuizAnswers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>? = null
    /**
     * Created with the fragment, so it already exists when setupComparisonListAdapter runs.
     */
    protected var mComparisonAdapter: SessionComparisonAdapter = SessionComparisonAdapter()

    /**
     * Empty by default; onInitialize calls it after setupComparisonListAdapter, so an override can
     * rely on the adapter setup having run first.
     */
    open fun setUpRecyclerView() {}

    open fun setupComparisonListAdapter() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs each time the view is created, after the parent class has built it; a null id is
        // passed to the view model as is.
        mViewModel.sessionId = sessionId
        return view
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        // Only on API levels below R is the listener on work added on resume and removed on pause,
        // which keeps it active only while the fragment is in the foreground; on R and above
        // neither call is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.addListener()
        }
        super.onResume()
    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            work.removeListener()
        }
        super.onPause()
    }

    override fun onInitialize() {
        super.onInitialize()
        // Order matters to subclasses: the adapter hook runs before the list hook.
        setupComparisonListAdapter()
        setUpRecyclerView()
    }

    private fun showComparisonAnswers(
        type: ComparisonType,
        title: String? = null,
        description: String? = null,
        comparisonAnswers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>,
    ) {
        val activity = activity
        // When the host is not an available SessionActivity, the click does nothing.
        if (activity is SessionActivity && activity.isAvailable()) {
            val fragment =
                SessionComparisonFragment.newInstance(
                    type,
                    sessionId,
                    title,
                    description,
                    comparisonAnswers = comparisonAnswers
                )
            activity.addFragment(fragment)
            activity.markPageAsOutOfOrder()
        }
    }

    /**
     * Builds a one-person card: the user fills the first column and the second column gets empty
     * name and label. A non-null cardAnswer is the subset that is shown, and it also enables the
     * button that opens cardFullAnswers. For example, 2 of 10 answers are shown and the button
     * lists all 10. When cardAnswer is null, the full list is shown with no button and no
     * listener. Exactly one column is flagged as primary.
     */
    protected fun createUserComparisonCell(
        user: User,
        type: ComparisonType,
        cardTitle: String? = null,
        cardDescription: String? = null,
        cardAnswer: ArrayList<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>? = null,
        cardFullAnswers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>,
        cardCount: Int
    ): ComparisonAnswersCell {
        return createComparisonAnswersCell(
            cardTitle = cardTitle,
            cardDescription = cardDescription,
            cardFirstPrimaryUser = user.isPrimaryUser,
            cardSecondPrimaryUser = !user.isPrimaryUser,
            cardFirstUserName = user.userName,
            cardSecondUserName = "",
            cardFirstLabel = user.userName,
            cardSecondLabel = "",
            answers = cardAnswer ?: cardFullAnswers,
            count = cardCount,
            showButton = cardAnswer != null,
            listener = if (cardAnswer != null) object : ComparisonAnswersLayout.OnComparisonAnswerListener {
                override fun onViewAnswersClicked() {
                    showComparisonAnswers(type, cardTitle, cardDescription, cardFullAnswers)
                }
            } else null,
        )
    }

    protected fun createComparisonAnswersCell(
        cardTitle: String? = null,
        cardDescription: String? = null,
        cardFirstPrimaryUser: Boolean,
        cardSecondPrimaryUser: Boolean,
        cardFirstUserName: String,
        cardSecondUserName: String,
        cardFirstLabel: String,
        cardSecondLabel: String,
        answers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>,
        count: Int,
        showButton: Boolean,
        listener: ComparisonAnswersLayout.OnComparisonAnswerListener? = null
    ): ComparisonAnswersCell {
        val comparisons: MutableList<AnswerSectionCell> = mutableListOf()

        // The context check sits inside the loop, so if the context is gone every answer is
        // skipped and the card has no sections.
        answers.forEach { answer ->
            if (context.isAvailable()) {
                val firstUserAnswers: MutableList<AnswerCell> = mutableListOf()
                val secondUserAnswers: MutableList<AnswerCell> = mutableListOf()
                // Only the first AnswerCell in a column is flagged, and typed answers come before
                // selections. userAnswer ["a","b"] with selections ["c"] gives the flags true,
                // false, false.
                var isFirst = true

                if (answer.userAnswer.isNullOrEmpty().not() || answer.userSelections.isNullOrEmpty().not()) {
                    answer.userAnswer?.forEach {
                        firstUserAnswers.add(createAnswerCell(isFirst, cardFirstLabel, it))
                        isFirst = false
                    }

                    answer.userSelections?.forEach {
                        firstUserAnswers.add(createAnswerCell(isFirst, cardFirstLabel, it))
                        isFirst = false
                    }
                }

                // The partner's answers are flagged from their own first entry
                isFirst = true
                if (answer.partnerAnswer.isNullOrEmpty().not() || answer.partnerSelections.isNullOrEmpty().not()) {
                    answer.partnerAnswer?.forEach {
                        secondUserAnswers.add(createAnswerCell(isFirst, cardSecondLabel, it))
                        isFirst = false
                    }

                    answer.partnerSelections?.forEach {
                        secondUserAnswers.add(createAnswerCell(isFirst, cardSecondLabel, it))
                        isFirst = false
                    }
                }

                // Questions that neither side has answered are left out
                if (answer.userAnswer.isNullOrEmpty() && answer.partnerAnswer.isNullOrEmpty()
                    && answer.userSelections.isNullOrEmpty() && answer.partnerSelections.isNullOrEmpty()
                ) {
                    // Leaves the lambda for this answer only; the cells built above for it are
                    // dropped and the loop goes on with the next answer.
                    return@forEach
                }

                // The side without an answer gets a "no response yet" entry
                if ((answer.userAnswer.isNullOrEmpty()
                            && answer.userSelections.isNullOrEmpty()).not()
                    && (answer.partnerAnswer.isNullOrEmpty()
                            && answer.partnerSelections.isNullOrEmpty())
                ) {
                    // isFirst is still true here because both partner lists were empty, so the
                    // placeholder becomes the first entry of the partner column.
                    secondUserAnswers.add(createAnswerCell(isFirst, cardSecondLabel, null))
                } else if ((answer.userAnswer.isNullOrEmpty()
                            && answer.userSelections.isNullOrEmpty())
                    && (answer.partnerAnswer.isNullOrEmpty()
                            && answer.partnerSelections.isNullOrEmpty()).not()
                ) {
                    // The user column is empty in this case, so its placeholder is flagged as
                    // first directly.
                    firstUserAnswers.add(createAnswerCell(true, cardFirstLabel, null))
                }

                val firstUserCell = createUserInfoCell(
                    cardFirstPrimaryUser,
                    cardFirstUserName,
                    firstUserAnswers
                )
                val secondUserCell = createUserInfoCell(
                    cardSecondPrimaryUser,
                    cardSecondUserName,
                    secondUserAnswers
                )

                comparisons.add(
                    createAnswerSectionCell(
                        answer.pageId,
                        answer,
                        firstUserCell,
                        secondUserCell,
                        object : AnswerSectionLayout.OnAnswerSectionListener {}
                    )
                )
            }
        }

        // count is passed through unchanged; it is not computed from the number of sections built.
        return ComparisonAnswersCell(listener, cardTitle, cardDescription, comparisons, count, showButton)
    }

    private fun createUserInfoCell(
        cardPrimaryUser: Boolean,
        cardPlaceholder: String,
        cardAnswers: List<AnswerCell>
    ): AnswerSectionCell.UserAnswerInfo {
        return AnswerSectionCell.UserAnswerInfo(
            cardPrimaryUser,
            cardPlaceholder,
            cardAnswers
        )
    }

    private fun createAnswerSectionCell(
        pageId: Long,
        answer: SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer,
        firstUserCell: AnswerSectionCell.UserAnswerInfo,
        secondUserCell: AnswerSectionCell.UserAnswerInfo,
        listener: AnswerSectionLayout.OnAnswerSectionListener
    ): AnswerSectionCell {
        return AnswerSectionCell(
            listener,
            pageId,
            answer.pageTitle,
            firstUserCell,
            secondUserCell
        )
    }

    private fun createAnswerCell(firstAnswer: Boolean, title: String, answer: String?): AnswerCell {
        // A null answer, or an answer that is empty or only whitespace, shows the no_response_yet
        // text. So a list of blank strings counts as answered when the placeholder is chosen, but
        // it still reads as "no response yet".
        return AnswerCell(firstAnswer, title, if (answer.isNullOrBlank()) getString(R.string.no_response_yet) else answer)
    }

    open fun validateCurrentScrollPosition(scrollView: ScrollView, view: View, title: String) {
        // Posted so that scrollY and the view's top and bottom are read after layout. Nothing is
        // updated once the ScrollView can no longer scroll down.
        scrollView.post {
            if (scrollView.canScrollVertically(1)) {
                val currentScrollPosition = scrollView.scrollY
                val viewTop = view.top
                val viewBottom = view.bottom
                val viewEffectHeight = (viewBottom - viewTop) / 2
                // The progress stays 0 until scrolling reaches the view's middle, then rises
                // linearly to 1 at its bottom. With top 100 and bottom 300, the midpoint is 200;
                // scrollY 250 gives 0.5 and scrollY 350 gives 1.
                val fullyHiddenPosition = viewTop + viewEffectHeight
                val fullyVisiblePosition = viewBottom

                when {
                    currentScrollPosition < fullyHiddenPosition -> mCallback.animateHeaderTitle(title, 0f)
                    currentScrollPosition in fullyHiddenPosition..fullyVisiblePosition -> mCallback.animateHeaderTitle(
                        title,
                        (currentScrollPosition - fullyHiddenPosition).toFloat() / viewEffectHeight.toFloat()
                    )
                    else -> mCallback.animateHeaderTitle(title, 1f)
                }
            }
        }
    }

    override fun showError(message: String) {
        if (context.isAvailable()) {
            // The alert is posted to the UI thread, so callers may report errors from any thread.
            activity?.runOnUiThread {
                AlertPopup.showAlert(context, null, message)
            }
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            // Loading requests are counted: each true adds one, and each false removes one but
            // never goes below zero. The sequence true, true, false leaves 1 and the loader stays
            // up; a second false brings it to 0 and hides it; any extra false keeps it at 0.
            loaderCounter = if (isVisible) {
                loaderCounter + 1
            } else if (loaderCounter > 0) {
                loaderCounter -  1
            } else {
                0
            }
            if (activity.isAvailable()) {
                // The on/off state is captured before posting, so the UI block uses the count as
                // it was at call time; the counter itself is updated on the calling thread.
                val showProgress = loaderCounter > 0
                activity?.runOnUiThread {
                    showProgressLoader(showProgress)
                }
            }
        }
    }

    /**
     * Called on the UI thread with true while any loading request is still open.
     */
    abstract fun showProgressLoader(showProgress: Boolean)

    /**
     * Open for subclasses to override; the base version returns an empty string.
     */
    open fun getComparisonType_2(): String{
        return ""
    }
}
