/*
 * Open RecyclerView view holder base; the given view becomes its itemView.
 */
package com.cyletix.lasting.legacy.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseSeriesJourneyViewHolder(cell: View) : RecyclerView.ViewHolder(cell)
