/*
 * Hosts one legacy fragment, chosen by the string extra TYPE. onCreate picks the fragment and its
 * entry animation, and finish picks the exit animation that matches. selectedType is written only
 * on a first creation and is read only by finish. After recreation from saved state it stays null,
 * so finish falls back to the default slide. createActivityWith builds the launch intent and also
 * starts it, so the intent it returns has already been used.
 */
package com.cyletix.lasting.legacy.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyletix.lasting.R
import com.cyletix.lasting.legacy.ui.onboarding.OrganizationCodeFragment
import com.cyletix.lasting.legacy.ui.profile.KeyConceptsDetailFragment
import com.cyletix.lasting.legacy.ui.series.SeriesJourneyFragment
import com.cyletix.lasting.main.MainActivity

/**
 * A Simple activity to hold a Fragment.
 */
@Deprecated("")
class PlainActivity : BaseActivity() {
    private var selectedType: String? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a first creation chooses a fragment, so a recreated activity does not add a second
        // copy over the restored one.
        if (savedInstanceState == null) {
            val type = intent.getStringExtra(TYPE)
            // A missing type closes the screen at once. Because finish is overridden, this can
            // still open MainActivity when this activity is the task root.
            if (type == null) {
                finish()
            } else {
                selectedType = type
                
                var f: BaseFragment? = null
                // An unrecognised type leaves f null, so no fragment is added.
                when (type) {
                    ORGANISATION_CODE -> f = OrganizationCodeFragment()
                    
                    SERIES_JOURNEY -> f = SeriesJourneyFragment()
                    
                    KEY_CONCEPTS_DETAIL -> {
                        // Replaces the default entry animation. It is paired with the
                        // appear/slide_out exit chosen in finish.
                        overridePendingTransition(R.anim.slide_in, R.anim.appear)
                        f = KeyConceptsDetailFragment()
                    }
                }
                
                f?.let { tryReplaceFragment(it) }
            }
        }
    }
    
    override fun finish() {
        // When nothing lies below this activity in its task, MainActivity is started before
        // closing, so the user lands on the main screen.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
            super.finish()
            // Called after super.finish, because the override applies to the transition that
            // finish has just started.
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        } else {
            super.finish()
            // Only the key-concepts screen reverses its own entry animation. Every other type
            // leaves with the default slide.
            if (selectedType == KEY_CONCEPTS_DETAIL) {
                //animate with 2nd fragment
                overridePendingTransition(R.anim.appear, R.anim.slide_out)
            } else {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        }
    }
    
    companion object {
        const val TYPE = "type"
        
        const val ORGANISATION_CODE = "organisation_code"
        const val SERIES_JOURNEY = "series_journey"
        const val KEY_CONCEPTS_DETAIL = "key_concepts_detail"
        
        @JvmStatic
        fun createActivityWith(context: Context?, fragmentType: String?): Intent? {
            if (context == null) return null
            val intent = Intent(context, PlainActivity::class.java)
            intent.putExtra(TYPE, fragmentType)
            context.startActivity(intent)
            return intent
        }
    }
}
