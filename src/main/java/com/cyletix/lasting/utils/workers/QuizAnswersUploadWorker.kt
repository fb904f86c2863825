/*
 * Re-sends a session's unsaved quiz answers in the background through WorkManager's multiprocess
 * RemoteWorkManager. enqueueWork stores the session id in the input data and schedules a one-time
 * request that needs a network connection. doWork reads the id back and, if the remote config flag
 * allows retry logic, sends each unsaved page through UserQuizHandler. Upload outcomes are only
 * logged and never change the worker's result.
 */
package com.cyletix.lasting.utils.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.cyletix.lasting.data.common.data.BaseResponse
import com.cyletix.lasting.data_source.common.remote_config.RemoteConfig
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAlt
import com.cyletix.lasting.legacy.webservice.handlers.UserQuizHandler
import com.cyletix.lasting.v2.extensions.TAG
import timber.log.Timber

class QuizAnswersUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {

        /**
         * The unique name is fixed and REPLACE is used, so queuing session 7 while a request for
         * session 5 is pending cancels the session 5 request. Errors from getting
         * RemoteWorkManager or from enqueuing are caught and logged, so callers never receive an
         * exception.
         */
        @JvmStatic
        fun enqueueWork(
            context: Context,
            sessionId: Int
        ) {
            Timber.tag(TAG()).d("enqueueWork()")
            try {
                val workManager = RemoteWorkManager.getInstance(context)

                Timber.tag(TAG()).d("RemoteWorkManager hash ${workManager.hashCode()}")

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val data = Data.Builder()
                // This key must match the one doWork reads.
                data.putInt("SESSION_ID_EXTRA", sessionId)

                val workRequest = OneTimeWorkRequest.Builder(QuizAnswersUploadWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data.build())
                    .build()

                workManager.enqueueUniqueWork(
                    "QuizAnswersUploadWorker",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            } catch (ex: Throwable) {
                Timber.tag(TAG()).d("WorkManager is not initialized properly, reason: ${ex.message}")
            }
        }
    }


    override fun doWork(): Result {
        Timber.tag(TAG()).d("doWork()")
        return  try {
            // With retry logic off, the work succeeds without uploading anything; with it on, a
            // missing id reads as -1 and gives failure.
            if (RemoteConfig.useRetryLogic) {
                val sessionId = inputData.getInt("SESSION_ID_EXTRA", -1)
                if (sessionId != -1) {
                    Timber.tag(TAG()).d("Starting quiz answers upload worker for session: $sessionId")
                    uploadQuizAnswers(sessionId)
                    // The result is success regardless of each upload's outcome, which the handler
                    // only logs.
                    Result.success()
                } else {
                    Result.failure()
                }
            } else {
                Result.success()
            }
        } catch (ex: Throwable) {
            Timber.tag(TAG()).d("WorkManager is not initialized properly, reason: ${ex.message}")
            Result.failure()
        }
    }

    private fun uploadQuizAnswers(sessionId: Int) {
        // A null or empty list only logs a line. Otherwise each page gets its own save request,
        // and the page lookup, which may be null, serves only to log its type.
        val pageIds = QuizController.shared().getAllNotSavedPages(sessionId)
        if (!pageIds.isNullOrEmpty()) {
            pageIds.forEach { pageId ->
                val page = DataController.shared().getPage(pageId)
                Timber.tag(
                    TAG()
                ).d(
                    "Re-uploading: Quiz Answer failure for page: ${pageId} -> ${page?.type} of session: $sessionId"
                )

                UserQuizHandler.saveUpdateQuizAnswer(sessionId, pageId, object : WebserviceResponseHandlerAlt {
                    override fun handleResponse(baseResponse: BaseResponse?, errorResponse: ErrorResponse?) {
                        if (errorResponse != null) {
                            Timber.tag(
                                TAG()
                            ).d(
                                "Quiz Answer upload failure for page: ${pageId} of session: $sessionId"
                            )
                        } else {
                            Timber.tag(TAG()).d(
                                "Quiz Answer upload success for page: ${pageId} of session: $sessionId"
                            )
                        }
                    }
                })
            }
        } else {
            Timber.tag(TAG()).d("No quiz answers needing to be uploaded for session: $sessionId")
        }
    }


}
