/*
 * Returns the device info held by the local repository, making no remote call and only logging the
 * read.
 */
package com.cyletix.lasting.domain.device

import com.cyletix.lasting.data.device.DeviceInfo
import com.cyletix.lasting.data.device.DeviceLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase

import kotlin.Unit

import timber.log.Timber

open class GetDeviceInfoUseCase constructor(private val localRepository: DeviceLocalRepository): UseCase<Unit, DeviceInfo>() {
    override fun execute(parameters: Unit): DeviceInfo {
        Timber.tag(TAG()).i("Fetching Device Info from cache")
        // A null from the local repository throws IllegalArgumentException instead of returning
        // null, so callers always receive a non-null DeviceInfo.
        return localRepository.getDeviceInfo() ?: throw IllegalArgumentException("Device Info is invalid")
    }
}
