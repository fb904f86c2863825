/*
 * Shows a titled, swipeable pager of premium feature cards or review cards, built from string,
 * icon and review array resources. Construction inflates the pager layout into this vertical
 * LinearLayout and links its TabLayout to the ViewPager. A caller then picks which content to show
 * with showPremiumFeatures or showPremiumReviews. Both build a list of data objects and hand it to
 * a private PagerAdapter. The adapter wraps each item in a shared page layout and binds it with
 * data binding according to its type.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.PagerViewItemBinding
import com.cyletix.lasting.databinding.PremiumFeatureItemBinding
import com.cyletix.lasting.databinding.PremiumReviewItemBinding
import com.google.android.material.tabs.TabLayout

class PremiumPagerVew(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    init {
        orientation = VERTICAL
        // Index 0 is the first attribute declared in the PremiumPagerVew styleable. The array is
        // recycled straight after the read, before any inflation.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PremiumPagerVew, 0, 0)
        val pagerTitle = typedArray.getString(0)
        typedArray.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.pager_view, this, true)
        view.findViewById<TextView>(R.id.pager_title).text = pagerTitle
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        // Passing true for autoRefresh makes the TabLayout rebuild its tabs whenever the pager's
        // adapter changes.
        tabLayout.setupWithViewPager(viewPager, true)
    }

    fun addOnPageChangedListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    fun showPremiumFeatures() {
        setItems(getFeaturesList())
    }

    fun showPremiumReviews() {
        setItems(getReviewsList())
    }

    /**
     * An empty list leaves the current adapter and tabs unchanged. The adapter has to be set
     * before the loop runs, because autoRefresh recreates the tab views from the new adapter. Tab
     * views made earlier would lose their touch listeners. Each listener returns true, which
     * consumes every touch, so tapping a tab does nothing while swiping the pager still switches
     * pages.
     */
    private fun setItems(items: List<Any>) {
        if (items.isNotEmpty()) {
            viewPager.adapter = PremiumPagerViewAdapter(context, items)
            // make the tablayout inert
            if (tabLayout.childCount > 0) {
                val slidingTabStrip = tabLayout.getChildAt(0) as? LinearLayout
                if (slidingTabStrip != null) {
                    val len = slidingTabStrip.childCount
                    for (i in 0 until len) {
                        slidingTabStrip.getChildAt(i).setOnTouchListener { _, _ ->  true }
                    }
                }
            }
        }
    }

    /**
     * Entries are paired by index, and the loop runs over the titles. The icon and description
     * arrays therefore need at least as many entries as the titles array. A missing or
     * non-reference icon entry yields 0.
     */
    private fun getFeaturesList(): List<PremiumFeature> {
        val featuresList = mutableListOf<PremiumFeature>()
        val featuresImagesList = context.resources.obtainTypedArray(R.array.premium_feature_icons_array)
        val featuresTitles = context.resources.getStringArray(R.array.premium_feature_titles_array)
        val featuresDescription = context.resources.getStringArray(R.array.premium_feature_descriptions_array)
        for (i in featuresTitles.indices) {
            featuresList.add(PremiumFeature(featuresImagesList.getResourceId(i, 0),
                    featuresTitles[i],
                    featuresDescription[i]))
        }
        featuresImagesList.recycle()
        return featuresList
    }

    private fun getReviewsList(): List<PremiumReview> {
        val reviewsList = mutableListOf<PremiumReview>()
        val featuresDescription = context.resources.getStringArray(R.array.premium_review_descriptions_array)
        for (description in featuresDescription) {
            val review = PremiumReview(description)
            reviewsList.add(review)
        }
        return reviewsList
    }

    private class PremiumPagerViewAdapter(private val context: Context,
                                          private val items: List<Any>) : PagerAdapter() {
        /**
         * The wrapper page is inflated without attaching and then added to the container by hand.
         * The wrapper root is also returned as the page key, which is why isViewFromObject can
         * compare the view against the key directly.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pagerViewDataBinding = inflateBinding<PagerViewItemBinding>(R.layout.pager_view_item, container)
            val currentItem = items[position]
            val dataBinding: ViewDataBinding?
            var rootView: View? = null
            if (currentItem is PremiumFeature) {
                // The item binding is inflated with no parent and then placed inside the wrapper's
                // viewContainer. executePendingBindings applies the bound values before the view
                // is added.
                dataBinding = inflateBinding<PremiumFeatureItemBinding>(R.layout.premium_feature_item, null)
                // data binding variable id of the feature item
                dataBinding.setVariable(31, currentItem)
                dataBinding.executePendingBindings()
                rootView = dataBinding.root
            } else if (currentItem is PremiumReview) {
                dataBinding = inflateBinding<PremiumReviewItemBinding>(R.layout.premium_review_item, null)
                // data binding variable id of the review item
                dataBinding.setVariable(32, currentItem)
                dataBinding.executePendingBindings()
                rootView = dataBinding.root
            }
            pagerViewDataBinding.viewContainer.addView(rootView)
            container.addView(pagerViewDataBinding.root)
            return pagerViewDataBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // This removes the wrapper root that instantiateItem added and returned as the key.
            container.removeView(view as View)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }

        override fun getCount(): Int {
            return items.size
        }

        @Suppress("UNCHECKED_CAST")
        private fun <VB: ViewDataBinding> inflateBinding(layoutRes: Int, parent: ViewGroup?): VB {
            return DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, parent, false) as VB
        }
    }

    data class PremiumFeature(val icon: Int, val title: String, val description: String)

    data class PremiumReview(val description: String, val stars: Int = R.drawable.premium_stars)
}

/**
 * Registers an imageResource attribute so that layouts can pass a drawable resource id to an
 * ImageView through data binding.
 */
@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}
