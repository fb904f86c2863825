/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served here): only the
 * minimum fetch interval the app sets.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
