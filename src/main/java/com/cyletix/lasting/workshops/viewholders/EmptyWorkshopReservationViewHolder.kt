package com.cyletix.lasting.workshops.viewholders

import android.view.View
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellEmptyReservationBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.cells.EmptyReservationCell

/** View holder with the data binder to display [EmptyReservationCell]s; a tap on the row goes to the listener. */
class EmptyWorkshopReservationViewHolder(
  mBinding: CellEmptyReservationBinding,
  private val mListener: OnBaseItemClicked<in EmptyReservationCell>? = null
) :
  BaseDataBindingViewHolder<EmptyReservationCell>(mBinding),
  View.OnClickListener {

  init {
    mBinding.root.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    (mBinding as CellEmptyReservationBinding).cell?.let { mListener?.onItemClicked(it) }
  }
}
