/*
 * Holds a status code and a list of error details, and turns them into a user-facing message. The
 * detail property prefers the first error's text. Without errors, it falls back to a no-connection
 * or generic retry string from app resources, chosen by statusCode. handleCommonErrors shows the
 * chosen message in an AlertPopup, with a fixed message when there is no error object.
 */
package com.cyletix.lasting.legacy.webservice.data.base

import android.content.Context
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import kotlin.jvm.JvmStatic

class ErrorResponse(@JvmField var statusCode: Int = 0) {

    private var errors: List<Error> = emptyList()

    /**
     * Only the first error's detail is used and later entries are ignored. The result can be null
     * or empty if that entry carries no text.
     */
    val detail: String?
        get() = if (errors.isNotEmpty()) errors[0].detail
                else {
                    if (statusCode == NO_INTERNET) ReduxLastingApplication.context.getString(R.string.no_connection_message)
                    else ReduxLastingApplication.context.getString(R.string.error_try_again)
                }

    class Error {
        var detail: String? = null
    }

    companion object {

        fun newInstance(): ErrorResponse = ErrorResponse()

        @JvmField val NOT_FOUND = 404
        @JvmField val NO_INTERNET = 500

        /**
         * Shows an alert for the given error, with a dedicated message
         * when there is no internet connection.
         */
        @JvmStatic
        fun handleCommonErrors(context: Context?, errorResponse: ErrorResponse?) {
            // Without a context nothing is shown and the error is dropped.
            if (context == null) return
            if (errorResponse == null) {
                AlertPopup.showAlert(context, null, context.getString(R.string.error_try_again))
            } else {
                try {
                    // This check comes first, so the no-connection message wins even when errors
                    // carry their own detail.
                    if (errorResponse.statusCode == NO_INTERNET) {
                        AlertPopup.showAlert(context, null, context.getString(R.string.no_connection_message))
                    } else {
                        val errorDetail = errorResponse.detail
                        // A null or empty detail falls back to the generic retry message, shown
                        // with no title.
                        if (errorDetail != null && errorDetail.isNotEmpty()) {
                            AlertPopup.showAlert(context, context.getString(R.string.error), errorDetail)
                        } else {
                            AlertPopup.showAlert(context, null, context.getString(R.string.error_try_again))
                        }
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }
        }
    }

}
