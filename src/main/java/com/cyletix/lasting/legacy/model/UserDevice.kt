/*
 * Describes this device to the server. Model and OS version come from Build when an instance is
 * created, and the timezone offset is fixed in init.
 */
package com.cyletix.lasting.legacy.model

import android.os.Build

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication

import java.util.TimeZone

import org.joda.time.Instant

class UserDevice {
    var deviceToken: String? = null
    var deviceId: String?  = null
    var deviceModel: String = Build.MODEL
    var deviceOS: String = Build.VERSION.RELEASE
    var platform = "Android"
    var timezoneOffset: Long
    var appVersion: AppVersionInfo? = null

    class AppVersionInfo {
        var name: String = ReduxLastingApplication.context.getString(R.string.app_name)
        var version = "1.0.3"
        var platform = "Android"
    }

    init {
        // The offset is taken at the current instant, so daylight saving is included; UTC+2 gives
        // 7200000 ms, stored as 7200 seconds.
        timezoneOffset = TimeZone.getDefault().getOffset(Instant.now().millis).toLong() / 1000
    }
}
