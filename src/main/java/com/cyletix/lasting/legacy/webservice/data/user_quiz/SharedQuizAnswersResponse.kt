/*
 * Turns a two-entry array of quiz results, one for the current user and one for the partner, into
 * a SharedQuizAnswerGroup after the base response has done its own processing.
 * doAdditionalProcessing decides which entry belongs to the user by comparing the first entry's
 * user_id with DataController's current user. It then passes each entry's quiz_answers array to
 * processQuizAnswers. That helper builds SharedQuizAnswer objects and resolves page_id to a page
 * and selection indexes to that page's quiz items through DataController, so an answer whose page
 * cannot be found is lost.
 */
package com.cyletix.lasting.legacy.webservice.data.user_quiz

import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.SharedQuizAnswer
import com.cyletix.lasting.legacy.model.SharedQuizAnswerGroup
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import timber.log.Timber

class SharedQuizAnswersResponse: BaseResponse() {

    /**
     * Raw array of quiz entries; any size other than exactly two leaves sharedQuizAnswerGroup
     * null.
     */
    private var data: JsonArray? = null
    /**
     * Result read by callers; it stays null until doAdditionalProcessing sees two entries, and it
     * can hold a group with neither answer list set when the owner check below fails.
     */
    @JvmField
    var sharedQuizAnswerGroup: SharedQuizAnswerGroup? = null

    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()

