package com.cyletix.lasting.data.sources.common

import android.content.Context
import android.util.Base64
import com.cyletix.lasting.state.ReduxAppState
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps the Redux state across process death: every slice is Serializable, so the state is written as its
 * serialized bytes (Base64) under "keyState". A state that cannot be read back gives null.
 */
class StatePreferences(context: Context) : AppPreferences(context) {

    private var appStateStr: String by stringPref(key = "keyState")

    var appState: ReduxAppState?
        get() = try {
            appStateStr.takeIf { it.isNotEmpty() }?.let {
                ObjectInputStream(ByteArrayInputStream(Base64.decode(it, Base64.NO_WRAP))).use { input ->
                    input.readObject() as ReduxAppState
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "stored app state cannot be read")
            null
        }
        set(state) {
            appStateStr = if (state == null) "" else Base64.encodeToString(
                ByteArrayOutputStream().also { bytes -> ObjectOutputStream(bytes).use { it.writeObject(state) } }.toByteArray(),
                Base64.NO_WRAP
            )
        }
}
