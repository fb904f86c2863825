/*
 * Shows series grouped by category in a two-column grid with sticky headers, and fetches them from
 * the webservice when nothing is cached locally. Each resume runs refreshList, which rebuilds
 * seriesGroups from DataController.shared().seriesCollection through processSeriesOrdering and
 * getSeriesByCategory, then either pushes the groups into the adapter or calls loadData. loadData
 * stores the response in DataController and reruns refreshList with mSkipFetch set. Clicking an
 * item posts the Series as a sticky EventBus event before SeriesActivity is started.
 */
package com.cyletix.lasting.legacy.ui.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.databinding.FragmentSeriesBinding
import com.cyletix.lasting.legacy.adapters.SeriesStickyAdapter
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.handlers.SeriesHandler
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SeriesFragment : BaseFragment(), OnBaseItemClicked<Series> {

    /**
     * One inner list per category, in display order; processSeriesOrdering replaces the whole list
     * on each refresh.
     */
    var seriesGroups: MutableList<List<Series>> = arrayListOf()

    //region VARIABLES
    private var mAdapter: SeriesStickyAdapter? = null
    /**
     * Set only while refreshList runs from a fetch callback, so an empty response shows the
     * no-internet cell instead of starting another fetch.
     */
    private var mSkipFetch = false

    //endregion
    //region XML
    private lateinit var mBinding: FragmentSeriesBinding

    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false)
        val mLayoutManager = StickyHeaderGridLayoutManager(2)
        mBinding.seriesRecyclerView.layoutManager = mLayoutManager

        // Headers overlap the first row by the shadow dimension, so the header shadow draws over
        // the grid content.
        mLayoutManager.headerBottomOverlapMargin = resources.getDimensionPixelSize(R.dimen.header_shadow_size)

        // The adapter starts with the current seriesGroups, which is empty until the first
        // refresh.
        mAdapter = SeriesStickyAdapter(getString(R.string.series_title), seriesGroups)
        mAdapter?.setBaseItemClickedListener(this)
        mBinding.seriesRecyclerView.adapter = mAdapter

        // The retry button always fetches, whatever mSkipFetch holds.
        mBinding.noInternetCell.setRefreshButtonClickListener(View.OnClickListener {
            loadData()
        })

        return mBinding.root
    }

    //region - onResume
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    //endregion
    private fun refreshList() {

        //use local ones
        processSeriesOrdering()

        // With no local groups and no fetch just completed, a network load is started; otherwise
        // the adapter is rebuilt or refreshed with the new groups.
        if (seriesGroups.isEmpty() && !mSkipFetch)
            loadData()
        else {
            var afterAdapter = mAdapter
            if (afterAdapter == null) {
                afterAdapter = SeriesStickyAdapter(getString(R.string.series_title), seriesGroups)
                mAdapter = afterAdapter
                afterAdapter?.setBaseItemClickedListener(this)
                mBinding.seriesRecyclerView.adapter = afterAdapter
            } else {
                // The adapter is cleared and handed the new list, because processSeriesOrdering
                // has replaced the seriesGroups object.
                afterAdapter.clear()
                afterAdapter.setDataCategories(seriesGroups)
                afterAdapter.notifyAllSectionsDataSetChanged()
            }
        }
        // This runs on both branches, so while a fetch is pending with no data, the no-internet
        // cell is shown.
        showNoInternetCell(seriesGroups.isEmpty())
    }

    private fun loadData() {
        showLoading(false)
        SeriesHandler.getSeries(object : WebserviceResponseHandlerAzure<List<SeriesDataResponse>> {
            override fun handleResponse(response: List<SeriesDataResponse>?, error: ErrorResponse?) {
                hideLoading()
                // A null response, such as on error, keeps current content and shows the
                // no-internet cell only when there is nothing to show.
                response?.let {
                    DataController.shared().handleSeriesListResponse(it)
                    // The flag is set only around this call, so a later onResume can fetch again.
                    mSkipFetch = true
                    refreshList()
                    mSkipFetch = false
                }
                        ?: showNoInternetCell(seriesGroups.isEmpty())
            }
        })
    }

    private fun showNoInternetCell(show: Boolean) {
        if (!show) {
            mBinding.noInternetLayout.visibility = View.GONE
            mBinding.seriesRecyclerView.visibility = View.VISIBLE
        } else {
            mBinding.noInternetLayout.visibility = View.VISIBLE
            mBinding.seriesRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds an insertion-ordered map from category title to its series, removes duplicate titles
     * within a category, then sorts both the categories and the series inside each one.
     */
    private fun getSeriesByCategory(): LinkedHashMap<String?, ArrayList<Series>> {

        val categoryMap = LinkedHashMap<String?, ArrayList<Series>>()

        // Series without a category are skipped entirely.
        for (series in DataController.shared().seriesCollection) {
            if (series.category != null) {
                // Categories are keyed by title, so two categories sharing a title merge into one
                // group; a null title is a valid key.
                var arrayList = categoryMap.get(series.category?.title)
                if (arrayList == null) {
                    arrayList = arrayListOf()
                }
                when {
                    arrayList.isEmpty() -> arrayList.add(series)
                    else -> {
                        try {
                            var found = false
                            // Iterates a copy because arrayList may be changed inside the loop.
                            for (s in ArrayList(arrayList)) {
                                if (s.title == series.title) {
                                    // For a repeated title, the newer series replaces the older
                                    // one only when the user has no user-series entry for the
                                    // newer one; otherwise the first one seen stays.
                                    if (DataController.shared().getUserSeries(series.id) == null
                                            && s.createdAt != null && series.createdAt != null
                                            && s.createdAt!!.before(series.createdAt!!)) {
                                        arrayList.remove(s)
                                        arrayList.add(series)
                                    }
                                    found = true
                                }
                            }
                            if (!found) {
                                arrayList.add(series)
                            }
                        } catch (exeption: Exception) {
                            Timber.w(exeption)
                            arrayList.add(series)
                        }
                    }
                }
                categoryMap.put(series.category?.title, arrayList)
            }
        }

        if (categoryMap.isNotEmpty()) {
            val list = categoryMap.entries.toMutableList()

            list.sortWith(object : Comparator<MutableMap.MutableEntry<String?, ArrayList<Series>>> {
                override fun compare(o1: MutableMap.MutableEntry<String?, ArrayList<Series>>, o2: MutableMap.MutableEntry<String?, ArrayList<Series>>): Int {
                    var result = 0; // equal
                    // Each list holds at least one series, since a series is added whenever a list
                    // is created.
                    val c1 = o1.value[0].category
                    val c2 = o2.value[0].category
                    if (c1 != null && c2 != null) {
                        // Position 0 always sorts first, then ascending position, with ties broken
                        // by title; for example, positions 2, 0 and -1 give the order 0, -1, 2.
                        result = if (c1.position != c2.position && (c1.position == 0 || c2.position == 0)) {
                            if (c1.position == 0) -1 else 1
                        } else {
                            if (c1.position == c2.position) {
                                // When either title is null, the two categories compare as equal.
                                c2.title?.let { c1.title?.compareTo(it) }
                                        ?: 0
                            } else c1.position.compareTo(c2.position)
                        }
                    }
                    return result
                }
            })

            for (serie in list) {
                serie.value.sortWith(object : Comparator<Series> {
                    override fun compare(x: Series?, y: Series?): Int {
                        var result = 0; // equal
                        if (x != null && y != null) {
                            // Within a category, series are ordered by ascending position.
                            result = x.position.compareTo(y.position) // returns -1 for less than, 0 for equal and +1 for greater than.
                        }
                        return result
                    }
                })
            }

            // The map is cleared and refilled so its iteration order follows the sorted list.
            categoryMap.clear()

            for (entry in list) {
                categoryMap.put(entry.key, entry.value)
            }
        }

        return categoryMap
    }

    private fun processSeriesOrdering() {
        seriesGroups = arrayListOf()
        //For each category
        val seriesByCategory = getSeriesByCategory()
        seriesGroups.addAll(seriesByCategory.values)
    }

    override fun onItemClicked(series: Series) {
        // The sticky post lets SeriesActivity read the series after it starts.
        EventBus.getDefault().postSticky(series)
        val ctx = context
        if (ctx != null) {
            val intent = Intent(ctx, SeriesActivity::class.java)
            intent.data = null
            // A negative request code means no result is delivered back to this fragment.
            startActivityForResult(intent, -1, null)
        }
    }

    fun tabCameIntoView() {
        // Calling onResume directly also runs super.onResume, then refreshes the list.
        onResume()
    }

    companion object {
        fun newInstance(): SeriesFragment {
            return SeriesFragment()
        }
    }
}
