package com.cyletix.lasting.settings.activities

import android.os.Bundle
import com.cyletix.lasting.legacy.ui.base.BillingCapableActivity
import com.cyletix.lasting.settings.fragments.SubscriptionFragment

/**
 * Hosts the subscription screen; the billing base class supplies the subscription state the
 * screen reads.
 */
class SubscriptionActivity : BillingCapableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) tryReplaceFragment(SubscriptionFragment())
    }
}
