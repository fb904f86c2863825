/*
 * Shows a bottom sheet with an optional title, a description and up to two optional action
 * buttons, each running a callback supplied by the caller. The fields hold the content:
 * newInstance fills them before any view exists, and onCreateView inflates the binding and pushes
 * every field through its matching setter. Each setter first stores its value and then updates the
 * view. So the setters may only be called once onCreateView has set mBinding, and the stored
 * values are applied again whenever the view is recreated.
 */
package com.cyletix.lasting.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.DialogUpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UpdateBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogUpdateDialogBinding
    var titleText: String? = null
    var descriptionText: String = ""
    var primaryActionText: String? = null
    /**
     * Defaults to a no-op, so a button with a label but no callback does nothing when tapped.
     */
    var primaryActionEvent: () -> Unit = { }
    var secondaryActionText: String? = null
    var secondaryActionEvent: () -> Unit = { }

    companion object {
        @JvmStatic
        fun newInstance(
            titleText: String? = null,
            descriptionText: String,
            primaryActionText: String? = null,
            primaryActionEvent: () -> Unit,
            secondaryActionText: String? = null,
            secondaryActionEvent: () -> Unit = { },
        ): UpdateBottomSheetDialog {
            return UpdateBottomSheetDialog().apply {
                this.titleText = titleText
                this.descriptionText = descriptionText
                this.primaryActionText = primaryActionText
                this.primaryActionEvent = primaryActionEvent
                this.secondaryActionText = secondaryActionText
                this.secondaryActionEvent = secondaryActionEvent
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the setters below, since each one reads mBinding.
        mBinding = DialogUpdateDialogBinding.inflate(inflater)

        setText(titleText)
        setDescription(descriptionText)
        setPrimaryAction(primaryActionText, primaryActionEvent)
        setSecondaryAction(secondaryActionText, secondaryActionEvent)

        return mBinding.root
    }

    /**
     * A null or blank title hides the title view entirely; for example "  " sets it to GONE rather
     * than showing an empty line.
     */
    fun setText(text: String?) {
        titleText = text
        mBinding.apply {
            if (!text.isNullOrBlank()) {
                title.visibility = View.VISIBLE
                title.text = text
            } else {
                title.visibility = View.GONE
            }
        }
    }

    /**
     * The default reads a string resource, so calling this without an argument needs the fragment
     * attached to a context.
     */
    fun setDescription(text: String = getString(R.string.update_available_desc)) {
        descriptionText = text
        mBinding.apply {
            description.text = text
        }
    }

    fun setPrimaryAction(action: String?, function: () -> Unit) {
        primaryActionText = action
        primaryActionEvent = function
        mBinding.apply {
            if (!action.isNullOrBlank()) {
                updateButton.visibility = View.VISIBLE
                updateButton.text = action
                // The listener only runs the callback; nothing here dismisses the sheet.
                updateButton.setOnClickListener { function() }
            } else {
                updateButton.visibility = View.GONE
            }
        }
    }

    /**
     * Same rules as setPrimaryAction, applied to the cancel button: a null or blank label hides
     * it.
     */
    fun setSecondaryAction(action: String?, function: () -> Unit) {
        secondaryActionText = action
        secondaryActionEvent = function
        mBinding.apply {
            if (!action.isNullOrBlank()) {
                cancelButton.visibility = View.VISIBLE
                cancelButton.text = action
                cancelButton.setOnClickListener { function() }
            } else {
                cancelButton.visibility = View.GONE
            }
        }
    }
}
