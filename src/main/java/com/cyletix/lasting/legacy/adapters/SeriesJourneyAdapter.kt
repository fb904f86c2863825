/*
 * Recycler adapter for a series journey. Each position binds its session together with the session
 * before it, and the setters replace the series or the session list.
 */
package com.cyletix.lasting.legacy.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.adapters.viewholders.SeriesJourneyViewHolder
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.series.SeriesJourneyCell

/**
 * A series' sessions in order, one journey cell each; a cell is unlocked by the session before it.
 */
class SeriesJourneyAdapter(
    private val context: Context,
    private var series: Series,
    private var sessions: List<Session>
) : RecyclerView.Adapter<SeriesJourneyViewHolder>() {

    /**
     * Only stores the series. It does not notify the adapter, so the change shows only when the
     * adapter is next notified.
     */
    fun setSeries(series: Series) {
        this.series = series
    }

    /**
     * Replaces the list that the item count and binding read from. Like setSeries, it does not
     * notify the adapter.
     */
    fun setSessions(sessions: List<Session>) {
        this.sessions = sessions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesJourneyViewHolder {
        // The root of the layout must be a SeriesJourneyCell, or this cast throws.
        val cell = LayoutInflater.from(context).inflate(R.layout.series_journey_cell, parent, false) as SeriesJourneyCell
        return SeriesJourneyViewHolder(context, cell)
    }

    override fun onBindViewHolder(holder: SeriesJourneyViewHolder, position: Int) {
        // getOrNull gives null at position 0, so the first session is bound with no previous
        // session. For example, position 2 binds sessions[2] with sessions[1].
        holder.bind(sessions[position], sessions.getOrNull(position - 1))
    }

    override fun getItemCount(): Int = sessions.size
}
