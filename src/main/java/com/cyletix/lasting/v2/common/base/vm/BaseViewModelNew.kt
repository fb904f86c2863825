/*
 * Base class for view models that turns repository Result values into ViewState objects for the
 * UI, and error results into ViewError objects carrying display text from the app's string
 * resources. mapResultToViewResult sends failures to mapResultErrorToViewError, and the extension
 * form just forwards its receiver. Legacy ErrorResponse objects have their own mapping, which
 * always yields ViewError.Server. logout runs analytics tracking and data clearing inside
 * viewModelScope, so that work is cancelled if the view model is cleared first.
 */
package com.cyletix.lasting.v2.common.base.vm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data.common.failed
import com.cyletix.lasting.data.common.succeeded
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.v2.common.data.ViewError
import com.cyletix.lasting.v2.extensions.TAG
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseViewModelNew(
    private val logoutUseCase: LogoutUseCase,
    val analyticsTracker: AnalyticsTracking
) : ViewModel(), LifecycleObserver {

    private var loaderCounter: Int = 0

    /** The same mapping called on the result. */
    @JvmName("mapThisResultToViewResult")
    fun <T> Result<T>.mapResultToViewResult(): ViewState<T> = mapResultToViewResult(this)

    /**
     * Maps [Result] with [ViewState] so UI layer can decide what state is being handled.
     */
    fun <T> mapResultToViewResult(result: Result<T>): ViewState<T> {
        return when {
            // The casts assume that succeeded means Result.Success and failed means Result.Error;
            // any other Result, such as a loading one, falls to LOADING with no data.
            result.succeeded -> ViewState(ViewState.Status.SUCCESS, (result as Result.Success).data)
            result.failed -> ViewState(
                ViewState.Status.ERROR,
                error = mapResultErrorToViewError(result as Result.Error)
            )
            else -> ViewState(ViewState.Status.LOADING)
        }
    }

    /**
     * Maps [Result.Error] to specific [ViewError] with usable UI message.
     */
    fun mapResultErrorToViewError(error: Result.Error): ViewError {
        // Server errors keep their code and message, and a blank message (e.g. "  ") is replaced
        // by the generic retry text. Network errors get the no-connection text, and every other
        // error becomes Unknown with the retry text.
        return when (error) {
            is Result.Server -> {
                ViewError.Server(
                    code = error.code,
                    message = if (error.message.isNotBlank()) error.message
                    else ReduxLastingApplication.context.getString(R.string.error_try_again)
                )
            }
            is Result.Network -> ViewError.Network(
                ReduxLastingApplication.context.getString(
                    R.string.no_connection_message
                )
            )
            else -> ViewError.Unknown(ReduxLastingApplication.context.getString(R.string.error_try_again))
        }
    }

    fun logout() {
        viewModelScope.launch {
            Timber.tag(TAG()).i("Logging user out")
            // Tracking and clearing run on the IO dispatcher, off the main thread that
            // viewModelScope uses by default; the log line above runs before the switch.
            withContext(Dispatchers.IO) {
                analyticsTracker.trackEvent("Logout")
                DataController.shared().clearData()
            }
        }
    }

    //LEGACY DATA MAPPING

    fun mapLegacyErrorToViewError(error: ErrorResponse?): ViewError {
        // Both branches build ViewError.Server with statusCode, or 0 when it is missing. Only a
        // non-blank detail replaces the generic retry text, so a null error gives code 0 and the
        // retry message.
        return if (!error?.detail.isNullOrBlank()) {
            ViewError.Server(
                code = error?.statusCode ?: 0,
                message = error?.detail ?: ReduxLastingApplication.context.getString(R.string.error_try_again)
            )
        } else {
            ViewError.Server(
                error?.statusCode ?: 0,
                ReduxLastingApplication.context.getString(R.string.error_try_again)
            )
        }
    }



}
