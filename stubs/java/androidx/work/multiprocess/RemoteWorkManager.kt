/*
 * Stand-in for WorkManager's multi-process client (androidx.work:work-multiprocess, which no registry here
 * serves): the app runs in one process here, so work is handed to this process's WorkManager.
 */
package androidx.work.multiprocess

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager

class RemoteWorkManager private constructor(private val workManager: WorkManager) {

    fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, work: OneTimeWorkRequest): Operation =
        workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): RemoteWorkManager = RemoteWorkManager(WorkManager.getInstance(context))
    }
}
