/*
 * Shows a key concept cell through data binding and hands a tap on the row to the optional
 * listener.
 */
package com.cyletix.lasting.v2.scenes.main.profile.viewholders

import com.cyletix.lasting.databinding.CellKeyConceptBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.common.viewholders.BaseDataBindingViewHolder
import com.cyletix.lasting.v2.scenes.main.profile.cells.KeyConceptCell

/** A key concept row; a tap hands its cell to the listener. */
class KeyConceptViewHolder(
    mBinding: CellKeyConceptBinding,
    private val mListener: OnBaseItemClicked<KeyConceptCell>? = null
) : BaseDataBindingViewHolder<KeyConceptCell>(mBinding) {

    init {
        // The cell is read from the binding when the tap happens, so a recycled holder reports its
        // current cell, and a tap before any bind does nothing.
        mBinding.root.setOnClickListener {
            (this.mBinding as CellKeyConceptBinding).cell?.let { mListener?.onItemClicked(it) }
        }
    }
}
