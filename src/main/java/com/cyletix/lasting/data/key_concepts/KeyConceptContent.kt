/*
 * Holds one piece of a key concept's content and defines how pieces sort and compare. Sorting uses
 * position alone, while equality and hashing use all seven fields.
 */
package com.cyletix.lasting.data.key_concepts

import com.cyletix.lasting.data.common.BaseModel

/***
 * This class is used to describe what KeyConceptContent object can contain and it is to define some
 * helper functions which will be useful when using a KeyConceptContent object.
 **/
data class KeyConceptContent(
        override var id: Long = 0,
        var type: String? = null,
        var subject: String? = null,
        var content: String? = null,
        var position: Int = -1,
        var backgroundColor: String? = null,
        var textColor: String? = null
): BaseModel(), Comparable<KeyConceptContent>{
    /**
     * Sorts ascending by position, so positions 2 and 5 give -1. The default position of -1 sorts
     * ahead of any position from 0 upward.
     */
    override fun compareTo(other: KeyConceptContent): Int {
        if (this.position < other.position) {
            return -1
        }
        else if (this.position > other.position) {
            return 1
        }

        // Equal positions tie here even when other fields differ, so a result of 0 does not mean
        // equals is true.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyConceptContent) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (subject != other.subject) return false
        if (content != other.content) return false
        if (position != other.position) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals checks, multiplying by 31 at each step, so equal
        // objects hash alike. A null field adds 0.
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyConceptContent(id=$id, type=$type, subject=$subject, content=$content, position=$position, backgroundColor=$backgroundColor, textColor=$textColor)"
    }
}
