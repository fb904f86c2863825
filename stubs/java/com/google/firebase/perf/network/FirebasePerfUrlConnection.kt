/*
 * Stand-in for Firebase Performance Monitoring's URL instrumentation (com.google.firebase:firebase-perf, not
 * served here): there is no monitoring service here, so the connection is returned as it is.
 */
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
