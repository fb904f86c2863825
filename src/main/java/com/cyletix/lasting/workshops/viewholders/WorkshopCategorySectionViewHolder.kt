package com.cyletix.lasting.workshops.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellWorkshopCategorySectionBinding
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.adapter.WorkshopAdapter
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell

/**
 * A category section: its horizontal row gets its own [WorkshopAdapter] that hands taps on the
 * cards to the outer list's listener (the binding fills it through `workshopCategories`).
 */
class WorkshopCategorySectionViewHolder(
  mBinding: CellWorkshopCategorySectionBinding,
  mListener: OnBaseItemClicked<BaseWorkshopCell>? = null
) : BaseDataBindingViewHolder<WorkshopCategorySectionCell>(mBinding) {

  init {
    mBinding.workshopCategoryRecyclerView.layoutManager =
      LinearLayoutManager(mBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
    mBinding.workshopCategoryRecyclerView.adapter = WorkshopAdapter().apply { mBaseItemClickedListener = mListener }
  }
}
