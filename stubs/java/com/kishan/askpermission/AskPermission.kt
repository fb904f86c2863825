/*
 * Stand-in for AskPermission (com.kishan.askpermission, which no registry here serves): asks a fragment's runtime
 * permissions through a headless child fragment. Granted all → onPermissionsGranted. Refused where Android would
 * show a rationale → the error callback's rationale step, after which onDialogShown() asks again. Refused for good
 * ("don't ask again") → the settings step, whose onSettingsShown() opens the app's settings page. Else denied.
 */
package com.kishan.askpermission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

interface PermissionCallback {
    fun onPermissionsGranted(requestCode: Int)
    fun onPermissionsDenied(requestCode: Int) {}
}

interface ErrorCallback {
    fun onShowRationalDialog(permissionInterface: PermissionInterface, requestCode: Int)
    fun onShowSettings(permissionInterface: PermissionInterface, requestCode: Int)
}

interface PermissionInterface {
    fun onDialogShown()
    fun onSettingsShown()
}

class AskPermission private constructor(private val builder: Builder) {

    class Builder(internal val fragment: Fragment) {
        internal var permissions: Array<out String> = emptyArray()
        internal var callback: PermissionCallback? = null
        internal var errorCallback: ErrorCallback? = null

        fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }
        fun setCallback(callback: PermissionCallback) = apply { this.callback = callback }
        fun setErrorCallback(errorCallback: ErrorCallback) = apply { this.errorCallback = errorCallback }
        fun request(requestCode: Int) = AskPermission(this).start(requestCode)
    }

    private fun start(requestCode: Int) {
        val fragment = builder.fragment
        val missing = builder.permissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return builder.callback?.onPermissionsGranted(requestCode) ?: Unit
        val asker = AskerFragment().also { it.onResult = { grants -> onResult(requestCode, grants) } }
        val ask = { asker.requestPermissions(missing.toTypedArray(), requestCode) }
        fragment.childFragmentManager.beginTransaction().add(asker, TAG).commitNow()
        val error = builder.errorCallback
        if (error != null && missing.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            error.onShowRationalDialog(Steps(fragment, ask), requestCode)
        } else ask()
    }

    private fun onResult(requestCode: Int, grants: Map<String, Boolean>) {
        val fragment = builder.fragment
        val refused = grants.filterValues { !it }.keys
        when {
            refused.isEmpty() -> builder.callback?.onPermissionsGranted(requestCode)
            builder.errorCallback != null && refused.none { fragment.shouldShowRequestPermissionRationale(it) } ->
                builder.errorCallback?.onShowSettings(Steps(fragment) {}, requestCode)
            else -> builder.callback?.onPermissionsDenied(requestCode)
        }
    }

    private class Steps(private val fragment: Fragment, private val askAgain: () -> Unit) : PermissionInterface {
        override fun onDialogShown() = askAgain()
        override fun onSettingsShown() {
            val context = fragment.context ?: return
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
    }

    /** Headless fragment that receives the system's answer to one request, then removes itself. */
    class AskerFragment : Fragment() {
        internal var onResult: ((Map<String, Boolean>) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
        }
    }

    private companion object {
        const val TAG = "askpermission"
    }
}