        // Exactly two entries are needed because index 0 and index 1 are taken to be the two
        // people; the group is created before the owner check, so it exists even when that check
        // fails.
        if (data != null && data!!.size() == 2) {
            sharedQuizAnswerGroup = SharedQuizAnswerGroup()

            // Use the user_id property of the first quiz to determine if that quiz belongs to the user or the partner.
            // If it belongs to the user, the other quiz belongs to the partner; if not, vice versa.
            val firstQuiz = data!![0].asJsonObject
            // When user_id is missing or JSON null, or there is no current user, neither answer
            // list is filled and the group keeps its defaults.
            if (firstQuiz != null && firstQuiz.get("user_id") != null && firstQuiz.get("user_id") != JsonNull.INSTANCE && DataController.shared().currentUser != null) {
                val idFromQuiz = firstQuiz.get("user_id").asInt
                val currentUser = DataController.shared().currentUser
                val currentUserID = currentUser?.id
                // Example: with current user id 7, a first user_id of 7 puts entry 0 in
                // userAnswers and entry 1 in partnerAnswers; a first user_id of 9 swaps them, and
                // entry 1's user_id is never checked.
                val quizBelongsToCurrentUser = currentUser != null && currentUserID != null && idFromQuiz == currentUserID

                if (quizBelongsToCurrentUser) {

                    val firstQuizAnswers = data?.get(0)?.asJsonObject?.get("quiz_answers")
                    if (firstQuizAnswers != null) {
                        // A null from processQuizAnswers, caused by an answer that lacks a
                        // required key, overwrites userAnswers with null; a missing quiz_answers
                        // key leaves the field untouched.
                        sharedQuizAnswerGroup?.userAnswers = processQuizAnswers(data?.get(0)?.asJsonObject?.get("quiz_answers")?.asJsonArray)
                    }

                    val secondQuizAnswers = data?.get(1)?.asJsonObject?.get("quiz_answers")
                    if (secondQuizAnswers != null) {
                        sharedQuizAnswerGroup?.partnerAnswers = processQuizAnswers(data?.get(1)?.asJsonObject?.get("quiz_answers")?.asJsonArray)
                    }

                }
                // If the user_id property of the first quiz's JSON belongs to the partner, then quiz[0] belongs to the partner and quiz[1] belongs to the user.
                else {

                    // Mirror of the branch above: index 1 fills userAnswers and index 0 fills
                    // partnerAnswers.
                    val firstQuizAnswers = data?.get(1)?.asJsonObject?.get("quiz_answers")
                    if (firstQuizAnswers != null) {
                        sharedQuizAnswerGroup?.userAnswers = processQuizAnswers(data?.get(1)?.asJsonObject?.get("quiz_answers")?.asJsonArray)
                    }

                    val secondQuizAnswers = data?.get(0)?.asJsonObject?.get("quiz_answers")
                    if (secondQuizAnswers != null) {
                        sharedQuizAnswerGroup?.partnerAnswers = processQuizAnswers(data?.get(0)?.asJsonObject?.get("quiz_answers")?.asJsonArray)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null array, or as soon as any element lacks page_id, user_id or id, which
     * throws away the answers already built; otherwise the list can be shorter than the input
     * because elements that throw or whose page is not found are left out.
     */
    private fun processQuizAnswers(quizAnswers: JsonArray?) : ArrayList<SharedQuizAnswer>? {
        // Verify quizAnswers is a non-null array
        if (quizAnswers != null)
        {
            val resultingArray = ArrayList<SharedQuizAnswer>()

            // Process JSON for quiz answers
            // Loop through the quiz answers
            for (quizAnswerElement in quizAnswers) {
                // Each element has its own try, so a non-object element or a non-numeric field is
                // logged and skipped without ending the loop.
                try {
                    val quizAnswerObject = SharedQuizAnswer()

                    val quizAnswerObj = quizAnswerElement.asJsonObject
                    if (quizAnswerObj != null
                        && quizAnswerObj.get("page_id") != null && quizAnswerObj.get("page_id") != JsonNull.INSTANCE
                        && quizAnswerObj.get("user_id") != null && quizAnswerObj.get("user_id") != JsonNull.INSTANCE
                        && quizAnswerObj.get("id") != null && quizAnswerObj.get("id") != JsonNull.INSTANCE) {

                        // This is the page_id property, so we'll use it to find the associated page
                        val pageID = quizAnswerObj.get("page_id").asInt
                        quizAnswerObject.userID = quizAnswerObj.get("user_id").asInt
                        quizAnswerObject.id = quizAnswerObj.get("id").asInt

                        // An answer whose page_id gives no page from DataController is dropped
                        // without a log entry.
                        val page = DataController.shared().getPage(pageID)
                        if (page != null) {
                            quizAnswerObject.page = page

                            // Selections
                            if (quizAnswerObj.get("selections") != null && quizAnswerObj.get("selections") != JsonNull.INSTANCE) {
                                val selectionsArray = quizAnswerObj.get("selections")?.asJsonArray
                                selectionsArray?.let { selections ->
                                    // Loop through the selections
                                    for (selection in selections) {
                                        try {
                                            // Each selection is an integer index resolved through
                                            // the page's getQuizItem; for example, selections [0,
                                            // 2] add the items returned for 0 and 2, and an index
                                            // that yields null is skipped.
                                            val selecionIndex = selection.asInt

                                            // Retrieve the matching quiz item from the page
                                            val selectedQuizItem = quizAnswerObject.page?.getQuizItem(selecionIndex)
                                            if (selectedQuizItem != null) {
                                                quizAnswerObject.selections.add(selectedQuizItem)
                                            }
                                        }
                                        catch (exception : Exception) {
                                            Timber.e(exception)
                                        }
                                    }
                                }
                            }

                            // Answers
                            if (quizAnswerObj.get("answer") != null && quizAnswerObj.get("answer") != JsonNull.INSTANCE) {
                                val answersArray = quizAnswerObj.get("answer")?.asJsonArray
                                answersArray?.let { answers ->
                                    // Loop through the answers
                                    for (answer in answers) {
                                        try {
                                            // Each answer element is read as a string; an element
                                            // that fails is logged and the remaining ones are
                                            // still read.
                                            val answerString = answer.asString
                                            if (answerString != null) {
                                                quizAnswerObject.answers.add(answerString)
                                            }
                                        }
                                        catch (exception : Exception) {
                                            Timber.e(exception)
                                        }
                                    }
                                }
                            }

                            // Quiz Type
                            if (quizAnswerObj.get("quiz_type") != null && quizAnswerObj.get("quiz_type") != JsonNull.INSTANCE) {
                                // quiz_type is optional; when it is absent the answer keeps
                                // SharedQuizAnswer's own default.
                                val quizType = quizAnswerObj.get("quiz_type")?.asString
                                quizType?.let { quizAnswerObject.quizType = it }
                            }

                            // Only answers whose page was resolved reach this point.
                            resultingArray.add(quizAnswerObject)
                        }
                    }
                    else {
                        // Abort processing
                        return null
                    }
                }
                catch (exception : Exception) {
                    Timber.e(exception)
                }
            }

            return resultingArray
        }

        return null
    }

}
