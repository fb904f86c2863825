/*
 * Shows workshops in a two-tab ViewPager2, one tab for all workshops and one for the user's
 * purchased ones, with the tab labels set by a TabLayoutMediator. Before the view is built, a deep
 * link on the host activity's intent chooses the starting tab and may launch the details screen.
 * onInitialize then loads both lists through the view model and builds the pager on that tab. The
 * upcoming-events count from the view model relabels the second tab, and pull-to-refresh goes to
 * whichever page is showing.
 */
package com.cyletix.lasting.workshops

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentWorkshopsBinding
import com.cyletix.lasting.extensions.getFragmentByPosition
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.helper.DeepLinkHelper
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.main.MainActivity
import com.cyletix.lasting.workshops.adapter.WorkshopsPagerAdapter
import com.cyletix.lasting.workshops.listeners.WorkshopInteractionListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator

class WorkshopsFragment : BaseViewModelFragment<FragmentWorkshopsBinding, WorkshopsViewModel>(),
    WorkshopsViewModel.ReactionListener,
    SwipeRefreshLayout.OnRefreshListener,
    WorkshopInteractionListener {

    /**
     * Starting tab index, set from the deep link in onCreateView. setupWorkshopsPageAdapter reads
     * it only when it first builds the adapter, so changing it later has no effect.
     */
    private var defaultPosition = 0
    private var mAdapter: WorkshopsPagerAdapter? = null
    private var mTabMediator: TabLayoutMediator? = null

    companion object {
        /**
         * Page indexes of the pager. They also pick each tab's label and the child fragment that
         * receives refresh and visibility calls.
         */
        const val ALL_WORKSHOPS = 0
        const val MY_WORKSHOPS = 1

        fun newInstance(): WorkshopsFragment {
            return WorkshopsFragment()
        }
    }

    override fun getLayoutResourceId(): Int? {
        return R.layout.fragment_workshops
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The deep link is parsed before super.onCreateView builds the view, so defaultPosition is
        // already set when the pager is set up.
        val intent = activity?.intent
        val deepLink = intent?.data
        if (deepLink != null) {
            try {
                val data = deepLink.pathSegments
                val deepLinkString = deepLink.toString()
                val deepLinkType = DeepLinkHelper.getDeepLinkType(deepLinkString)

                if (deepLinkType == DeepLinkHelper.DeepLinkType.WORKSHOPS) {
                    // Show the all workshops tab and open the linked workshop's details
                    defaultPosition = ALL_WORKSHOPS
                    if (data != null && !data.isEmpty()) {
                        // The id is the last path segment (.../workshops/<id>). A link without
                        // an id throws NumberFormatException and a host that isn't MainActivity
                        // throws ClassCastException; both land in the catch, so no details screen
                        // opens and the default tab stays.
                        val workshopId = data.last().toLong()
                        val intent = Intent(requireContext(), WorkshopActivity::class.java)
                        intent.putExtra("type", "workshop_details")
                        intent.putExtra("WORKSHOP_ID_EXTRA", workshopId)
                        intent.putExtra("FROM_DEEPLINK_EXTRA", true)
                        (activity as MainActivity).mWorkshopPurchasedResult.launch(intent)
                    }
                } else if (deepLinkType == DeepLinkHelper.DeepLinkType.PURCHASED_WORKSHOPS) {
                    // A purchased-workshops link only changes the starting tab; it launches no
                    // details screen.
                    defaultPosition = MY_WORKSHOPS
                }
            } catch (ex: Exception) {
                // Ignore malformed deep links
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewModel(): WorkshopsViewModel {
        return WorkshopsViewModel(this)
    }

    override fun onInitialize() {
        super.onInitialize()
        mViewModel.mReactionListener = this
        mViewModel.getWorkshops()
        mViewModel.getPurchasedWorkshops()
        // Each new count rebuilds the tab labels through setupWorkshopsPageAdapter. For example, a
        // count of 3 labels the second tab with the my-workshops text plus " (3)", while a count
        // of 0 leaves the plain label.
        mViewModel.upcomingEventsCount.observe(
            viewLifecycleOwner
        ) { upcomingWorkshops: Int -> setupWorkshopsPageAdapter(upcomingWorkshops) }
        // Builds the pager at once with a count of 0, so the tabs exist before any count arrives.
        setupWorkshopsPageAdapter()
        mBinding.workshopSwipeRefresh.setOnRefreshListener(this)
        // Pull-to-refresh works only while the offset is 0, that is, while the app bar is fully
        // expanded.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            mBinding.workshopSwipeRefresh.isEnabled = verticalOffset == 0
        })
    }

    override fun onResume() {
        super.onResume()
        // The purchased list reloads on every resume, including on return from the details screen
        // launched above.
        mViewModel.getPurchasedWorkshops()
    }

    override fun showLoading(isVisible: Boolean) {
        //no-op, handled by the swiperefresh
    }

    override fun showError(message: String?) {
        // The alert is posted to the UI thread and shown only if the fragment is still added and
        // resumed at that moment; otherwise the message is dropped.
        if (activity.isAvailable() && activity != null) {
            activity?.runOnUiThread {
                if (isAdded && isResumed) {
                    AlertPopup.showAlert(activity, null, message)
                }
            }
        }
    }

    private fun setupWorkshopsPageAdapter(myWorkshops: Int = 0) {
        if (mAdapter == null) {
            mAdapter = WorkshopsPagerAdapter(this)
            mBinding.pager.apply {
                adapter = mAdapter
                // Swiping is off, so pages change only through the tabs or this class's
                // setCurrentItem calls.
                isUserInputEnabled = false
                // A limit of 2 keeps both pages alive while the other one is on screen.
                offscreenPageLimit = 2
                setCurrentItem(defaultPosition, false)

            }
            mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tells the page that has just come into view. If the fragment isn't found,
                    // the safe cast gives null and the call is skipped.
                    when (position) {
                        ALL_WORKSHOPS -> {
                            (getFragmentByPosition(ALL_WORKSHOPS) as WorkshopListFragment?)?.tabCameIntoView()
                        }
                        MY_WORKSHOPS -> {
                            (getFragmentByPosition(MY_WORKSHOPS) as MyWorkshopsFragment?)?.tabCameIntoView()
                        }
                    }
                }
            })
        }
        // The previous mediator is detached and a new one attached on every call while the adapter
        // is built only once, so each count update relabels the tabs.
        mTabMediator?.detach()
        mTabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { tab, pos ->
            when (pos) {
                ALL_WORKSHOPS -> {
                    tab.text = getString(R.string.all_workshops_label)
                }
                MY_WORKSHOPS -> {
                    tab.text = if (myWorkshops > 0) {
                        getString(R.string.my_workshops_label) + " ($myWorkshops)"
                    } else {
                        getString(R.string.my_workshops_label)
                    }
                }
            }
        }.also { it.attach() }
    }

    /**
     * Jumps to the second tab without animation and, if an id is given, asks that page to scroll
     * to it. Does nothing while the fragment has no context.
     */
    fun showMyWorkshops(workshopId: Long? = null) {
        if (context != null) {
            mBinding.pager.setCurrentItem(MY_WORKSHOPS, false)
            (getFragmentByPosition(MY_WORKSHOPS) as MyWorkshopsFragment?)?.let { fragment ->
                if (workshopId != null) {
                    fragment.scrollToWorkshop(workshopId)
                }
            }
        }
    }

    override fun onRefresh() {
        // On the first tab, both the full list and the purchased list reload; on the second tab,
        // only that page refreshes.
        when (mBinding.pager.currentItem) {
            ALL_WORKSHOPS -> {
                (getFragmentByPosition(ALL_WORKSHOPS) as WorkshopListFragment?)?.refresh()
                mViewModel.getPurchasedWorkshops()
            }
            MY_WORKSHOPS -> (getFragmentByPosition(MY_WORKSHOPS) as MyWorkshopsFragment?)?.refresh()
        }
    }

    override fun onLoadingEvent(show: Boolean) {
        if (context.isAvailable()) {
            // The spinner follows the view model's loading events, since showLoading does nothing.
            mBinding.workshopSwipeRefresh.isRefreshing = show
        }
    }

    override fun onViewAllWorkshops() {
        // With no smoothScroll argument, the pager animates to the first tab.
        mBinding.pager.setCurrentItem(ALL_WORKSHOPS)
    }
}
