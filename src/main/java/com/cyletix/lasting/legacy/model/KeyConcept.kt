/*
 * Gson-mapped key concept whose hyphenated JSON keys map to Kotlin names through SerializedName.
 * It is Serializable, and so is its nested Content, so a whole concept with its blocks can be
 * serialized.
 */
package com.cyletix.lasting.legacy.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key concept; its content blocks are only there once its detail has been fetched (hasDetail).
 */
class KeyConcept : Serializable {
    var id: Int = 0
    @SerializedName("concept-name")
    var name: String? = null
    @SerializedName("thumbnail-image-url")
    var thumbnailURL: String? = null
    @SerializedName("hero-image-url")
    var imageURL: String? = null
    @SerializedName("tag-name")
    var tagName: String? = null
    /**
     * Null until the detail arrives, so readers must handle null as well as empty.
     */
    var contents: ArrayList<Content>? = null
    @SerializedName("is-unlocked")
    var isUnlocked: Boolean = false
    var hasDetail: Boolean = false

    /**
     * Must stay Serializable because the outer class keeps a list of these.
     */
    class Content : Serializable {
        var subject: String? = null
        var content: String? = null
        var position: Int = 0
        @SerializedName("background-color")
        var backgroundColor: String? = null
        @SerializedName("text-color")
        var textColor: String? = null
    }
}
