/*
 * Hosts one workshop screen chosen by the "type" extra: the details or sections fragment goes into
 * the container, and any other value finishes the activity. A purchase that succeeds, reported
 * through either the launcher or the request-code-58 result, makes it return RESULT_OK and close.
 * finish is overridden so that closing an instance at the root of its task first starts
 * MainActivity, and each close plays a slide-out animation.
 */
package com.cyletix.lasting.workshops

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseActivity
import com.cyletix.lasting.databinding.ActivityBaseBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.extensions.replaceFragment
import com.cyletix.lasting.main.MainActivity

class WorkshopActivity : BaseActivity<ActivityBaseBinding>() {

    companion object {
        const val TYPE = "type"

        const val WORKSHOP_DETAILS = "workshop_details"
        const val WORKSHOP_SECTIONS = "workshop_sections"
    }

    override fun getLayoutResourceId() = R.layout.activity_base

    /**
     * Public so that hosted code can launch purchase flows with it; an OK result is passed up to
     * this activity's caller.
     */
    val mWorkshopPurchasedResult = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && isAvailable()) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, no fragment is placed and the activity stays open with an
        // empty container.
        val type = if (intent?.data != null) intent.getStringExtra(TYPE)
        else intent.getStringExtra(TYPE)
        type?.let { changeFragment(type) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 58 is the request code of the subscription purchase flow
        if (requestCode == 58 && resultCode == Activity.RESULT_OK && isAvailable()) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun changeFragment(type: String) {
        when (type) {
            WORKSHOP_DETAILS -> replaceFragment(this, WorkshopDetailsFragment(), R.id.container, true)
            WORKSHOP_SECTIONS -> replaceFragment(this, WorkshopSectionsFragment(), R.id.container, true)
            else -> finish()
        }
    }

    override fun finish() {
        // With no activity below in the task, MainActivity is started first so that closing does
        // not leave the app; the -1 request code means no result is expected.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.data = null
            startActivityForResult(intent, -1, null)
        }
        super.finish()
        // Applied after super.finish so the closing transition slides toward the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }
}
