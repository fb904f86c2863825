/*
 * Maps each title to a list of quiz items, with LinkedHashMap keeping insertion order alongside
 * titlesInOrder.
 */
package com.cyletix.lasting.legacy.model

class SessionAnswers {

    @JvmField
    var titlesInOrder: MutableList<String> = ArrayList()
    @JvmField
    var selections: MutableMap<String, List<QuizItem>> = LinkedHashMap()

    companion object {
        const val STRENGTH: String = "Strength"
        const val WEAKNESS: String = "Weakness"
    }
}
