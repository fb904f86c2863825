/*
 * Row model for one question, holding the answers of two users, which AnswerSectionLayout renders.
 */
package com.cyletix.lasting.session.cells

import com.cyletix.lasting.session.components.AnswerSectionLayout

data class AnswerSectionCell(val listener: AnswerSectionLayout.OnAnswerSectionListener? = null, val pageId: Long,
                             val question: String, val firstUser: UserAnswerInfo,
                             val secondUser: UserAnswerInfo) {

    /**
     * Equality and hash use only pageId, so two cells for the same page match even when their
     * question, answers or listener differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnswerSectionCell
        return pageId == other.pageId
    }

    override fun hashCode(): Int {
        return pageId.hashCode()
    }

    data class UserAnswerInfo(val isPrimaryUser: Boolean = false, val placeholder: String,
                              val answers: List<AnswerCell>)

}
