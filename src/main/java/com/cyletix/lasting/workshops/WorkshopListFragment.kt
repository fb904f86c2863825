/*
 * Shows the list of workshops in a RecyclerView and fills it with cells from a WorkshopsViewModel
 * that this fragment creates and listens to. onInitialize builds the adapter and then attaches it
 * to the RecyclerView. Each onResume logs a view event and either asks the view model to fetch
 * workshops, when DataController's shared list is empty, or to rebuild cells from the data it
 * already holds. The view model answers through ReactionListener: cells go to the adapter, errors
 * go to a popup, and loading state goes to the parent fragment. Taps log an event and open
 * WorkshopActivity through MainActivity's result launcher, with a "type" extra and an id extra.
 */
package com.cyletix.lasting.workshops

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentWorkshopsListBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell
import com.cyletix.lasting.workshops.cells.WorkshopViewCategoryCell
import com.cyletix.lasting.workshops.listeners.WorkshopInteractionListener

class WorkshopListFragment :
    BaseViewModelFragment<FragmentWorkshopsListBinding, WorkshopsViewModel>(),
    WorkshopsViewModel.ReactionListener,
    OnBaseItemClicked<BaseWorkshopCell> {

    /**
     * Set only in onAttach, and only when the parent fragment implements
     * WorkshopInteractionListener; otherwise it stays null and showLoading has no effect.
     */
    private var mListener: WorkshopInteractionListener? = null
    private var mWorkshopAdapter: WorkshopAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_workshops_list
    }

    override fun onCreateViewModel(): WorkshopsViewModel {
        return WorkshopsViewModel(this)
    }

    override fun onInitialize() {
        super.onInitialize()
        // The adapter must be created first, because setUpRecyclerView hands mWorkshopAdapter to
        // the RecyclerView; in the reverse order the list would get a null adapter.
        setupWorkshopListAdapter()
        setUpRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The same check applies when tabCameIntoView calls onResume directly, so the view event
        // is logged only while the fragment is attached and resumed.
        if (isAdded && isResumed) {
            mViewModel.trackWorkshopEvent("Workshop List Viewed")
        }
        // An empty shared list means nothing is cached, so a fetch is needed; otherwise the cells
        // are rebuilt from the data already in memory, with no new load.
        if (DataController.shared().workshops.isEmpty()) {
            /**
             * Load all workshops
             */
            mViewModel.getWorkshops()
        } else {
            /**
             * Populate workshop cells with data available
             */
            mViewModel.convertWorkshopIntoCells()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the fragment is hosted straight by an activity, or the parent does not implement
        // the interface, mListener keeps its previous value.
        if (parentFragment is WorkshopInteractionListener) {
            mListener = parentFragment as WorkshopInteractionListener?
        }
    }

    private fun setupWorkshopListAdapter() {
        mWorkshopAdapter = WorkshopAdapter()
        mWorkshopAdapter?.mBaseItemClickedListener = this
    }

    private fun setUpRecyclerView() {
        mLayoutManager = LinearLayoutManager(context)
        mBinding.workshopList.layoutManager = mLayoutManager
        mBinding.workshopList.adapter = mWorkshopAdapter
    }

    override fun onWorkshopsCellsLoaded(cells: List<BaseWorkshopCell>) {
        // Cells that arrive after the context is gone are dropped; the next onResume rebuilds them
        // from DataController if workshops were stored there.
        if (context != null && context?.isAvailable() == true) {
            mWorkshopAdapter?.setItems(cells)
        }
    }

    override fun showError(message: String?) {
        // Errors are shown only while the fragment is attached and resumed, so a failure that
        // arrives in the background shows no popup.
        if (context != null && context?.isAvailable() == true && isAdded && isResumed) {
            AlertPopup.showAlert(context, null, message)
        }
    }

    override fun showLoading(isVisible: Boolean) {
        mListener?.onLoadingEvent(isVisible)
    }

    override fun onItemClicked(data: BaseWorkshopCell) {
        // Navigation depends on MainActivity's mWorkshopPurchasedResult launcher, so in any other
        // host activity a tap does nothing.
        if (activity is MainActivity) {
            if (data is WorkshopCategoryCell) {
                /**
                 * Track current event that has been opened
                 */
                mViewModel.trackWorkshopInfoEvent(
                    "Workshop Viewed", mViewModel.getWorkshopEvent(
                        data.workshopId, data.workshopEventId
                    ), mapOf(
                        Pair(
                            "Location",
                            "Home tab"
                        )
                    )
                )
                /**
                 * Start Workshop activity with the details of the selected workshop
                 */
                val intent = Intent(requireContext(), WorkshopActivity::class.java)
                intent.putExtra("type", "workshop_details")
                // A WorkshopCategoryCell opens a single workshop by its id; its event id is used
                // only to look up the tracked event.
                intent.putExtra("WORKSHOP_ID_EXTRA", data.workshopId)
                (activity as MainActivity).mWorkshopPurchasedResult.launch(intent)
            } else if (data is WorkshopCategorySectionCell) {
                /**
                 * Track current event that has been opened
                 */
                mViewModel.trackWorkshopEvent(
                    "Workshop Section Opened", mapOf(
                        Pair("Title", data.title),
                        Pair("Position", data.position)
                    )
                )
                // A section cell opens the sections screen; WorkshopSectionsFragment reads this
                // same category id extra from the activity intent.
                val intent = Intent(requireContext(), WorkshopActivity::class.java)
                intent.putExtra("type", "workshop_sections")
                intent.putExtra(
                    "WORKSHOP_CATEGORY_ID_EXTRA",
                    data.workshopCategoryId
                )
                (activity as MainActivity).mWorkshopPurchasedResult.launch(intent)

            } else if (data is WorkshopViewCategoryCell) {
                /**
                 * Track current event that has been opened
                 */
                mViewModel.trackWorkshopEvent(
                    "Workshop Section Opened", mapOf(
                        Pair("Title", data.title)
                    )
                )
                // Takes the same route as a section cell, but the tracked event has no position.
                val intent = Intent(requireContext(), WorkshopActivity::class.java)
                intent.putExtra("type", "workshop_sections")
                intent.putExtra(
                    "WORKSHOP_CATEGORY_ID_EXTRA",
                    data.workshopCategoryId
                )
                (activity as MainActivity).mWorkshopPurchasedResult.launch(intent)
            }
        }
    }

    /**
     * Called when tab containing this fragment is switched
     */
    fun tabCameIntoView() {
        // Calling onResume directly runs the whole resume path again, including the view event and
        // the fetch-or-rebuild choice.
        onResume()
    }

    fun refresh() {
        // Always fetches again, even when DataController already holds workshops.
        mViewModel.getWorkshops()
    }
}
