package com.cyletix.lasting.session.cells

/** One answer under a user's label; firstAnswer marks the first of that user's answers. */
data class AnswerCell(
        val isFirstAnswer: Boolean,
        val title: String,
        val answer: String
)
