/*
 * Builds and shows the app's alert dialogs from a Context, and returns null for a null context.
 * Plain alerts are LastingAlertDialog instances. When the context is a BaseActivity they are
 * registered with it on creation and unregistered on dismiss. showAlert also starts a background
 * timer that closes the alert after a delay based on word count. The remaining methods wrap
 * specific DialogFragment types and show them through the activity's support fragment manager.
 * Every method that shows a dialog first checks that the activity is not finishing. Most cast the
 * context to Activity or AppCompatActivity, and where that cast sits inside a try, a failure is
 * logged and becomes null.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.os.AsyncTask
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.cyletix.lasting.R
import com.cyletix.lasting.dialogs.AccountDeletedDialog
import com.cyletix.lasting.dialogs.DiscardAnswerDialog
import com.cyletix.lasting.dialogs.EmailSentDialog
import com.cyletix.lasting.dialogs.ExportInitiatedDialog
import com.cyletix.lasting.dialogs.LogoutDialog
import com.cyletix.lasting.legacy.ui.base.BaseActivity
import timber.log.Timber

object AlertPopup {
    @JvmStatic
    fun createAlert(ctx: Context?, title: String?): LastingAlertDialog? {
        if (ctx == null) return null
        val dialog = LastingAlertDialog(ctx)
        dialog.setTitle(title)
        dialog.setCancelable(true)
        if (ctx is BaseActivity) {
            ctx.addManagedAlertDialog(dialog)
            dialog.setOnDismissListener { ctx.removeManagedAlertDialog(dialog) }
        }
        return dialog
    }
    
    @JvmStatic
    fun showAlert(ctx: Context?, title: String?, message: Spannable): LastingAlertDialog? {
        if (ctx == null) return null
        val dialog = createAlert(ctx, title)
        dialog?.setMessage(message)
        
        // Dismiss alert popup automatically after 3000 milliseconds plus 125 milliseconds per word.
        object : AsyncTask<Any?, Any?, Any?>() {
            override fun doInBackground(vararg objects: Any?): Any? {
                try {
                    // Words are counted by splitting on single spaces. A 10-word message sleeps
                    // 3000 + 10 × 125 = 4250 ms, and double spaces add empty pieces to the count.
                    val len = message.toString().split(" ").toTypedArray().size
                    Thread.sleep(3000 + len * 125.toLong())
                    // If the user has already closed the alert, isShowing is false and nothing is
                    // done.
                    if (dialog != null && dialog.isShowing) {
                        // A non-Activity context makes this cast throw. The catch below logs it.
                        if (!(ctx as Activity).isFinishing) {
                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                return null
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        // For a non-Activity context the dialog is created but never shown, and null is returned.
        if (ctx is Activity) {
            if (!ctx.isFinishing) {
                // createAlert has already added the dialog to a BaseActivity's managed list.
                dialog!!.show()
            } else {
                // A finishing activity gets null and the dialog is not shown.
                return null
            }
            return dialog
        }
        return null
    }
    
    @JvmStatic
    fun showAlert(ctx: Context?, title: String?, message: String?): LastingAlertDialog? {
        // A null or empty message returns null before any dialog is created. Otherwise the text is
        // wrapped as a SpannableString for the overload above.
        return if (ctx == null || message == null || TextUtils.isEmpty(message)) null else showAlert(ctx, title, SpannableString(message))
    }
    
    @JvmStatic
    fun createAlert(ctx: Context?, title: String?, message: String?, listener: OnDismissListener?): LastingAlertDialog? {
        var dialog: LastingAlertDialog?
        try {
            // Despite its name, this shows the alert through showAlert, so it inherits that
            // method's timed auto-dismiss.
            if (ctx == null || message == null || TextUtils.isEmpty(message)) return null
            dialog = showAlert(ctx, title, message)
            // Replaces the listener from createAlert, so it unregisters from the BaseActivity
            // itself before forwarding to the caller's listener.
            val onDismissListener = OnDismissListener { dialog1 ->
                if (ctx is BaseActivity) {
                    ctx.removeManagedAlertDialog(dialog!!)
                }
                listener?.onDismiss(dialog1)
            }
            dialog?.setOnDismissListener(onDismissListener)
        } catch (e: Exception) {
            // Any failure, including one thrown inside showAlert, is logged and reported as null.
            Timber.w(e)
            dialog = null
        }
        
        return dialog
    }
    
    /**
     * Show a custom alert dialog.
     *
     * @param ctx                        the context to attach the dialog to
     * @param title                      the title of the dialog
     * @param positiveBtn                the positive button title
     * @param positiveBtnClickListener   on click listener to be fired when positive button action is performed
     * @param negativeBtn                the negative button title
     * @param negativeBtnClickListener   on click listener to be fired when negative button action is performed
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomAlert(
        ctx: Context?,
        title: String?,
        message: String?,
        positiveBtn: String?,
        positiveBtnClickListener: DialogInterface.OnClickListener?,
        negativeBtn: String?,
        negativeBtnClickListener: DialogInterface.OnClickListener? = null
    ): AlertDialog? {
        
        // If we have a null context return null
        if (ctx == null) return null
        
        val builder = AlertDialog.Builder(ctx)
        
        builder.setTitle(title)
        
        message?.apply {
            // The message is parsed as legacy-mode HTML, so markup in it is rendered rather than
            // shown as text.
            builder.setMessage(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        
        // Back press or an outside touch closes the dialog only when a negative button exists.
        // Otherwise the user has to use a button.
        if (negativeBtn != null) {
            builder.setCancelable(true)
        } else {
            builder.setCancelable(false)
        }
        
        if (positiveBtn != null) {
            builder.setPositiveButton(positiveBtn, positiveBtnClickListener)
        }
        
        if (negativeBtn != null) {
            builder.setNegativeButton(negativeBtn, negativeBtnClickListener)
        }
        
        val dialog = builder.create()
        // This cast is not inside a try, so a non-Activity context throws to the caller. A
        // finishing activity gets the dialog back unshown.
        if (!(ctx as Activity).isFinishing) {
            dialog.show()
        }
        return dialog
    }
    
    @JvmStatic
    fun showGenericError(ctx: Context?) {
        if (ctx == null) return
        showAlert(ctx, ctx.getString(R.string.error), ctx.getString(R.string.error_try_again))
    }
    
    fun showGenericError(ctx: Context, listener: OnDismissListener?) {
        // Setting the listener replaces the one from createAlert, so it repeats the unregistering
        // from a BaseActivity before calling the caller's listener.
        val dialog: LastingAlertDialog? = showAlert(ctx, ctx.getString(R.string.error), ctx.getString(R.string.error_try_again))
        if (listener != null && dialog != null) dialog.setOnDismissListener { d ->
            if (ctx is BaseActivity) ctx.removeManagedAlertDialog(dialog)
            listener.onDismiss(d)
        }
    }
    
    @JvmStatic
    fun showCustomExitDialog(ctx: Context?, listener: ExitSessionDialog.OnExitSessionClickListener?): ExitSessionDialog? {
        // Only a BaseActivity gets a dialog. Any other context returns null without showing
        // anything.
        if (ctx == null) return null
        var dialog: ExitSessionDialog?
        try {
            if (ctx is BaseActivity) {
                // Made non-cancelable, so the dialog can only be closed through its own controls.
                dialog = ExitSessionDialog.newInstance(listener)
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    dialog.show(ctx.supportFragmentManager, ExitSessionDialog.TAG)
                }
                return dialog
            }
            dialog = null
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        
        return dialog
    }
    
    @JvmStatic
    fun showRateAppDialog(ctx: Context?, listener: RateAppDialog.OnRateAppClickListener?): RateAppDialog? {
        var dialog: RateAppDialog?
        try {
            // A null context or a non-BaseActivity returns null. The catch only covers failures
            // from creating or showing the dialog.
            if (ctx == null) {
                dialog = null
            } else if (ctx is BaseActivity) {
                dialog = RateAppDialog.newInstance(listener)
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    dialog.show(ctx.supportFragmentManager, RateAppDialog.TAG)
                }
            } else return null
            
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        
        return dialog
    }
    
    @JvmStatic
    fun showRateAppCompleteDialog(ctx: Context?): RateAppCompleteDialog? {
        if (ctx == null) return null
        var dialog: RateAppCompleteDialog?
        try {
            if (ctx is BaseActivity) {
                dialog = RateAppCompleteDialog.newInstance()
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    // Shown under RateAppDialog.TAG, the same tag the rate-app dialog uses.
                    dialog.show(ctx.supportFragmentManager, RateAppDialog.TAG)
                }
            } else return null
            
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        
        return dialog
    }
    
    @JvmStatic
    fun showCustomExportDialog(ctx: Context?, email: String?): ExportInitiatedDialog? {
        var dialog: ExportInitiatedDialog?
        
        try {
            if (ctx == null) {
                dialog = null
            } else {
                // Unlike the BaseActivity-only methods above, any Activity passes here. A context
                // that is not an AppCompatActivity fails the cast and is reported as null.
                dialog = ExportInitiatedDialog.newInstance(email)
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    dialog.show((ctx as AppCompatActivity).supportFragmentManager, ExportInitiatedDialog.TAG)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        
        return dialog
    }
    
    @JvmStatic
    fun showCustomAccountDeletedDialog(ctx: Context?): AccountDeletedDialog? {
        if (ctx == null) return null
        
        var dialog: AccountDeletedDialog?
        
        try {
            dialog = AccountDeletedDialog.newInstance()
            dialog.setCancelable(false)
            
            if (!(ctx as Activity).isFinishing) {
                // The cast needs an AppCompatActivity. Any other context throws, and the catch
                // turns that into null.
                dialog.show((ctx as AppCompatActivity).supportFragmentManager, AccountDeletedDialog.TAG)
            }
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        return dialog
    }
    
    @JvmStatic
    fun showCustomLogoutDialog(ctx: Context?, listener: LogoutDialog.OnLogoutDialogListener?): LogoutDialog? {
        if (ctx == null) return null
        
        var dialog: LogoutDialog?
        
        try {
            // With no listener, no dialog is created, nothing is shown and null is returned.
            dialog = if (listener == null) {
                null
            } else {
                LogoutDialog(listener)
            }

            dialog?.setCancelable(false)
            if (!(ctx as Activity).isFinishing && dialog != null) {
                dialog.show((ctx as AppCompatActivity).supportFragmentManager, LogoutDialog.TAG)
            }
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        return dialog
    }
    
    
    @JvmStatic
    fun showCustomEmailSentDialog(ctx: Context?): EmailSentDialog? {
        var dialog: EmailSentDialog?
        
        try {
            if (ctx == null) {
                dialog = null
            } else {
                // Created directly rather than through a factory. On a finishing activity the
                // unshown dialog is still returned.
                dialog = EmailSentDialog()
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    dialog.show((ctx as AppCompatActivity).supportFragmentManager, EmailSentDialog.TAG)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            dialog = null
        }
        return dialog
    }
    
    @JvmStatic
    fun showCustomDiscardAnswerDialog(
        ctx: Context?,
        discardText: String?,
        listener: DiscardAnswerDialog.OnDiscardAnswerDialogListener?
    ): DiscardAnswerDialog? {
        if (ctx == null) return null
        
        var dialog: DiscardAnswerDialog?
        
        try {
            // Both the text and the listener are required. If either is null, null is returned and
            // nothing is shown.
            if (discardText == null || listener == null) {
                dialog = null
            } else {
                dialog = DiscardAnswerDialog(discardText, listener)
                dialog.setCancelable(false)
                if (!(ctx as Activity).isFinishing) {
                    dialog.show((ctx as AppCompatActivity).supportFragmentManager, DiscardAnswerDialog.TAG)
                }
            }
        } catch (e: Exception) {
            // A failed cast or show is logged and reported as null, even though a dialog object
            // may already exist.
            Timber.w(e)
            dialog = null
        }
        return dialog
    }
}
