/*
 * Shows one series cover tile in a sticky-header grid and reports taps to an optional listener.
 * Each bind pushes the cell into the data binding and paints a grey background. It then starts a
 * Glide load of the cover with rounded corners. A listener clears the background to transparent
 * when the image arrives, or restores the grey when the load fails.
 */
package com.cyletix.lasting.legacy.adapters.viewholders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.databinding.SeriesCellBinding
import com.cyletix.lasting.legacy.adapters.data.SeriesCell
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.Series
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class SeriesCellViewHolder(
    private val mBinding: SeriesCellBinding,
    private val mListener: OnBaseItemClicked<Series>?
) : StickyHeaderGridAdapter.ItemViewHolder(mBinding.root), View.OnClickListener {

    init {
        // The click listener sits on the seriesCell view rather than the root, so only taps on
        // that view reach onClick.
        mBinding.seriesCell.setOnClickListener(this)
    }

    fun bind(cell: SeriesCell) {
        // Setting the cell and executing pending bindings right away makes the views show this
        // cell now, before the image load starts, instead of on the next frame.
        mBinding.cell = cell
        mBinding.executePendingBindings()
        val context = ReduxLastingApplication.getContext()
        // The background is reset to grey on every bind because a recycled holder may still be
        // transparent from an earlier successful load.
        mBinding.seriesCell.setBackgroundColor(
            ContextCompat.getColor(context, R.color.placeholder_grey)
        )
        val libraryCoverUrl = cell.series.libraryCoverUrl
        GlideApp.with(ReduxLastingApplication.getContext()).load(libraryCoverUrl).placeholder(R.color.placeholder_grey)
            .transform(RoundedCorners(10)).listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the listener has handled the resource, so the
                    // drawable is set on the image view here by hand; returning false on a null
                    // resource leaves Glide's normal handling in place.
                    return if (resource != null) {
                        mBinding.seriesCell.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                        mBinding.image.setImageDrawable(resource)
                        true
                    } else {
                        false
                    }
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    mBinding.seriesCell.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.placeholder_grey)
                    )
                    // Returning false lets Glide carry on with its own failure handling for the
                    // target after the grey background is restored.
                    return false
                }
            }).into(mBinding.image)
    }

    override fun onClick(v: View) {
        // The click reads the series from the cell last set on the binding; nothing happens before
        // the first bind or when no listener was given.
        mBinding.cell?.let {
            mListener?.onItemClicked(it.series)
        }
    }
}
