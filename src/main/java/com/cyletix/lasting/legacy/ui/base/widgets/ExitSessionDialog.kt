/*
 * Shows a confirmation dialog for leaving a session and reports the user's choice to a listener.
 * newInstance builds the fragment and stores the listener in a plain field. A copy recreated by
 * the system therefore starts with a null listener. onCreateDialog inflates the bound layout,
 * wires its three buttons and wraps the layout in an AlertDialog.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.ExitSessionDialogBinding

class ExitSessionDialog : DialogFragment() {

    private var mListener: OnExitSessionClickListener? = null
    private lateinit var mBinding: ExitSessionDialogBinding

    companion object {
        @JvmStatic
        val TAG: String = "ExitSessionDialog"

        fun newInstance(listener: OnExitSessionClickListener?): ExitSessionDialog {
            val dialogFragment = ExitSessionDialog()
            dialogFragment.setListener(listener)
            return dialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The layout is inflated with no parent and is not attached, because the AlertDialog
        // adopts it through setView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.exit_session_dialog, null, false)

        mBinding.closeButton.setOnClickListener { dismiss() }
        mBinding.keepGoing.setOnClickListener { dismiss() }
        // The listener is told first and the dialog is dismissed afterwards; with a null listener
        // the button only dismisses.
        mBinding.exitSession.setOnClickListener { mListener?.onExit(); dismiss() }

        // The builder takes the hosting activity as its context.
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity as Context?)

        builder.setView(mBinding.root)

        return builder.create()
    }

    fun setListener(listener: OnExitSessionClickListener?) {
        mListener = listener
    }

    interface OnExitSessionClickListener {
        fun onExit()
    }
}
