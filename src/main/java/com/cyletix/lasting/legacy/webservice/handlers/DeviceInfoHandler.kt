/*
 * Sends the device info built by DataController to the legacy API.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.data.device.responses.DeviceInfoResponse
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.services.DeviceService

object DeviceInfoHandler : BaseHandler() {

    /**
     * Sends this device (token, model, OS, app version); the answer reaches DataController.
     */
    @JvmStatic fun requestUpdateDeviceInfo(handler: WebserviceResponseHandlerAzure<DeviceInfoResponse>?) {
        // Uses the legacy service with the Azure callback, so the DeviceInfoResponse is posted
        // unprocessed and an empty reply gives the handler null.
        createService(DeviceService::class.java).updateDeviceInfo(DataController.shared().getDeviceInfo())
            .enqueue(getDefaultCallbackAzure(handler))
    }
}
