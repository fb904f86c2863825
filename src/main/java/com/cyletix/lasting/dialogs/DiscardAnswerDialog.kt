package com.cyletix.lasting.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogDiscardAnswerBinding

/**
 * The text and listener are kept only in these fields, so an instance the system recreates has
 * neither and OK only dismisses, discarding nothing.
 */
class DiscardAnswerDialog(private val discardText : String = "", private val listener : OnDiscardAnswerDialogListener? = null) : DialogFragment(){

    private lateinit var mBinding: DialogDiscardAnswerBinding

    companion object {
        const val TAG = "DiscardAnswerDialog"
    }

    // MARK: - Life cycles

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_discard_answer,
            null,
            false
        )

        // discardText fills the placeholder of the discard_answer_p_label string.
        mBinding.dialogDescription.text = getString(R.string.discard_answer_p_label, discardText)

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        // With a listener, confirming does not dismiss here: the listener gets the dialog and must
        // close it itself.
        mBinding.okButton.setOnClickListener {
            listener?.onDiscard(dialog) ?: dismiss()
        }

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setView(mBinding.root)
        return alertDialogBuilder.create()

    }

    /**
     * Fired only by the ok button. Closing through the close button sends no callback.
     */
    interface OnDiscardAnswerDialogListener{
        fun onDiscard(dialog : Dialog?)
    }

}
