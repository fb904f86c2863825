package com.cyletix.lasting.legacy.model

import java.io.Serializable

/**
 * One option of a quiz page, parsed from the page's quiz-items relationship.
 */
class QuizItem : Serializable {
    @JvmField
    var id: Int = 0
    @JvmField
    var title: String = ""
    @JvmField
    var position: Int = 0
    @JvmField
    var tag: String = ""
    /** The page the item was answered on; set when a session's answers are gathered. */
    @JvmField
    var pageId: Long = 0
}
