package com.cyletix.lasting.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogEmailSentBinding

/**
 * Confirmation dialog whose close and ok buttons both only dismiss it, so the caller gets no
 * result.
 */
class EmailSentDialog : DialogFragment(){

    private lateinit var mBinding: DialogEmailSentBinding

    companion object {
        const val TAG = "EmailSentDialog"
    }

    // MARK: - Life cycles

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // No parent, since AlertDialog attaches the root view itself through setView.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_email_sent,
            null,
            false
        )

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        mBinding.okButton.setOnClickListener {
            dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(mBinding.root)
        return alertDialogBuilder.create()

    }
}
