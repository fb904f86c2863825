/*
 * Runs the My Data screen. It shows an about paragraph with a tappable privacy policy link, an
 * export description containing the user's email, and a button that asks the view model to
 * generate an export. The fragment is the view model's ReactionListener. It asks for the email
 * when the view is created and receives results through onUserEmailFetched, setError, showLoading
 * and onUserDataExportInitiated. All but onUserEmailFetched do nothing without an available
 * context and activity, and they post their UI work with runOnUiThread.
 */
package com.cyletix.lasting.my_data.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.FragmentMyDataBinding
import com.cyletix.lasting.extensions.createBoldText
import com.cyletix.lasting.extensions.createTappableText
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.my_data.MyDataViewModel

class MyDataFragment: BaseViewModelFragment<FragmentMyDataBinding, MyDataViewModel>(), MyDataViewModel.ReactionListener{

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The email is requested only after super.onCreateView returns, because onUserEmailFetched
        // writes into mBinding.
        mViewModel.getUserEmail()
        return v
    }

    override fun getLayoutResourceId(): Int? = R.layout.fragment_my_data

    override fun onCreateViewModel(): MyDataViewModel {
        return MyDataViewModel(this)
    }

    override fun onInitialize() {
        super.onInitialize()
        with(mBinding.headerLayout){
            setShowHeader(true)
            (root as Header).apply {
                hideProgressBar()
                showBackButton()
                setLightHeaderTheme()
            }
        }
        setupAboutSection()
        setupExportSection()
    }

    private fun setupAboutSection() {
        with(mBinding) {
            // The privacy policy label inside the description is styled in orange. The lambda
            // opens the policy with an ACTION_VIEW intent, but only while a context is available.
            aboutMyDataDescription.text = getString(R.string.about_my_data_desc_label).createTappableText(
                R.color.orange,
                getString(R.string.privacy_policy_label)){
                if (context.isAvailable()) {
                    val policyIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-vendor.example/privacy-policy"))
                    startActivity(policyIntent)
                }
            }

            // A transparent highlight removes the tap flash. LinkMovementMethod is what lets the
            // tappable span receive clicks at all.
            aboutMyDataDescription.highlightColor = Color.TRANSPARENT
            aboutMyDataDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupExportSection() {
        with(mBinding) {
            generateExportButton.setOnClickListener {
                mViewModel.generateExport()
            }
        }
    }

    override fun setError(message: String?) {
        if (context.isAvailable() && activity.isAvailable()) {
            requireActivity().runOnUiThread {
                AlertPopup.showAlert(this.context, null, message)
            }
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable() && activity.isAvailable()) {
            requireActivity().runOnUiThread {
                mBinding.setShowProgress(isVisible)
            }
        }
    }

    override fun onUserEmailFetched(email: String?) {
        // A null or empty email leaves the layout's default description text in place.
        if (!email.isNullOrEmpty()) {
            // The email fills the string's placeholder, and that same email is then shown in bold
            // inside the result.
            mBinding.exportMyDataDescription.text = getString(R.string.export_my_data_desc_label, email).createBoldText(email)
        }
    }

    override fun onUserDataExportInitiated(email: String?) {
        if (context.isAvailable() && activity.isAvailable()) {
            requireActivity().runOnUiThread {
                // The email is passed on to the export dialog.
                AlertPopup.showCustomExportDialog(context, email)
            }
        }
    }
}
