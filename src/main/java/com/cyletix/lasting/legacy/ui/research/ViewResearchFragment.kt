/*
 * Displays a session's research citations as a bibliography on a full-screen page with a light
 * header, where the back button and progress bar are hidden and a close button is shown. The
 * session arrives as a sticky EventBus event, which onCreateView reads and then removes so it is
 * used only once. If no session was posted, the hosting activity finishes. The close button goes
 * through the activity's back handling, and each resume applies the full-screen window flag again.
 */
package com.cyletix.lasting.legacy.ui.research

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentViewResearchBinding
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BaseFragment
import com.cyletix.lasting.legacy.ui.base.widgets.Header

import org.greenrobot.eventbus.EventBus

class ViewResearchFragment : BaseFragment() {
    lateinit var binding: FragmentViewResearchBinding
    private var session: Session? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_research, container, false)
        val view = binding.root
        // With no Session posted, the activity is finished, but the view is still built and
        // returned without the bibliography text being set.
        session = EventBus.getDefault().getStickyEvent(Session::class.java)
        if (session == null) {
            activity?.finish()
        } else {
            EventBus.getDefault().removeStickyEvent(session)
        }

        session?.let {
            binding.bibliographyBody.text = createBibliographyString(it.researchCitations)
        }

        binding.sessionHeader.setShowHeader(true)
        val sessionHeader = binding.sessionHeader.root as Header
        sessionHeader.apply {
            hideProgressBar()
            hideBackButton()

            showCloseButton {
                activity?.onBackPressed()
            }

            setLightHeaderTheme()
        }

        return view
    }

    /**
     * Adds a blank line after each citation, so ["A", "B"] gives "A\n\nB\n\n" with a trailing gap,
     * and an empty list gives no text.
     */
    private fun createBibliographyString(researchCitations: List<String>): String{
        var body = ""

        researchCitations.forEach {
            body += it + "\n\n"
        }

        return body
    }

    override fun onResume() {
        super.onResume()
        // The flag belongs to the activity's window, not to this fragment, and it is added again
        // on every resume.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    companion object {
        fun newInstance(): ViewResearchFragment {
            return ViewResearchFragment()
        }
    }
}
