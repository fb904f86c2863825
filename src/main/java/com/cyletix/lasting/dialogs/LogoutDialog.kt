package com.cyletix.lasting.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogLogoutBinding

/**
 * The listener is kept only in this field, so an instance the system recreates gets it again from
 * SettingsFragment; until then Logout only dismisses.
 */
class LogoutDialog(var listener : OnLogoutDialogListener? = null) : DialogFragment(){

    private lateinit var mBinding: DialogLogoutBinding

    companion object {
        const val TAG = "LogoutDialog"
    }

    // MARK: - Life cycles

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_logout,
            null,
            false
        )

        // Close and cancel both dismiss without notifying the listener.
        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        // The listener runs before dismiss, so the callback fires while the dialog is still
        // showing.
        mBinding.logoutButton.setOnClickListener {
            listener?.onLogout()
            dismiss()
        }

        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(mBinding.root)
        return alertDialogBuilder.create()

    }

    /**
     * Called only from the logout button, never from close or cancel.
     */
    interface OnLogoutDialogListener{
        fun onLogout()
    }

}
