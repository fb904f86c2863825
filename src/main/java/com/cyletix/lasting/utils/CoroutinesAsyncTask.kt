package com.cyletix.lasting.utils

import com.cyletix.lasting.v2.extensions.TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * AsyncTask's replacement on coroutines: doInBackground runs on the IO dispatcher, onPostExecute then gets its
 * result on the main thread.
 */
abstract class CoroutinesAsyncTask<Params, Progress, Result>(private val taskName: String) {

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPostExecute(result: Result?) {}

    @Suppress("UNCHECKED_CAST")
    fun execute(vararg params: Params?) {
        Timber.tag(TAG()).d("$taskName started")
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { doInBackground(*(params as Array<out Params>)) }
            onPostExecute(result)
        }
    }
}
