/*
 * Maps each workshop list cell to a layout id and builds the view holder for that layout.
 * getItemViewType picks a layout resource from the cell's runtime class, and onCreateViewHolder
 * gets that same id back as viewType, so the layout id also serves as the view type key. Six
 * layouts get their own holder, built with the click listener held by the base adapter. All other
 * layouts go to the base class's onCreateViewHolder.
 */
package com.cyletix.lasting.workshops.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseDataBindingAdapter
import com.cyletix.lasting.common.base.BaseDataBindingViewHolder
import com.cyletix.lasting.databinding.CellEmptyReservationBinding
import com.cyletix.lasting.databinding.CellSessionWorkshopBinding
import com.cyletix.lasting.databinding.CellWorkshopBinding
import com.cyletix.lasting.databinding.CellWorkshopCategoryBinding
import com.cyletix.lasting.databinding.CellWorkshopCategorySectionBinding
import com.cyletix.lasting.databinding.CellWorkshopViewCategoryBinding
import com.cyletix.lasting.session.cells.SessionWorkshopCell
import com.cyletix.lasting.session.viewholders.SessionWorkshopViewHolder
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.workshops.cells.BaseWorkshopCell
import com.cyletix.lasting.workshops.cells.EmptyReservationCell
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTextCell
import com.cyletix.lasting.workshops.cells.OnboardingWorkshopTitleCell
import com.cyletix.lasting.workshops.cells.WorkshopBannerCell
import com.cyletix.lasting.workshops.cells.WorkshopCategoryCell
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell
import com.cyletix.lasting.workshops.cells.WorkshopDescriptionCell
import com.cyletix.lasting.workshops.cells.WorkshopLargeTitleCell
import com.cyletix.lasting.workshops.cells.WorkshopTextCell
import com.cyletix.lasting.workshops.cells.WorkshopTitleCell
import com.cyletix.lasting.workshops.cells.WorkshopViewCategoryCell
import com.cyletix.lasting.workshops.utils.WorkshopDiffCallback
import com.cyletix.lasting.workshops.viewholders.EmptyWorkshopReservationViewHolder
import com.cyletix.lasting.workshops.viewholders.WorkshopCategorySectionViewHolder
import com.cyletix.lasting.workshops.viewholders.WorkshopCategoryViewHolder
import com.cyletix.lasting.workshops.viewholders.WorkshopViewCategoryViewHolder
import com.cyletix.lasting.workshops.viewholders.WorkshopViewHolder

class WorkshopAdapter : BaseDataBindingAdapter<BaseWorkshopCell>(WorkshopDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The checks run top to bottom and the first match wins, so a cell that is an instance of
        // two listed classes gets the earlier layout. Any BaseWorkshopCell subtype not listed,
        // such as UpcomingWorkshopCell or WorkshopButtonCell, falls through to cell_workshop. For
        // example, a WorkshopBannerCell yields R.layout.cell_workshop_banner, which
        // onCreateViewHolder passes to the base class because it has no branch for that layout.
        return when (getItem(position)) {
            is OnboardingWorkshopTitleCell -> R.layout.cell_onboarding_workshop_title
            is OnboardingWorkshopTextCell -> R.layout.cell_onboarding_workshop_text
            is WorkshopLargeTitleCell -> R.layout.cell_workshop_large_title
            is WorkshopTitleCell -> R.layout.cell_workshop_title
            is WorkshopTextCell -> R.layout.cell_workshop_text
            is WorkshopDescriptionCell -> R.layout.cell_workshop_description
            is EmptyReservationCell -> R.layout.cell_empty_reservation
            is WorkshopBannerCell -> R.layout.cell_workshop_banner
            is WorkshopCategoryCell -> R.layout.cell_workshop_category
            is WorkshopCategorySectionCell -> R.layout.cell_workshop_category_section
            is WorkshopViewCategoryCell -> R.layout.cell_workshop_view_category
            is SessionWorkshopCell -> R.layout.cell_session_workshop
            else -> R.layout.cell_workshop
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so each branch must match a layout returned
     * there. A new cell type needs a layout there, plus a branch here if it needs its own holder.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseDataBindingViewHolder<BaseWorkshopCell> {
        // This is declared without a value. Each branch below assigns it once and the else branch
        // returns early, so Kotlin accepts the final return as definitely assigned.
        val viewHolder: BaseDataBindingViewHolder<BaseWorkshopCell>
        when(viewType) {
            // This branch handles plain workshop rows, including every cell type that
            // getItemViewType does not list.
            R.layout.cell_workshop -> {
                // The as cast on mBaseItemClickedListener throws if it is null or not an
                // OnBaseItemClicked, so the listener must be set before the first holder of this
                // kind is created. The holder cast only widens the generic type, which erasure
                // leaves unchecked at runtime.
                CellWorkshopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { binding ->
                        viewHolder = WorkshopViewHolder(
                                binding,
                                mBaseItemClickedListener as OnBaseItemClicked
                        ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                    }
            }

            // Category cells are wired the same way as plain workshop rows.
            R.layout.cell_workshop_category -> {
                CellWorkshopCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            viewHolder = WorkshopCategoryViewHolder(
                                    binding,
                                    mBaseItemClickedListener as OnBaseItemClicked
                            ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                        }
            }

            // Session workshop cells use the session package's holder with the same cast listener.
            R.layout.cell_session_workshop -> {
                CellSessionWorkshopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            viewHolder = SessionWorkshopViewHolder(
                                    binding,
                                    mBaseItemClickedListener as OnBaseItemClicked
                            ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                        }
            }

            // Unlike the other branches, this one passes the listener without a cast, so no cast
            // can throw here.
            R.layout.cell_workshop_category_section -> {
                CellWorkshopCategorySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            viewHolder = WorkshopCategorySectionViewHolder(
                                    binding,
                                    mBaseItemClickedListener
                            ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                        }
            }

            // View-category cells get their own holder, built with the cast listener.
            R.layout.cell_workshop_view_category -> {
                CellWorkshopViewCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            viewHolder = WorkshopViewCategoryViewHolder(
                                    binding,
                                    mBaseItemClickedListener as OnBaseItemClicked
                            ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                        }
            }

            // The empty reservation placeholder also takes the cast listener, so the listener must
            // be set even for this row.
            R.layout.cell_empty_reservation -> {
                CellEmptyReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            viewHolder = EmptyWorkshopReservationViewHolder(
                                    binding,
                                    mBaseItemClickedListener as OnBaseItemClicked
                            ) as BaseDataBindingViewHolder<BaseWorkshopCell>
                        }
            }

            else -> return super.onCreateViewHolder(parent, viewType)
        }

        return viewHolder
    }
}
