/*
 * Shows the workshop categories of one section, chosen by a category id in the host activity's
 * intent, and fades the header title in as the list's title row scrolls away. It shares an
 * activity-scoped WorkshopsViewModel, sets itself as that model's ReactionListener, and builds the
 * list from getWorkshopsCategorySectionById as a WorkshopTitleCell followed by the section's
 * categories. Pull-to-refresh calls getWorkshops, showLoading drives the refresh spinner, and
 * onWorkshopsLoaded runs onInitialize again, so the list and header are rebuilt from the new data.
 * Taps on category cells log an event and open workshop details through WorkshopActivity's result
 * launcher.
 */
package com.cyletix.lasting.workshops

import android.content.Intent

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseFragment
import com.cyletix.lasting.data.workshops.Workshop
import com.cyletix.lasting.databinding.FragmentWorkshopsSectionsBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell
import com.cyletix.lasting.workshops.cells.WorkshopTitleCell
import com.cyletix.lasting.workshops.utils.WorkshopViewModelFactory

class WorkshopSectionsFragment :
    BaseFragment<FragmentWorkshopsSectionsBinding>(),
    WorkshopsViewModel.ReactionListener,
    OnBaseItemClicked<BaseWorkshopCell>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The ViewModel is scoped to the host activity, so onInitialize sets this fragment as its
     * listener again, as WorkshopDetailsFragment does.
     */
    private val workshopViewModel by activityViewModels<WorkshopsViewModel>(
        factoryProducer = { WorkshopViewModelFactory(this) })

    /**
     * Created once and kept across later onInitialize runs, so the refresh and scroll listeners
     * are attached only one time.
     */
    private var mWorkshopAdapter: WorkshopAdapter? = null

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_workshops_sections
    }

    override fun onInitialize() {
        super.onInitialize()
        // Other fragments in the same activity may have replaced the listener, so it is set again
        // on each initialize, including reruns from onWorkshopsLoaded.
        workshopViewModel.mReactionListener = this
        // -1 stands in for both a missing activity or intent and a missing extra, so both cases
        // lead to the back navigation below.
        val workshopCategoryId = activity?.intent?.getLongExtra(
            "WORKSHOP_CATEGORY_ID_EXTRA",
            -1L
        ) ?: -1L
        if (workshopCategoryId != -1L) {
            /**
             * Set active workshopCategoryId
             */
            workshopViewModel.selectedWorkshopCategoryId = workshopCategoryId
            /**
             * Customize Header
             */
            (mBinding.headerInclude.root as Header).apply {
                this.hideProgressBar()
                this.showBackButton()
                this.setLightHeaderTheme()
            }
            mBinding.headerInclude.showHeader = true
            /**
             * Load all workshop under workshopCategoryId
             * Add First item to be used as a title item to be displayed on recycler view list
             * Add all other items as defined for workshops in this case categories
             */
            val cell =
                workshopViewModel.getWorkshopsCategorySectionById(workshopCategoryId)
            // The scroll listener reads the title back from mBinding.cell on every scroll, so
            // header fades always use the section set by the latest initialize.
            mBinding.cell = cell
            setupWorkshopListAdapter()
            val cells = ArrayList<BaseWorkshopCell>()
            // If no section matches the id, the list is set to empty while the header is still
            // shown.
            cell?.let {
                cells.add(WorkshopTitleCell(cell.title, 17))
                cells.addAll(cell.workshopCategories)
            }
            mWorkshopAdapter?.setItems(cells)
        } else {
            // No category id was passed, so go back to the previous screen
            requireActivity().onBackPressed()
        }
    }

    private fun setupWorkshopListAdapter() {
        // On a rerun of onInitialize the existing adapter keeps its items until setItems replaces
        // them, and the listeners are not added a second time.
        if (mWorkshopAdapter == null) {
            mWorkshopAdapter = WorkshopAdapter()
            mWorkshopAdapter?.mBaseItemClickedListener = this
            setUpRecyclerView()
        }
    }

    private fun setUpRecyclerView() {
        mBinding.apply {
            workshopList.adapter = mWorkshopAdapter
            workshopSwipeRefresh.setOnRefreshListener(this@WorkshopSectionsFragment)
            workshopList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Read on each scroll event rather than captured once, so a rebuilt section
                    // shows up in the fade.
                    val workshopCategorySection = this@WorkshopSectionsFragment.mBinding.cell
                    (workshopList.layoutManager as LinearLayoutManager).run {
                        // Once row 0 is scrolled off and recycled this returns null, so the header
                        // is shown at full opacity.
                        findViewByPosition(0)?.let { firstView ->
                            workshopCategorySection?.let {
                                val top = firstView.top
                                val bottom = firstView.bottom
                                // top becomes negative as the first row moves above the list's top
                                // edge, so negating it gives the number of pixels scrolled past.
                                val scrolled = -top
                                // This compares how far the title row is scrolled with its height.
                                // For example, with a height of 100, headerTracker is 50: scrolled
                                // 30 gives opacity 0, scrolled 75 gives (75-50)/50 = 0.5, and
                                // scrolled above 100 gives 1.
                                val headerTracker = (bottom - top) / 2
                                when {
                                    scrolled < headerTracker -> {
                                        animateHeaderTitle(workshopCategorySection.title, 0F)
                                    }
                                    // The range includes both ends, so scrolled equal to the full
                                    // height, 100 with a tracker of 50, gives (100-50)/50 = 1,
                                    // which matches the else branch.
                                    scrolled in headerTracker..(bottom - top) -> {
                                        animateHeaderTitle(
                                            workshopCategorySection.title,
                                            (scrolled - headerTracker).toFloat() / headerTracker
                                        )
                                    }
                                    else -> {
                                        animateHeaderTitle(workshopCategorySection.title, 1f)
                                    }
                                }
                            }
                        } ?: workshopCategorySection?.let { animateHeaderTitle(it.title, 1f) }
                    }
                }
            })
        }
    }

    private fun animateHeaderTitle(title: String, opactity: Float) {
        (mBinding.headerInclude.root as Header).apply {
            // Posting runs the header update on the view's message queue after the current scroll
            // callback returns, not inside it.
            post {
                setTitle(title)
                setTitleOpacity(opactity)
                // This works out to opacity times 20, so elevation runs from 0 at a hidden title
                // to 20 at full opacity; an opacity of 0.5 gives 10.
                setHeaderElevation(
                    (((opactity / 0.2F) * 4)).toFloat()
                )
            }
        }
    }

    override fun onItemClicked(data: BaseWorkshopCell) {
        // Only category cells navigate; taps on the title cell or any other cell type are ignored.
        if (data is WorkshopCategoryCell) {
            /**
             * Track current event that has been opened
             */
            workshopViewModel.trackWorkshopInfoEvent(
                "Workshop Viewed", workshopViewModel.getWorkshopEvent(
                    data.workshopId, data.workshopEventId
                ), mapOf(Pair("Location", "Workshop Sections"))
            )
            /**
             * Start Workshop activity with the details of the selected workshop
             */
            val intent = Intent(requireContext(), WorkshopActivity::class.java)
            // Unlike WorkshopListFragment, this launches through WorkshopActivity's launcher,
            // which assumes the host is always a WorkshopActivity.
            intent.putExtra("type", "workshop_details")
            intent.putExtra("WORKSHOP_ID_EXTRA", data.workshopId)
            (activity as WorkshopActivity).mWorkshopPurchasedResult.launch(intent)
        }
    }

    override fun showError(message: String?) {
        if (context != null && context?.isAvailable() == true && isAdded && isResumed) {
            AlertPopup.showAlert(context, null, message)
        }
    }

    override fun showLoading(isVisible: Boolean) {
        // Loading state drives only the pull-to-refresh spinner, so a load started elsewhere
        // through the shared view model also shows it here.
        mBinding.workshopSwipeRefresh.isRefreshing = isVisible
    }

    override fun onWorkshopsLoaded(workshops: List<Workshop>) {
        // Running onInitialize again reads the refreshed section, resets the header and replaces
        // the list items.
        onInitialize()
    }

    override fun onRefresh() {
        // The refresh spinner is cleared only when the view model calls showLoading(false).
        workshopViewModel.getWorkshops()
    }
}
