/*
 * Shows the account screen: name, email and password rows plus a delete-account button. The
 * fragment hands itself to MyAccountViewModel as the ReactionListener. Each onUserLoaded rebuilds
 * the rows from the user, binding every SettingsItemCell into a new SettingsItemLayout with this
 * fragment as its click listener. Row clicks and the delete button each start PlainActivity with a
 * "type" extra that names the screen to show. An optional "show_message" extra on the host
 * activity's intent is shown as an alert when the view is created.
 */
package com.cyletix.lasting.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletix.lasting.R
import com.cyletix.lasting.common.PlainActivity
import com.cyletix.lasting.common.base.BaseViewModelFragment
import com.cyletix.lasting.databinding.MyAccountFragmentBinding
import com.cyletix.lasting.extensions.isAvailable
import com.cyletix.lasting.legacy.model.User
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.base.widgets.Header
import com.cyletix.lasting.settings.cells.SettingsItemCell
import com.cyletix.lasting.settings.cells.SettingsType
import com.cyletix.lasting.settings.components.SettingsItemLayout
import com.cyletix.lasting.settings.vm.MyAccountViewModel

@Suppress("SameParameterValue", "KDocUnresolvedReference")
class MyAccountFragment : BaseViewModelFragment<MyAccountFragmentBinding, MyAccountViewModel>(),
    MyAccountViewModel.ReactionListener,
    SettingsItemLayout.OnSettingsItemListener {

    override fun getLayoutResourceId() = R.layout.my_account_fragment

    override fun onCreateViewModel(): MyAccountViewModel = MyAccountViewModel(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every view creation, so the message appears again if the view is recreated
        // while the activity intent still carries the extra.
        activity?.intent?.getStringExtra("show_message")?.let {
            AlertPopup.showAlert(requireContext(), null, it)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitialize() {
        super.onInitialize()

        mBinding.headerLayout.setShowHeader(true)
        with((mBinding.headerLayout.root as Header)) {
            hideProgressBar()
            showBackButton()
            setLightHeaderTheme()
        }
    }

    private fun setupMyInfoSettings(user: User) {
        // Earlier rows are cleared first, because onUserLoaded can run more than once and would
        // otherwise stack duplicate rows.
        mBinding.myInfoContainer.removeAllViews()

        // Builds the display name. First "Ann" and last "Lee" give "Ann Lee", and a blank last
        // name gives just "Ann". A null or blank first name gives null even when a last name
        // exists.
        val name = if (!user.firstName.isNullOrBlank()) {
            if (!user.lastName.isNullOrBlank()) {
                "${user.firstName} ${user.lastName}"
            } else {
                user.firstName
            }
        } else {
            null
        }

        // The password row carries no value, so only its title is bound.
        val myInfoSettingsList = listOf(
            SettingsItemCell(
                type = SettingsType.MY_NAME,
                title = getString(R.string.name_label),
                value = name,
                listener = this
            ),
            SettingsItemCell(
                type = SettingsType.MY_EMAIL,
                title = getString(R.string.email_label),
                value = user.email,
                listener = this
            ),
            SettingsItemCell(
                type = SettingsType.MY_PASSWORD,
                title = getString(R.string.password_label),
                listener = this
            )
        )

        myInfoSettingsList.forEach {
            val view = SettingsItemLayout(requireContext())
            view.bind(it)
            mBinding.myInfoContainer.addView(view)
        }
    }

    /**
     * Any other type, including null, is ignored. Each handled case does nothing if the fragment
     * has no context.
     */
    override fun onSettingsItemClicked(type: SettingsType?) {
        when (type) {
            SettingsType.MY_NAME -> {
                context?.apply {
                    startActivity(
                        Intent(this, PlainActivity::class.java).putExtra("type", "name").setData(null),
                        null
                    )
                }
            }

            SettingsType.MY_EMAIL -> {
                context?.apply {
                    startActivity(
                        Intent(this, PlainActivity::class.java).putExtra("type", "email").setData(null),
                        null
                    )
                }
            }

            SettingsType.MY_PASSWORD -> {
                context?.apply {
                    startActivity(
                        Intent(this, PlainActivity::class.java).putExtra("type", "change_password").setData(null),
                        null
                    )
                }
            }
            else -> {}
        }
    }

    override fun onUserLoaded(user: User) {
        if (context.isAvailable()) {
            mBinding.user = user
            setupMyInfoSettings(user)

            // The guard sets the delete listener only on the first user load, not again on later
            // loads.
            if (!mBinding.deleteAccount.hasOnClickListeners()) {
                mBinding.deleteAccount.setOnClickListener {
                    context?.apply {
                        startActivity(
                            Intent(this, PlainActivity::class.java).putExtra("type", "delete_account").setData(null),
                            null
                        )
                    }
                }
            }
        }
    }

    override fun showError(message: String?) {
        // A null message is dropped without showing anything.
        if (context.isAvailable()) {
            if (message != null) {
                AlertPopup.showAlert(activity, null, message)
            }
        }
    }

    override fun showLoading(isVisible: Boolean) {
        if (context.isAvailable()) {
            mBinding.showProgress = isVisible
        }
    }
}
