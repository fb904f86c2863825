/*
 * Declares a repository interface that has no members yet.
 */
package com.cyletix.lasting.data.quiz_answers

interface QuizAnswersRepository {

}
