package com.cyletix.lasting.legacy.model

class SessionAnswers {

    @JvmField
    var titlesInOrder: List<String> = ArrayList()
    /**
     * The default LinkedHashMap iterates titles in insertion order.
     */
    @JvmField
    var selections: Map<String, List<QuizItem>> = LinkedHashMap()

    companion object {
        const val STRENGTH: String = "Strength"
        const val WEAKNESS: String = "Weakness"
    }
}
