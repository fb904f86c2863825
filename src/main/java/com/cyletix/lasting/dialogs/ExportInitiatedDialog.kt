package com.cyletix.lasting.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogExportInitiatedBinding

class ExportInitiatedDialog : DialogFragment(){

    private lateinit var mBinding: DialogExportInitiatedBinding
    /**
     * Set only through newInstance. It stays null unless the caller passes an address.
     */
    private var email : String? = null

    companion object {
        const val TAG = "ExportInitiatedDialog"

        @JvmStatic
        fun newInstance(email: String?) = ExportInitiatedDialog().apply {
            this.email = email
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_export_initiated,
            null,
            false
        )

        // Binds the layout's email variable, which may be null.
        mBinding.email = email

        mBinding.doneButton.setOnClickListener {
            dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(mBinding.root)
        return alertDialogBuilder.create()

    }
}
