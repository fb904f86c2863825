package com.cyletix.lasting.data.key_concepts

import com.cyletix.lasting.data.common.BaseModel
import java.io.Serializable

/***
 * This class is used to describe what KeyConcept object can contain and it is to define some
 * helper functions which will be useful when using a KeyConcept object.
 **/
data class KeyConcept(
        public override var id: Long,
        var type: String? = null,
        var name: String? = null,
        var category: String? = null,
        var tagName: String? = null,
        var tagColour: String? = null,
        var imageURL: String? = null,
        var thumbnailURL: String? = null,
        var isUnlocked: Boolean = false,
        var contents: List<KeyConceptContent> = listOf()): BaseModel(), Serializable, Comparable<KeyConcept> {

    /**
     * Declared outside the constructor, so copy() always resets it to false in the new instance.
     */
    var fullDetails = false

    // Unlocked concepts come first, then ordering is by name
    override fun compareTo(other: KeyConcept): Int {

        if (isUnlocked && !other.isUnlocked) {
            return -1
        }
        if (!isUnlocked && other.isUnlocked) {
            return 1
        }
        // A null name on either side counts as the empty string.
        return (name ?: "").compareTo(other.name ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KeyConcept

        // Identity is id plus type only, so name, contents and lock state never affect equality.
        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals checks, so equal concepts always share a hash.
        return 31 * id.hashCode() + (type?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "KeyConcept(id=$id, type=$type, name=$name, category=$category, tagName=$tagName, tagColour=$tagColour, imageURL=$imageURL, thumbnailURL=$thumbnailURL, isUnlocked=$isUnlocked, contents=$contents)"
    }

}
