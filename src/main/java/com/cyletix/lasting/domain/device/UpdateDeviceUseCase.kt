/*
 * Sends the device's identifiers to the remote device repository and caches the returned info
 * locally. It first fills the request with a persistent app id and the stored push token. It then
 * calls the remote repository and saves the response to the local repository before returning it.
 */
package com.cyletix.lasting.domain.device

import com.cyletix.lasting.data.device.DeviceInfo
import com.cyletix.lasting.data.device.DeviceLocalRepository
import com.cyletix.lasting.data.device.DeviceRepository
import com.cyletix.lasting.data.device.requests.UpdateDeviceInfoRequest
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.data_source.prefs.PreferenceStorage
import com.cyletix.lasting.domain.common.UseCase

import java.util.UUID

import timber.log.Timber

open class UpdateDeviceUseCase constructor(
    private val preferenceStorage: PreferenceStorage,
    private val repository: DeviceRepository,
    private val localRepository: DeviceLocalRepository): UseCase<UpdateDeviceInfoRequest, DeviceInfo>() {

    override fun execute(parameters: UpdateDeviceInfoRequest): DeviceInfo {
        Timber.tag(TAG()).i("Fetching Device Info")

        // The caller's request object is changed in place, so any deviceId or deviceToken already
        // set on it is overwritten.
        with (parameters) {
            this.deviceId = getDeviceId()
            this.deviceToken = getFirebaseToken()
        }

        // A null response throws IllegalArgumentException and leaves the local cache untouched;
        // only a non-null result is stored.
        return repository.updateDeviceInfo(parameters)?.let { result ->
            localRepository.setDeviceInfo(result)
            result
        } ?: throw IllegalArgumentException("Device Info is invalid")
    }

    /**
     * A blank stored id, including one made only of spaces, leads to a new random UUID. That UUID
     * is saved to preferences so later calls send the same id.
     */
    private fun getDeviceId(): String {
        return if (!preferenceStorage.appUniqueId.isBlank()) {
            preferenceStorage.appUniqueId
        } else {
            val id = UUID.randomUUID().toString()
            preferenceStorage.appUniqueId = id
            id
        }
    }

    /**
     * An empty token is sent as null, but a whitespace-only token is not empty and is sent as it
     * is.
     */
    private fun getFirebaseToken(): String? {
        return if (preferenceStorage.firebaseToken.isNotEmpty()) preferenceStorage.firebaseToken else null
    }
}
