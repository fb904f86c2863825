/*
 * Shows one intro page whose content the layout binding picks from a position number. The position
 * comes from the fragment arguments when they exist, otherwise from saved state. It is 1 if the
 * key is missing from the chosen bundle and 0 if neither bundle exists. The position is written
 * back to saved state so it survives recreation.
 */
package com.cyletix.lasting.legacy.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentIntroContainerBinding

class IntroContainerFragment : Fragment() {

    private var position = 0
    private lateinit var mBinding: FragmentIntroContainerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_container, container, false)

        // Arguments take priority over saved state. Because newInstance always sets arguments,
        // saved state is read only for instances created without it.
        if (arguments != null) {
            position = arguments?.getInt(POSITION_KEY, 1) ?: 1
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt(POSITION_KEY, 1)
        }

        mBinding.setPosition(position)
        // Runs the pending binding now, so the returned view already shows the page instead of
        // updating on a later frame.
        mBinding.executePendingBindings()

        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POSITION_KEY, position)
    }

    companion object {

        private val POSITION_KEY = "position"

        @JvmStatic
        @Deprecated("")
        fun newInstance(position: Int): IntroContainerFragment {
            val fragment = IntroContainerFragment()
            val args = Bundle()
            args.putInt(POSITION_KEY, position)
            fragment.arguments = args
            return fragment
        }
    }
}
