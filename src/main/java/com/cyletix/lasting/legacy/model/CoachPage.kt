/*
 * One coaching page: its fields plus quiz items, empty by default.
 */
package com.cyletix.lasting.legacy.model

class CoachPage {
    var id: Int = 0
    var type: String? = null
    var title: String? = null
    var content: String? = null
    var cta: String? = null
    var position: Int = 0
    var quizItems: ArrayList<CoachQuizItem> = ArrayList()
}
