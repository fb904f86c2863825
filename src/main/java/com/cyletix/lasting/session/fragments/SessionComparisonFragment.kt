/*
 * Shows one comparison card for the current user in a session, built from shared quiz answers that
 * either come in through newInstance or arrive after a reload. newInstance stores the type,
 * session id, card title, description, partner flag and answers on the new instance. onInitialize
 * then binds the user, asks a SessionActivity host to show its comparison header and builds the
 * card. A swipe-to-refresh gesture asks the view model to reload, and the result comes back
 * through onQuizAnswersLoaded, which rebuilds the card from the new answers.
 */
package com.cyletix.lasting.session.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyletix.lasting.R
import com.cyletix.lasting.data.ComparisonType
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew
import com.cyletix.lasting.databinding.FragmentSessionComparisonBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.session.cells.ComparisonAnswersCell
import com.cyletix.lasting.session.vm.SessionComparisonViewModel
import com.cyletix.lasting.session.vm.SessionComparisonViewModel.ReactionListener

/**
 * The user's overall comparison report.
 */
class SessionComparisonFragment : BaseSessionComparisonFragment<FragmentSessionComparisonBinding>(),
    SwipeRefreshLayout.OnRefreshListener, ReactionListener {

    override fun onCreateViewModel(): SessionComparisonViewModel {
        return SessionComparisonViewModel(this)
    }

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_session_comparison
    }

    override fun onInitialize() {
        super.onInitialize()

        // The user is read once at initialization; if it is null, populateComparisonCells below
        // also finds no user and returns without adding a card.
        mBinding.user = DataController.shared().currentUser

        // Notify the host activity to show the comparison header.
        if (activity != null && activity!!.isAvailable() && activity is SessionActivity) {
            (activity as SessionActivity).showComparisonHeader()
        }

        populateComparisonCells()
    }

    public override fun onResume() {
        super.onResume()
        // The refresh listener is attached here and cleared in onPause, so a swipe only reaches
        // the view model while the fragment is resumed.
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding.comparisonSwipeRefresh.setOnRefreshListener(null)
    }

    override fun setUpRecyclerView() {
        // A new LinearLayoutManager is made on each call and kept in mLayoutManager; the list is
        // then wired to mComparisonAdapter, which populateComparisonCells fills later.
        mLayoutManager = LinearLayoutManager(context)
        mBinding.comparisonList.layoutManager = mLayoutManager
        mBinding.comparisonList.adapter = mComparisonAdapter
    }

    /**
     * Populates the comparison cells with any data loaded to the ViewModel and sets it
     * for the list.
     */
    private fun populateComparisonCells() {
        // Without answers or a signed-in user there is nothing to compare, so the list is left as
        // it was.
        if (sharedQuizAnswers == null) {
            return
        }
        val user = DataController.shared().currentUser
        if (user == null) {
            return
        }
        val comparisonCell: ComparisonAnswersCell
        // Only a true flag builds the partner card through createUserComparisonCell; any other
        // value builds the single-user card, with the same user name on both sides and the two
        // assessment labels.
        if (partnerComparison == true) {
            comparisonCell = createUserComparisonCell(
                user,
                comparisonType,
                cardTitle,
                cardDescription,
                null,
                sharedQuizAnswers!!, sharedQuizAnswers!!.size
            )
        } else {
            comparisonCell = createComparisonAnswersCell(
                cardTitle,
                cardDescription,
                !user.isPrimaryUser,
                !user.isPrimaryUser,
                user.userName,
                user.userName,
                getString(R.string.assessment_2_label),
                getString(R.string.assessment_1_label),
                sharedQuizAnswers!!, sharedQuizAnswers!!.size,
                false
            )
        }
        // The card is added only while the fragment has a context, and the adapter is updated only
        // if it exists; otherwise comparisonList still holds the card for a later setItems.
        if (context != null) {
            // An equal cell (same title and description) is replaced, so repeated population does
            // not stack equal cells and a reload shows the new answers.
            comparisonList.remove(comparisonCell)
            comparisonList.add(comparisonCell)
            if (mComparisonAdapter != null) {
                mComparisonAdapter!!.setItems(comparisonList)
            }
        }
    }

    override fun onQuizAnswersLoaded(quizAnswersResponse: SharedQuizAnswersResponseNew) {
        // If the response has no data, sharedQuizAnswers becomes null and the call below returns
        // early, so the card already shown stays in place.
        sharedQuizAnswers = quizAnswersResponse.data?.sharedQuizAnswers
        populateComparisonCells()
    }

    override fun showProgressLoader(showProgress: Boolean) {
        mBinding.showProgress = showProgress
    }

    override fun getComparisonType_2(): String {
        // A null card title falls back to the fixed label "Comparison".
        return cardTitle ?: "Comparison"
    }

    override fun onRefresh() {
        // The answer arrives later in onQuizAnswersLoaded; if the view model has no session id,
        // nothing is requested.
        mViewModel.refreshComparisonData()
    }

    companion object {

        /**
         * Static creation method to show a user's comparisons in a Session comparisons context.
         *
         * @return A new `SessionComparisonFragment` created with the provided parameters.
         */
        @JvmStatic
        fun newInstance(
            type: ComparisonType,
            sessionId: Long? = null,
            title: String? = null,
            description: String? = null,
            partnerComparison: Boolean = true,
            comparisonAnswers: List<SharedQuizAnswersResponseNew.SharedQuizData.QuizAnswer>
        ): SessionComparisonFragment {
            // The arguments are assigned straight to fields of the new instance, so onInitialize
            // sees them when it builds the card, and answers passed here let the card show before
            // any reload.
            val sessionComparisonFragment = SessionComparisonFragment()
            sessionComparisonFragment.comparisonType = type
            sessionComparisonFragment.sessionId = sessionId
            sessionComparisonFragment.cardTitle = title
            sessionComparisonFragment.cardDescription = description
            sessionComparisonFragment.partnerComparison = partnerComparison
            sessionComparisonFragment.sharedQuizAnswers = comparisonAnswers
            return sessionComparisonFragment
        }
    }
}
