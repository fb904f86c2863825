/*
 * A coaching page's quiz item; coachPageID comes from "coaching-page-id" in the JSON.
 */
package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

class CoachQuizItem {
    var id: Int = 0
    var type: String? = null
    var title: String? = null
    var position: Int = 0
    @SerializedName("coaching-page-id")
    var coachPageID: Int = 0
}
