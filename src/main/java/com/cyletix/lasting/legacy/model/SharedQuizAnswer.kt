package com.cyletix.lasting.legacy.model

/**
 * One partner's answer on a page, resolved against the cached page.
 */
class SharedQuizAnswer {
    var id: Int = 0
    var userID: Int = 0
    var page: Page? = null
    var quizType: String? = null
    var selections: ArrayList<QuizItem> = ArrayList()
    var answers: ArrayList<String> = ArrayList()
}
