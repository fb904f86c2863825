/*
 * Hosts the login-start assessment fragment for the Session posted as a sticky EventBus event, and
 * finishes at once if no such Session exists. The onboarding flag comes from the launching intent
 * on first creation and from the saved bundle after recreation, and onSaveInstanceState writes it
 * back under the same key. While the flag is set, back presses are ignored. Otherwise, back clears
 * the sticky Session and leaves with a custom transition.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import com.cyletix.lasting.legacy.ui.onboarding.LoginStartAssessmentFragment
import org.greenrobot.eventbus.EventBus

/**
 * Simple Plain Activity that shows LoginStartAssessmentFragment for the sticky Session.
 */

class SessionIntroPlainActivity : BaseActivity() {

    var session:Session? = null
    var partOfOnboarding: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = EventBus.getDefault().getStickyEvent(Session::class.java)
        // A recreated activity reads the flag from its saved bundle, not from the intent. If the
        // key is absent, the flag stays false.
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey(ONBOARDING_EXTRA)){
                partOfOnboarding = savedInstanceState.getBoolean(ONBOARDING_EXTRA, false)
            }
        } else {
            partOfOnboarding = intent!!.getBooleanExtra(ONBOARDING_EXTRA, false)
        }

        // Without a Session no fragment is added. The activity just closes.
        if(session == null){
            finish()
            return
        }

        tryReplaceFragment(LoginStartAssessmentFragment())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ONBOARDING_EXTRA, partOfOnboarding)
    }

    override fun onBackPressed() {
        // During onboarding super.onBackPressed is never called, so back does nothing.
        if(!partOfOnboarding){
            // Removing the sticky Session stops any later getStickyEvent for Session, such as this
            // activity's own onCreate, from getting the same one again.
            if(EventBus.getDefault().getStickyEvent(Session::class.java) != null){
                EventBus.getDefault().removeStickyEvent(Session::class.java)
            }
            super.onBackPressed()
            overridePendingTransition(R.anim.appear, R.anim.slide_out)
        }
    }

    companion object {
        const val ONBOARDING_EXTRA = "onboarding_extra"
    }
}
