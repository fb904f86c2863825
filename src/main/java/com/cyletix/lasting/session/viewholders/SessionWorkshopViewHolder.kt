/*
 * Binds a workshop cell and turns taps on its reserve button into a single listener call, marking
 * the cell as loading and rebinding it before the listener is told.
 */
package com.cyletix.lasting.session.viewholders

import android.view.View
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellSessionWorkshopBinding
import com.cyletix.lasting.session.cells.SessionWorkshopCell
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked

/** View holder with the data binder to display [SessionWorkshopCell]s  */
class SessionWorkshopViewHolder(
  mBinding: CellSessionWorkshopBinding,
  private val mListener: OnBaseItemClicked<in SessionWorkshopCell>? = null
) :
  BaseDataBindingViewHolder<SessionWorkshopCell>(mBinding),
  View.OnClickListener {

  init {
    mBinding.reserveButton.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    val cell = (mBinding as CellSessionWorkshopBinding).cell
    // Taps are ignored when there is no listener, no bound cell, or while the cell is already
    // loading, so a second tap cannot start the same request twice.
    if (mListener != null && cell != null && !cell.isLoading) {
      cell.isLoading = true
      bind(cell)
      mListener.onItemClicked(cell)
    }
  }
}
