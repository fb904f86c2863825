/*
 * Hosts the research view: on creation it shows a new ViewResearchFragment, and when finishing it
 * plays the appear and slide-out transition.
 */
package com.cyletix.lasting.legacy.ui.research

import android.os.Bundle

import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.ui.base.BaseActivity

class ViewResearchActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryReplaceFragment(ViewResearchFragment.newInstance())
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.appear, R.anim.slide_out)
    }
}
