package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The daily coaching session, with its pages in order.
 */
class CoachSession {
    var id: Int = 0
    var type: String? = null
    var title: String? = null
    @SerializedName("is-opened")
    var isOpened: Boolean = false
    @SerializedName("is-complete")
    var isCompleted: Boolean = false
    var pages: ArrayList<CoachPage> = ArrayList()
}
