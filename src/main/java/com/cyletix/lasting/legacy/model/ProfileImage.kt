/*
 * Holds a profile image's id, URL, file name and update time, mapped from hyphenated JSON keys
 * through Gson.
 */
package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ProfileImage {

    @JvmField
    var id: Int = 0

    @JvmField
    @SerializedName("image-url")
    var imageURL: String? = null

    @SerializedName("image-file-name")
    var fileName: String? = null

    @SerializedName("image-updated-at")
    var updatedAt: Date? = null
}
