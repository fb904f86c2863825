/*
 * Shows one recommended series as a tappable card with its title, session count and cover image.
 * onFinishInflate binds the child views and the click handler, and setRecommendedSeries later
 * fills those views and stores the series. A tap publishes the stored series as a sticky EventBus
 * event and then opens SeriesActivity, so the series must be posted before that screen starts.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.series.SeriesActivity
import org.greenrobot.eventbus.EventBus

class SessionResultsRecommendationView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    var activity: BaseActivity? = null
    var series: Series? = null
    var icon: AppCompatImageView? = null
    var title: TextView? = null
    var sessionCount: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        icon = findViewById(R.id.image)
        title = findViewById(R.id.series_title)
        sessionCount = findViewById(R.id.session_count_text)
        // The click reads the series field at tap time, so it always opens whichever series was
        // most recently passed in.
        setOnClickListener {
            // The series screen picks the selected series up from the sticky event
            EventBus.getDefault().postSticky(series)
            context?.let { ctx ->
                val intent = Intent(ctx, SeriesActivity::class.java)
                intent.data = null
                ctx.startActivity(intent, null)
            }
        }
    }

    /**
     * A null argument returns at once and leaves the previous series and text shown. If this runs
     * before inflation finishes, the view fields are still null, so only the series is stored.
     */
    fun setRecommendedSeries(s: Series?) {
        if(s == null) return

        series = s
        title?.text = series?.title
        sessionCount?.text = context.getString(R.string.num_sessions, series?.sessionCount)

        context?.let {
            // The grey background sits behind the image view until the cover load draws over it.
            icon?.setBackgroundColor(ContextCompat.getColor(it, R.color.placeholder_grey))
        }
        val url = series?.libraryCoverUrl
        icon?.let {
            // Using the application context ties the Glide request to the app's lifecycle rather
            // than this view's.
            GlideApp.with(ReduxLastingApplication.context)
                    .load(url)
                    .into(it)
        }
    }
}
