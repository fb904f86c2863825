package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName

/**
 * The user's answer on one quiz page: free-text answers and the ids of the chosen quiz items.
 */
class UserQuizAnswer {
    @SerializedName("page-id")
    var pageID: Int? = null
    @SerializedName("answer")
    var answers: ArrayList<String> = ArrayList()
    var selections: ArrayList<Int> = ArrayList()
}
