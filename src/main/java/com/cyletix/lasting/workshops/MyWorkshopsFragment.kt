/*
 * Shows the user's purchased workshops in a RecyclerView and opens their live or recorded links.
 * Data arrives through WorkshopsViewModel's ReactionListener callbacks: onResume requests cells
 * and purchased workshops, onPurchasedWorkshopsCellsLoaded hands cells to WorkshopAdapter, and the
 * other load callbacks chain further reloads. A workshop id read from a deep link in onCreateView
 * waits in scrollToWorkshopEventId until the adapter observer sees inserted items and scrolls to
 * it. Clicks go through onItemClicked: unlocked cells open a browser through a launcher whose
 * return tracks the exit, locked cells open PremiumActivity, and the empty cell defers to the
 * parent listener.
 */
package com.cyletix.lasting.workshops

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.data.workshops.WorkshopEvent
import com.cyletix.lasting.databinding.FragmentMyWorkshopsBinding
import com.cyletix.lasting.extensions.browse
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.helper.DeepLinkHelper
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.premium.PremiumActivity
import com.cyletix.lasting.R
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.EmptyReservationCell
import com.cyletix.lasting.workshops.cells.WorkshopCell
import com.cyletix.lasting.workshops.listeners.WorkshopInteractionListener
import java.util.Date

