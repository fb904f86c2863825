package com.cyletix.lasting.legacy.model

/**
 * The user's and the partner's answers for one session.
 */
class SharedQuizAnswerGroup {
    var userAnswers: ArrayList<SharedQuizAnswer>? = null
    var partnerAnswers: ArrayList<SharedQuizAnswer>? = null
}
