/*
 * Hosts a workshop's info cell with a snapping row of action buttons, and declares the callbacks
 * those actions report through: locking, reserving or cancelling, on-demand playback, calendar add
 * or remove, and sharing. Inflation must come before the list setup, because initRecycleView reads
 * mBinding.
 */
package com.cyletix.lasting.workshops.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellWorkshopInfoBinding
import com.cyletix.lasting.workshops.adapter.WorkshopButtonAdapter
import com.cyletix.lasting.workshops.cells.WorkshopInfoCell

class WorkshopInfoLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) :  BaseLinearLayout<WorkshopInfoCell, CellWorkshopInfoBinding>(context, attrs, defStyle,
        defStyleRes) {

    interface WorkshopListener {
        fun onWorkshopLocked()
        fun onReserveThisWorkshop(workshopEventId: Long)
        /**
         * calendarEventId is nullable, so a reservation can be cancelled without a calendar event
         * id.
         */
        fun onCancelReservation(purchasedWorkshopId: Long, calendarEventId: Long?)
        fun onPlayOnDemandWorkshop(workshopId: Long, workshopEventId: Long)
        fun onAddWorkshopEventToCal(workshopId: Long, workshopEventId: Long)
        fun onRemoveWorkshopEventFromCal(calendarEventId: Long)
        fun onShareWorkshop(workshopId: Long, workshopEventId: Long, isOnDemand: Boolean)
    }

    init {
        mBinding = CellWorkshopInfoBinding.inflate(LayoutInflater.from(context), this, true)
        initRecycleView()
    }

    /**
     * Configures snapping once per view: items snap to the start edge, the last item is not forced
     * to snap, padding is ignored when snapping, and smooth scrolls run at 200 ms per inch.
     */
    private fun initRecycleView() {
        mBinding.buttonRecyclerView.snapHelper.apply {
            setSnapLastItem(false)
            setGravity(Gravity.START, false)
            setScrollMsPerInch(200f)
            setMaxFlingSizeFraction(-1f)
            setSnapToPadding(false)
        }
        // Changes to the adapter's content may change the list's own size, so it is not declared
        // fixed.
        mBinding.buttonRecyclerView.setHasFixedSize(false)

        mBinding.buttonRecyclerView.adapter = WorkshopButtonAdapter()
    }
}
