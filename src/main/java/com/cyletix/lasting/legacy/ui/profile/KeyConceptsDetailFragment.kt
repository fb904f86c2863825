/*
 * Shows one key concept as a header image, a category label and a stack of colored text sections,
 * and closes its activity when no concept can be found. onCreateView takes the concept from the
 * first source that has one: a value already set on the fragment, then a sticky EventBus event on
 * first creation. After recreation it instead looks up the saved ID in DataController and finally
 * fetches it through KeyConceptsHandler. Each path that finds a concept calls setup, which needs
 * the binding inflated first. onSaveInstanceState stores only the concept ID that recreation reads
 * back.
 */
package com.cyletix.lasting.legacy.ui.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.databinding.FragmentKeyConceptsDetailBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.KeyConcept
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.key_concepts.KeyConceptsDetailResponse
import com.cyletix.lasting.legacy.webservice.handlers.KeyConceptsHandler
import org.greenrobot.eventbus.EventBus

class KeyConceptsDetailFragment : BaseFragment() {
    /**
     * When a caller sets this before the view is created, the sticky event is neither read nor
     * removed.
     */
    var keyConcept: KeyConcept? = null
    /**
     * Kept so setup can inflate section views later, including when it runs from the webservice
     * callback.
     */
    var inflater: LayoutInflater? = null
    /**
     * A value set by the caller wins over the intent extra that setup falls back to.
     */
    var location: String? = null
    lateinit var binding: FragmentKeyConceptsDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.inflater = inflater
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_key_concepts_detail, container, false)
        val view = binding.root

        if (savedInstanceState == null) {
            if (keyConcept == null) {
                keyConcept = EventBus.getDefault().getStickyEvent(KeyConcept::class.java)
                // Removed right after reading so a later fragment does not pick up the same
                // concept again.
                EventBus.getDefault().removeStickyEvent(KeyConcept::class.java)

                if (keyConcept != null) {
                    setup()
                } else {
                    activity?.finish()
                }
            } else {
                setup()
            }
        } else {
            if (this.keyConcept == null) {
                // The -1 default stands for no saved ID, so any negative value finishes the
                // activity below.
                val id = savedInstanceState.getInt("keyConceptID", -1)
                if (id >= 0) {
                    keyConcept = DataController.shared().getKeyConcept(id)
                    if (keyConcept != null) {
                        setup()
                    } else {
                        // The view has already been returned by the time this callback runs, so
                        // setup fills it in afterwards. Any response that is not a
                        // KeyConceptsDetailResponse, including an error, finishes the activity.
                        KeyConceptsHandler.getKeyConceptDetail(id, object : WebserviceResponseHandler {
                            override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
                                if (response is KeyConceptsDetailResponse) {
                                    keyConcept = response.concept
                                    setup()
                                } else {
                                    activity?.finish()
                                }
                            }
                        })
                    }
                } else {
                    activity?.finish()
                }
            } else {
                setup()
            }
        }

        return view
    }

    fun setup() {
        binding.keyConcept = keyConcept

        if (location == null && activity != null && activity!!.intent != null) {
            location = activity!!.intent.getStringExtra("mixpanel_location")
        }
        analyticsTracker.trackEvent("Key Concept Viewed", mapOf("Title" to keyConcept?.name, "Location" to location).toList())

        // tagName is pipe-separated and only the first part is shown; for example "Sleep|Health"
        // shows "Sleep".
        val tags = keyConcept?.tagName?.split("|")?.toTypedArray()
        if (!tags.isNullOrEmpty()) {
            binding.category.text = tags[0]
        }

        GlideApp.with(ReduxLastingApplication.context)
                .load(keyConcept?.imageURL)
                .placeholder(context?.let { Util.getCirclularProgressDrawableForImageLoading(it) })
                .into(binding.headerImage)

        keyConcept?.contents?.let { contents ->
            for (i in contents.indices) {
                keyConcept?.contents?.get(i)?.let { content ->
                    val title = content.subject
                    val body = content.content

                    // The layout is passed as the parent only for layout params, with attach set
                    // to false; addView at the end appends sections in list order.
                    val section = inflater?.inflate(R.layout.key_concepts_section, binding.keyConceptsLayout, false) as KeyConceptsSection

                    section.heading?.text = title
                    section.body?.text = body

                    // Colors come from strings in the content, such as "#FFFFFF", parsed
                    // separately for the background and the text.
                    section.setBackgroundColor(Color.parseColor(content.backgroundColor))
                    section.heading?.setTextColor(Color.parseColor(content.textColor))
                    section.body?.setTextColor(Color.parseColor(content.textColor))

                    // Consecutive sections with the same background drop their top padding
                    if (i > 0) {
                        // For example, with the backgrounds white, white, blue, the second section
                        // loses its top padding and the third keeps it.
                        val previousContent = keyConcept?.contents?.get(i - 1)
                        if (previousContent != null && previousContent.backgroundColor == content.backgroundColor) {
                            section.setPadding(section.paddingLeft, 0, section.paddingRight, section.paddingBottom)
                        }
                    }

                    binding.keyConceptsLayout.addView(section)
                }
            }
        }

        binding.closeButton.setOnClickListener {
            this.activity?.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the ID is saved, so a null concept leaves no ID and recreation finishes the
        // activity.
        keyConcept?.let {
            outState.putInt("keyConceptID", it.id)
        }
    }
}
