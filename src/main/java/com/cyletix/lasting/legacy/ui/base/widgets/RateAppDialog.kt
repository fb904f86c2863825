/*
 * Asks the user whether to rate the app, using a data-bound layout inside a platform AlertDialog
 * held by a dialog fragment. The factory attaches an optional listener. The yes button logs a
 * "Leave a Review" event, notifies that listener and dismisses. The not-really button logs a Close
 * event and dismisses, and the close icon dismisses without logging. What rating actually does is
 * left to the listener.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.RateAppDialogBinding
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking

import org.koin.android.ext.android.inject

class RateAppDialog : DialogFragment() {

    companion object {
        @JvmField
        val TAG = "RateAppDialog"

        @JvmStatic
        fun newInstance(listener: OnRateAppClickListener?): RateAppDialog {
            val dialog = RateAppDialog()
            // The listener may be null, and the dialog still works then: the yes button only logs
            // and dismisses.
            dialog.setListener(listener)
            return dialog
        }
    }

    interface OnRateAppClickListener {
        fun onRateApp()
    }

    private lateinit var mBinding: RateAppDialogBinding
    private val analyticsTracker: AnalyticsTracking by inject()

    /**
     * Stays null unless set through newInstance or setListener; null means no one is told when the
     * user agrees to rate.
     */
    private var mListener: OnRateAppClickListener? = null

    fun setListener(mListener: OnRateAppClickListener?) {
        this.mListener = mListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.rate_app_dialog, null, false)

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
        // Uses the same event name and Variant as the yes button and differs only in Step, so
        // analytics can tell the two answers apart.
        mBinding.buttonNotReally.setOnClickListener {
            analyticsTracker.trackEvent("Rating Modal Action", mapOf(
                "Step" to "Close",
                "Variant" to "1-step full-screen",
            ).toList())
            dismiss()
        }
        mBinding.buttonYes.setOnClickListener {
            analyticsTracker.trackEvent("Rating Modal Action", mapOf(
                "Step" to "Leave a Review",
                "Variant" to "1-step full-screen",
            ).toList())
            // The listener is called before dismiss. Without a listener the dialog still logs the
            // event and closes.
            if (mListener != null) {
                mListener!!.onRateApp()
            }
            dismiss()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setView(mBinding.root)

        return builder.create()
    }
}
