/*
 * Like SessionQuizAnswers, but it also carries a userId and is not marked Serializable.
 */
package com.cyletix.lasting.data.quiz_answers

import com.cyletix.lasting.data.common.BaseModel

data class SharedSessionQuizAnswers(
    override var id: Long,
    var quizType: QuizType? = null,
    var userId: Long? = null,
    var pageId: Long? = null,
    var answer: MutableList<String?>? = null,
    var selections: MutableList<Long?>? = null
): BaseModel()
