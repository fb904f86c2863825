/*
 * Card model holding a list of answer sections, with equality, hashing and ordering keyed only on
 * its title and description.
 */
package com.cyletix.lasting.session.cells

import com.cyletix.lasting.session.components.ComparisonAnswersLayout

data class ComparisonAnswersCell(val listener: ComparisonAnswersLayout.OnComparisonAnswerListener? = null,
                                 val title: String? = null, val description: String? = null,
                                 val answerSections: List<AnswerSectionCell>,
                                 val answerCount: Int, val showButton: Boolean
) : Comparable<ComparisonAnswersCell> {

    /**
     * Sections, answerCount, showButton and listener are ignored, so cells with the same text
     * compare equal even when their content differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ComparisonAnswersCell

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    /**
     * Titles decide when both are set, otherwise descriptions when both are set; any other mix
     * returns 0, so a cell with a null title and a null description ties with every cell.
     */
    override fun compareTo(other: ComparisonAnswersCell): Int {
        if (title != null && other.title != null) return title.compareTo(other.title)
        if (description != null && other.description != null) return description.compareTo(other.description)
        return 0
    }

}
