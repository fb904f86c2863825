/*
 * Final page of a session: its button closes the session through the host activity. The button
 * reads "next" while the session has key concepts that DataController reports as not yet seen, and
 * "finish" otherwise.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionEndingBinding
import com.cyletix.lasting.legacy.controllers.DataController
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class SessionEndingFragment : SessionBaseFragment() {

    lateinit var binding : FragmentSessionEndingBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_session_ending, container, false)
        val view = binding.root

        binding.nextButtonLayout.nextButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Taps within 500 ms of the first are dropped, so a double tap closes the
                    // session only once.
                    activity.closeSession()
                }

        val keyConceptIDs = activity.session?.keyConceptIDs

        // A session with no key concept ids falls through to the finish label.
        if (keyConceptIDs != null && DataController.shared().hasKeyConceptsAndNotSeen(keyConceptIDs)) {
            binding.nextButtonLayout.buttonText = getString(R.string.next)
        } else {
            binding.nextButtonLayout.buttonText = getString(R.string.finish)
        }

        return view
    }

    companion object {
        @JvmStatic fun newInstance() = SessionEndingFragment()
    }
}
