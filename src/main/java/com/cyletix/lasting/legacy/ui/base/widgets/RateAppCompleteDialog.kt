/*
 * Shows a closing screen for the app-rating flow as a dialog fragment. It inflates a data-bound
 * layout and wraps it in a platform AlertDialog. Both buttons dismiss it, and only the done button
 * logs an analytics event first.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.RateAppCompleteDialogBinding
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import org.koin.android.ext.android.inject

class RateAppCompleteDialog : DialogFragment() {

    private lateinit var mBinding: RateAppCompleteDialogBinding
    private val analyticsTracker: AnalyticsTracking by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog builder supplies the container through
        // setView.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.rate_app_complete_dialog, null, false)

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        mBinding.buttonDone.setOnClickListener {
            // Sends the event name with its properties as a list of key-value pairs, before the
            // dialog is dismissed.
            analyticsTracker.trackEvent("Rating Modal Action", mapOf(
                "Step" to "Close",
                "Variant" to "1-step full-screen",
            ).toList())
            dismiss()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setView(mBinding.root)

        return builder.create()
    }

    companion object {
        @JvmField
        val TAG = "RateAppCompleteDialog"

        @JvmStatic
        fun newInstance(): RateAppCompleteDialog {
            return RateAppCompleteDialog()
        }
    }

}
