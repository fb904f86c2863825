/*
 * Supplies the data-binding adapter for the recommendations attribute, which fills a LinearLayout
 * with one RecommendationSeriesLayout per RecommendationCell.
 */
package com.cyletix.lasting.v2.scenes.onboarding.binding

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell
import com.cyletix.lasting.v2.scenes.onboarding.components.RecommendationSeriesLayout
import kotlin.jvm.JvmStatic

class OnboardingViewBinding {
    companion object {
        @BindingAdapter("bind:recommendations")
        @JvmStatic
        fun setAnswerSections(
            linearLayout: LinearLayout,
            recommendationCells: List<RecommendationCell>?
        ) {
            // Clearing first stops repeated bindings from stacking duplicate rows; a null or empty
            // list leaves the container empty.
            linearLayout.removeAllViews()
            if (recommendationCells != null && recommendationCells.isNotEmpty()) {
                for (cell in recommendationCells) {
                    // Each row uses the container's context, is bound to its cell and is then
                    // appended, so rows keep the list order.
                    val layout = RecommendationSeriesLayout(linearLayout.context)
                    layout.bind(cell)
                    linearLayout.addView(layout)
                }
            }
        }
    }
}
