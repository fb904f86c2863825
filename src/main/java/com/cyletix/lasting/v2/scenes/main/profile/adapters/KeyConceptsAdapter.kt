/*
 * Shows KeyConceptCell items in a RecyclerView, built on the shared data-binding adapter, with
 * KeyConceptsDiffCallback deciding how the list changes between updates.
 */
package com.cyletix.lasting.v2.scenes.main.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.CellKeyConceptBinding
import com.cyletix.lasting.v2.common.adapters.BaseDataBindingAdapter
import com.cyletix.lasting.v2.common.viewholders.BaseDataBindingViewHolder
import com.cyletix.lasting.v2.scenes.main.profile.cells.KeyConceptCell
import com.cyletix.lasting.v2.scenes.main.profile.utils.KeyConceptsDiffCallback
import com.cyletix.lasting.v2.scenes.main.profile.viewholders.KeyConceptViewHolder

class KeyConceptsAdapter() : BaseDataBindingAdapter<KeyConceptCell>(KeyConceptsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingViewHolder<KeyConceptCell> {
        // Because getItemViewType returns this layout id for every position, this branch builds
        // every holder. It inflates the binding without attaching it to parent and passes the base
        // class click listener, so taps reach it.
        return if (viewType == R.layout.cell_key_concept) {
            KeyConceptViewHolder(
                CellKeyConceptBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), mBaseItemClickedListener
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The layout resource id doubles as the view type, which keeps it unique without separate
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_key_concept
    }
}