class MyWorkshopsFragment : BaseViewModelFragment<FragmentMyWorkshopsBinding, WorkshopsViewModel>(),
        WorkshopsViewModel.ReactionListener,
        OnBaseItemClicked<BaseWorkshopCell> {

    override fun getLayoutResourceId() = R.layout.fragment_my_workshops

    /**
     * The view model gets this fragment as its ReactionListener, so its results come back through
     * the override methods below.
     */
    override fun onCreateViewModel() = WorkshopsViewModel(this)

    /**
     * Created in onInitialize, so these stay null before the view is set up and the code reaches
     * them with safe calls.
     */
    private var mWorkshopAdapter: WorkshopAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Set only when the parent fragment implements the listener; otherwise loading and "view all"
     * events go nowhere.
     */
    private var mListener: WorkshopInteractionListener? = null

    /**
     * Pending deep-link target; scrollToPosition clears it once the scroll has run, so later
     * inserts stop causing scrolls.
     */
    private var scrollToWorkshopEventId: Long? = null

    /**
     * Created as a property initializer because an activity result launcher has to be registered
     * before the fragment reaches STARTED.
     */
    private val browseResult = registerForActivityResult(StartActivityForResult()) {
        // the user came back from the opened workshop link
        mViewModel.trackUserWorkshopEventExitEvent()
    }

    /**
     * Called on every inserted range, but only acts while a target is pending; for example
     * setItems bringing five cells fires it once, and the id is looked up in the new list.
     */
    private val mAdapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (scrollToWorkshopEventId != null) {
                scrollToPosition(getScrollPosition(scrollToWorkshopEventId ?: 0L))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reads the host activity's launch intent, so the same link is parsed again each time this
        // view is recreated.
        val uri = activity?.intent?.data
        if (uri != null) try {
            val pathSegments = uri.pathSegments
            val deepLinkType = DeepLinkHelper.getDeepLinkType(uri.toString())
            // Only PURCHASED_WORKSHOPS links set a target, taken from the last path segment. A
            // link without an id throws NumberFormatException, which is swallowed, leaving no
            // pending scroll.
            if (deepLinkType == DeepLinkHelper.DeepLinkType.PURCHASED_WORKSHOPS) if (!pathSegments.isNullOrEmpty()) scrollToWorkshopEventId = pathSegments.last().toLong()
        } catch (ignore: Exception) {
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitialize() {
        super.onInitialize()
        setupWorkshopListAdapter()
        setUpRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The tracking event is sent only while the fragment is attached and resumed.
        if (isAdded && isResumed) mViewModel.trackWorkshopEvent("Workshop Reservation List Viewed")
        // Both requests run on every resume: cells are rebuilt from the view model's events and
        // the purchased list is fetched again.
        mViewModel.convertPurchasedWorkshopEventsIntoCells()
        mViewModel.getPurchasedWorkshops()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is WorkshopInteractionListener) mListener = parentFragment as WorkshopInteractionListener
    }

    override fun onDestroy() {
        // Pairs with the registration in setupWorkshopListAdapter, detaching the observer before
        // the fragment goes away.
        mWorkshopAdapter?.unregisterAdapterDataObserver(mAdapterObserver)
        super.onDestroy()
    }

    private fun scrollToPosition(getScrollPosition: Int) {
        // The 50 ms delay gives the RecyclerView time to lay out freshly inserted items before the
        // smooth scroll starts.
        mBinding.workshopList.postDelayed({
            mBinding.workshopList.smoothScrollToPosition(getScrollPosition)
            scrollToWorkshopEventId = null
        }, 50)
    }

    private fun getScrollPosition(workshopEventId: Long): Int {
        // Falls back to 0 when the adapter is empty or no cell matches, so an unknown id scrolls
        // to the top. If several cells match, the last index wins; for example
        // [EmptyReservationCell, id 7, id 9] with id 9 gives 2.
        var scrollPosition = 0
        val adapter = mWorkshopAdapter
        if (adapter != null && adapter.itemCount > 0) adapter.currentList.forEachIndexed { index, workshopCell ->
            if (workshopCell is WorkshopCell && workshopCell.workshopId == workshopEventId) scrollPosition = index
        }
        return scrollPosition
    }

    /**
     * Sets the workshop list adapter and adds an observer that scrolls to the pending workshop
     * once items are inserted into the adapter
     */
    private fun setupWorkshopListAdapter() {
        mWorkshopAdapter = WorkshopAdapter().apply {
            mBaseItemClickedListener = this@MyWorkshopsFragment
            registerAdapterDataObserver(mAdapterObserver)
        }
    }

    private fun setUpRecyclerView() {
        mLayoutManager = LinearLayoutManager(context)
        with(mBinding) {
            workshopList.layoutManager = mLayoutManager
            workshopList.adapter = mWorkshopAdapter
        }
    }

    override fun showError(message: String?) {
        // The alert is shown only when the fragment is attached, resumed and its context is
        // available.
        if (context != null && context?.isAvailable() == true && isAdded && isResumed) AlertPopup.showAlert(context, null, message)
    }

    override fun showLoading(isVisible: Boolean) {
        // Loading state is passed to the parent, which owns the progress display.
        mListener?.onLoadingEvent(isVisible)
    }

    override fun onWorkshopsLoaded(workshops: List<Workshop>) {
        // A finished workshop load triggers a fetch of the purchased workshops.
        if (context?.isAvailable() == true) mViewModel.getPurchasedWorkshops()
    }

    override fun onPurchasedWorkshopsCellsLoaded(cells: List<BaseWorkshopCell>) {
        // New cells replace the adapter items, which fires the insert observer for any pending
        // scroll.
        if (context != null && context?.isAvailable() == true) mWorkshopAdapter?.setItems(cells)
    }

    override fun onWorkshopDetailsLoaded(workshopDetails: Workshop, workshopEvent: WorkshopEvent?, purchasedWorkshop: Boolean) {
        // Loaded details lead to the cells being rebuilt.
        if (context != null && context?.isAvailable() == true) mViewModel.convertPurchasedWorkshopEventsIntoCells()
    }

    override fun onItemClicked(data: BaseWorkshopCell) {
        if (data is WorkshopCell) {
            if (!data.isLocked) {
                var linkToOpen: String? = null
                // An active workshop with a live link takes precedence over its recording. Both
                // key the duration by workshopEventId, the id the exit tracking looks up. When
                // neither link is usable, nothing opens.
                if (data.isActive && !data.liveLink.isNullOrBlank()) {
                    linkToOpen = data.liveLink
                    // we first log the Live Workshop Joined event and calculate the duration
                    mViewModel.trackWorkshopInfoEvent("Live Workshop Joined", mViewModel.getWorkshopEvent(data.workshopId, data.workshopEventId))
                    // adding the workshop event id and its entry time to calculate the duration
                    data.workshopEventId?.let { mViewModel.workshopEventDuration = it to Date() }
                } else if (!data.recordingLink.isNullOrBlank()) {
                    linkToOpen = data.recordingLink
                    // we first log the Workshop Recording Viewed event and calculate the duration
                    mViewModel.trackWorkshopInfoEvent("Workshop Recording Viewed", mViewModel.getWorkshopEvent(data.workshopId, data.workshopEventId))
                    // adding the workshop event id and its entry time to calculate the duration
                    data.workshopEventId?.let { mViewModel.workshopEventDuration = it to Date() }
                }
                // Launching through browseResult is what lets the return trigger the exit
                // tracking.
                linkToOpen?.let { requireContext().browse(it, launcher = browseResult) }
            } else {
                activity?.let {
                    // Locked cells send the user to the premium screen, with extras that name the
                    // screen type and the entry point.
                    val intent = Intent(it, PremiumActivity::class.java).apply {
                        putExtra("type", "premium")
                        putExtra("mixpanel_location", "My Workshops tab")
                    }
                    intent.data = null
                    // A negative request code means no result comes back to this activity.
                    it.startActivityForResult(intent, -1, null)
                }
            }
        } else if (data is EmptyReservationCell) {
            // The empty-reservation cell asks the parent to show the full workshop list.
            mListener?.onViewAllWorkshops()
        }
    }

    fun tabCameIntoView() {
        // Re-runs the resume work, tracking and both reloads, when the tab becomes visible.
        onResume()
    }

    fun scrollToWorkshop(workshopId: Long) {
        // Uses the adapter's current items straight away, after the 50 ms delay, and also clears
        // any pending deep-link target.
        scrollToPosition(getScrollPosition(workshopId))
    }

    /**
     * Public method that reloads the purchased workshops to refresh the list
     */
    fun refresh() {
        mViewModel.getPurchasedWorkshops()
    }
}
