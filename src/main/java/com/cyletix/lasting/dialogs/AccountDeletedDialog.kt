package com.cyletix.lasting.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogAccountDeletedBinding

/**
 * Informational dialog whose single done button only dismisses it, so nothing is reported back to
 * the caller.
 */
class AccountDeletedDialog : DialogFragment(){

    private lateinit var mBinding: DialogAccountDeletedBinding

    companion object {
        const val TAG = "AccountDeletedDialog"
        @JvmStatic
        fun newInstance() = AccountDeletedDialog()
    }

    // MARK: - Life cycles

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog attaches the root view itself through
        // setView.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_account_deleted,
            null,
            false
        )

        mBinding.doneButton.setOnClickListener {
            dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(mBinding.root)
        return alertDialogBuilder.create()

    }
}
