/*
 * Pairs a title string with a single QuizItem.
 */
package com.cyletix.lasting.legacy.model

class SessionAnswer(@JvmField var title: String, @JvmField var quizItem: QuizItem)
