/*
 * Lists a session's key concepts as SessionKeyConceptView rows over a header image. An "all done"
 * button marks every concept unlocked and closes the session. Tapping a row opens its detail
 * through GoToKeyConceptDetailAction and PlainActivity. If the concept has no detail yet, the row
 * first fetches it through KeyConceptsHandler, and ConceptDetailResponseHandler re-enables the row
 * when the request ends. A per-user counter, "numKeyConceptsSeen", decides whether the first row
 * shows the animated "tap me" hint. A one-shot layout listener stretches the content to at least
 * the scroll view's height.
 */
package com.cyletix.lasting.legacy.ui.session

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.databinding.FragmentSessionKeyConceptsBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.PlainActivity
import org.greenrobot.eventbus.EventBus
import com.cyletix.lasting.legacy.webservice.data.base.ApiError
import com.cyletix.lasting.legacy.webservice.data.base.DefaultAsyncResponseHandler
import com.cyletix.lasting.legacy.webservice.handlers.KeyConceptsHandler
import com.jakewharton.rxbinding3.view.clicks
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SessionKeyConceptsFragment : SessionBaseFragment() {

    lateinit var binding: FragmentSessionKeyConceptsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_key_concepts, container, false)
        val view = binding.root

        // Without a session there is nothing to show, so close the activity
        if (activity.session == null) {
            activity.finish()
            return view
        } else {
            activity.session?.hasLoadedDetails = false
        }

        binding.nextButtonLayout.setButtonText(getString(R.string.all_done))

        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // calls setSeen and closeSession once.
        binding.nextButtonLayout.nextButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            setSeen()
            activity.closeSession()
        }

        val session = activity.session
        val keyConcepts = session?.keyConcepts
        val range = keyConcepts?.indices
        // Example: 1 concept gives "" and 2 or more give "s". Zero concepts, or a null list, also
        // gives "" with a count of 0.
        val plural_is_ = if ((keyConcepts?.size ?: 0) >= 2) "s" else ""

        binding.title.text = getString(R.string.key_concepts_congrats, keyConcepts?.size ?: 0, plural_is_)

        // A missing stored value counts as 0.
        var numKeyConceptsSeen =
            DataController.shared().getPersistentDataForUser("numKeyConceptsSeen", Int::class.java)
                ?: 0
        var highlighted = false

        // Stored 0 shows the hint and yields 1. Stored 1 shows it and yields 2. Stored 2 or more
        // shows nothing and stays the same. The value is saved only when a row is tapped, so the
        // hint stops after taps on two separate visits.
        if (numKeyConceptsSeen < 2) {
            highlighted = true
            numKeyConceptsSeen++
        }

        // Every row's click listener captures this one value, so tapping several rows stores the
        // same number.
        val seenCount = numKeyConceptsSeen
        // Add key concept views
        for (i in range!!) {
            val keyConcept = keyConcepts!![i]
            val keyConceptView = inflater.inflate(
                R.layout.session_key_concept_view,
                binding.keyConceptsLayout,
                false
            ) as SessionKeyConceptView
            keyConceptView.setKeyConcept(keyConcept)
            keyConceptView.setOnClickListener {
                DataController.shared().storePersistentDataForUser("numKeyConceptsSeen", seenCount)
                // Rows without detail are disabled while the request runs, which blocks repeat
                // requests until the handler re-enables them.
                if (keyConcept.hasDetail) {
                    goToKeyConceptDetail(keyConcept)
                } else {
                    showLoading(false)
                    keyConceptView.isEnabled = false
                    KeyConceptsHandler.getKeyConceptDetail(
                        keyConcept.id,
                        ConceptDetailResponseHandler(
                            this,
                            keyConceptView
                        )
                    )
                }
                // The hint hides on any tap, even before a detail request finishes.
                keyConceptView.setTapMeVisible(View.GONE)
            }

            // Only the first row can show the hint.
            val showTapMe = i == 0 && highlighted
            keyConceptView.setTapMeVisible(if (showTapMe) View.VISIBLE else View.GONE)

            binding.keyConceptsLayout.addView(keyConceptView)
        }

        // The listener is registered before the view is attached, so it runs on the first layout
        // pass.
        adjustLayoutIfNeeded(view)

        // This grey fill stays behind the header image and is what shows until the image loads, or
        // if it never does.
        if (context != null)
            binding.backgroundImage.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.placeholder_grey
                )
            )

        val headerImage: String? = session!!.headerImage
        GlideApp.with(ReduxLastingApplication.context).load(headerImage).into(binding.backgroundImage)

        return view
    }

    /**
     * The row is held by a WeakReference, so a pending request does not keep a discarded view
     * alive.
     */
    private class ConceptDetailResponseHandler(
        fragment: SessionKeyConceptsFragment, keyConceptView: SessionKeyConceptView
    ) : DefaultAsyncResponseHandler(fragment) {

        private val mKeyConceptViewWeakRef: WeakReference<SessionKeyConceptView>

        init {
            mKeyConceptViewWeakRef = WeakReference(keyConceptView)
        }

        override fun success(fragment: BaseFragment, data: Any?) {
            super.success(fragment, data)

            fragment.hideLoading()

            // With null data it re-enables the view and returns.
            val keyConcept = data as KeyConcept? ?: run {
                mKeyConceptViewWeakRef.get()?.isEnabled = true
                return
            }

            (fragment as SessionKeyConceptsFragment).goToKeyConceptDetail(
                keyConcept
            )

            // The row is re-enabled after the detail screen is launched, so returning to this
            // screen leaves it tappable.
            if (mKeyConceptViewWeakRef.get() != null) {
                mKeyConceptViewWeakRef.get()!!.isEnabled = true
            }
        }

        override fun error(fragment: BaseFragment, error: ApiError?) {
            super.error(fragment, error)

            fragment.hideLoading()

            // On error, the loading indicator is hidden and the row is re-enabled, so the user can
            // tap again to retry.
            if (mKeyConceptViewWeakRef.get() != null) {
                mKeyConceptViewWeakRef.get()!!.isEnabled = true
            }
        }
    }

    fun goToKeyConceptDetail(keyConcept: KeyConcept) {
        // A detached fragment does nothing here.
        if (context != null) {
            val action = GoToKeyConceptDetailAction(keyConcept)
            val intent = Intent(context, PlainActivity::class.java)
            action.invoke(intent)
            intent.data = null
            // A negative request code means no result comes back to onActivityResult.
            startActivityForResult(intent, -1, null)
        }
    }

    private fun adjustLayoutIfNeeded(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val scrollViewHeight = binding.scrollview.height
                // Example: with a scroll view 800 px tall and content 600 px tall, the content is
                // set to 800. Content 900 px tall is left alone. The cast requires the content's
                // parent to be a RelativeLayout.
                if (binding.contentLayout.height < scrollViewHeight) {
                    val layoutParams = binding.contentLayout.layoutParams
                    (layoutParams as RelativeLayout.LayoutParams).height = scrollViewHeight
                    binding.contentLayout.layoutParams = layoutParams
                }

                // Remove listener.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * This only flips isUnlocked on the in-memory concepts of the current session. Nothing is
     * stored here.
     */
    private fun setSeen() {
        val session = activity.session
        val keyConcepts = session?.keyConcepts
        val range = keyConcepts?.indices
        for (i in range!!) {
            val keyConcept = keyConcepts!![i]
            keyConcept.isUnlocked = true
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SessionKeyConceptsFragment {
            return SessionKeyConceptsFragment()
        }
    }
}

/**
 * Readies an intent for the legacy PlainActivity to show a key concept's detail: the concept goes sticky for
 * KeyConceptsDetailFragment and the intent gets the key_concepts_detail type.
 */
class GoToKeyConceptDetailAction(private val keyConcept: KeyConcept) {
    operator fun invoke(intent: Intent) {
        // The concept is posted sticky before the activity starts, so the detail screen can read
        // it whenever it subscribes.
        EventBus.getDefault().postSticky(keyConcept)
        intent.putExtra(PlainActivity.TYPE, PlainActivity.KEY_CONCEPTS_DETAIL)
    }
}
