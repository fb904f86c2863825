/*
 * Builds a list of UserQuizAnswer objects from a list of response data items after the base
 * processing runs. Gson turns each item's attributes into an answer, and the page link under
 * relationships.page.data.id becomes that answer's pageID. Items without attributes or without
 * that link, and items that throw, are left out.
 */
package com.cyletix.lasting.legacy.webservice.data.user_quiz

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.UserQuizAnswer
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonNull
import timber.log.Timber

class UserQuizResponse (val data: List<BaseResponse.Data> = emptyList()): BaseResponse() {

    /**
     * Replaced with a fresh list on every doAdditionalProcessing call, so it is empty rather than
     * null when data is empty.
     */
    var answers: ArrayList<UserQuizAnswer>? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()

        answers = ArrayList()

        // Loop through the user quizzes
        for (quizAnswerData in data) {
            if (quizAnswerData.attributes != null) {
                try {
                    // Create the user quiz object using GSON
                    val quizAnswerObject = GsonHelper.gsonBuilder.fromJson(quizAnswerData.attributes, UserQuizAnswer::class.java)
                    if (quizAnswerObject != null) {
                        // Retrieve the associated page ID
                        val pageDataObj = if(quizAnswerData.relationships?.get("page") != null && quizAnswerData.relationships?.get("page") != JsonNull.INSTANCE) {
                            quizAnswerData.relationships?.get("page")?.asJsonObject
                        }
                        else {
                            null
                        }

                        val pageData = if (pageDataObj != null && pageDataObj.get("data") != null && pageDataObj.get("data") != JsonNull.INSTANCE) {
                            pageDataObj.get("data").asJsonObject
                        }
                        else {
                            null
                        }
                        // An entry is kept only when the page id is present; for example,
                        // relationships {page: {data: {id: 5}}} gives pageID 5, while a JSON null
                        // data leaves the entry out.
                        if (pageData != null && pageData.get("id") != null && pageData.get("id") != JsonNull.INSTANCE) {

                            val pageID = quizAnswerData.relationships?.get("page")?.asJsonObject?.get("data")?.asJsonObject?.get("id")?.asInt ?: -1
                            quizAnswerObject.pageID = pageID

                            answers?.add(quizAnswerObject)
                        }
                    }
                }
                catch (exception : Exception) {
                    Timber.e(exception)
                }
            }
        }
    }
}
