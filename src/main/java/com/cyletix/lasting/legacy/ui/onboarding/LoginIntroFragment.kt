/*
 * Runs the onboarding intro pager inside LoginActivity. It shows two pages to premium users and
 * three to everyone else. The page-change listener keeps `page` current, and Next either animates
 * a fake drag to the following page or, on the last page, leaves onboarding. A bitmap snapshot of
 * the root view is taken on resume or pause and becomes the root's background in onDestroyView.
 * When hosted by any other activity it builds no pager and triggers back navigation instead.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentLoginIntroBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.premium.PremiumSingleFragment

class LoginIntroFragment : BaseFragment() {

    private lateinit var mBinding: FragmentLoginIntroBinding
    private var b : Bitmap? = null
    var page: Int = 0
    /**
     * Read by SwipeAdapter.getCount and by onNext's last-page check, so it must hold its final
     * value before the adapter is attached.
     */
    private var PAGE_COUNT : Int = 3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_intro, container, false)

        if(activity is LoginActivity) {
            val user = DataController.shared().currentUser
            // Set before the adapter is created on the next line, because getCount reads this
            // field.
            PAGE_COUNT = if(user != null && user.premium) 2 else 3

            mBinding.viewPager.adapter = SwipeAdapter(childFragmentManager)
            mBinding.viewPager.currentItem = mBinding.viewPager.childCount - 1
            mBinding.viewPager.currentItem = 0
            (activity as LoginActivity?)?.disableBackButton = true

            mBinding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the zero-based position that onNext uses both for the last-page test
                    // and for the analytics position.
                    page = position
                }
            })

            mBinding.nextButtonLayout.nextButton.setOnClickListener { onNext() }

        } else {
            activity?.onBackPressed()
        }

        return mBinding.root
    }

    private fun onNext() {
        // The position is reported one-based, so the first page (page 0) is logged as "1".
        analyticsTracker.trackEvent("Onboarding Interaction", mapOf("Position" to "${page + 1}", "action" to "Tap Next").toList())

        // For example, with PAGE_COUNT 2 (premium user), page 1 is already the last page and Next
        // leaves the pager.
        if (page >= PAGE_COUNT - 1) {
            val user = DataController.shared().currentUser
            if (activity is LoginActivity) {
                (activity as LoginActivity?)?.apply {
                    // Users with a non-empty organization or with premium skip the premium offer
                    // and go straight on to the session.
                    if (user?.organization?.isNotEmpty() == true || user?.premium == true) {
                        goToSessionOrLoadSessionIfNeeded()
                    } else {
                        addFragment(PremiumSingleFragment.newInstance(true, "Onboarding"))
                        // The activity's timer runnable is posted only on the path that shows the
                        // premium offer.
                        timerHandler.post(timerRunnable)
                    }
                }
            }
        } else {
            animatePagerTransition(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the capture until the root has been laid out, since loadBitmapFromView
        // returns null for a zero-sized view.
        this.mBinding.root.post {
            b = loadBitmapFromView(mBinding.root)
        }
    }

    override fun onPause() {
        // Covers the case where the posted capture from onResume has not run yet.
        if (b == null) {
            b = loadBitmapFromView(mBinding.root)
        }
        super.onPause()
    }

    /**
     * The last captured snapshot is installed as the root's background and the field is cleared,
     * so it is applied at most once.
     */
    override fun onDestroyView() {
        if (b != null) {
            val drawable = BitmapDrawable(resources, b)
            mBinding.root.background = drawable
            b = null
        }
        super.onDestroyView()
    }

    private fun animatePagerTransition(forward: Boolean) {
        // Animates from 0 to the pager width and applies each frame's delta as a drag. For
        // example, values 0, 120 and 300 give drags of -120 and -180 when moving forward.
        val anim = ValueAnimator.ofInt(0, mBinding.viewPager.width)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if(mBinding.viewPager.isFakeDragging) {
                    mBinding.viewPager.endFakeDrag()
                }
            }
            override fun onAnimationCancel(animation: Animator) {
                mBinding.viewPager.endFakeDrag()
            }
        })
        anim.interpolator = AccelerateInterpolator()
        anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var oldDragPosition = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if(mBinding.viewPager.isFakeDragging) {
                    val dragPosition = animation.animatedValue as Int
                    val dragOffset = (dragPosition - oldDragPosition)
                    oldDragPosition = dragPosition
                    mBinding.viewPager.fakeDragBy(Integer.valueOf(dragOffset * (if(forward) {-1} else {1})).toFloat())
                } else {
                    mBinding.viewPager.beginFakeDrag()
                }
            }
        })
        anim.duration = 300
        // The animation runs only if the fake drag can begin; ViewPager refuses one while the user
        // is already dragging.
        if(mBinding.viewPager.beginFakeDrag()) {
            anim.start()
        }
    }

    /**
     * Adapter for the viewpager
     */
    inner class SwipeAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var currentFragment: Fragment? = null

        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun getItem(position: Int): Fragment {
            return IntroContainerFragment.newInstance(position)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Tracks the fragment the pager currently treats as primary, updating only when it
            // changes.
            if (currentFragment !== `object`) {
                currentFragment = `object` as Fragment
            }
            super.setPrimaryItem(container, position, `object`)
        }

    }

    companion object {
        /**
         * Returns null when the view has no size. Otherwise it lays the view out at its current
         * bounds and draws it into a new ARGB_8888 bitmap of the same dimensions.
         */
        fun loadBitmapFromView(v: View) : Bitmap? {
            var b: Bitmap? = null
            if (v.width > 0 && v.height > 0) {
                b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                v.layout(0, 0, v.width, v.height)
                v.draw(c)
            }
            return b
        }
    }

}
