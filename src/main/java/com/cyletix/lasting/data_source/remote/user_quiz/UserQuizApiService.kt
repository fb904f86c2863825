/*
 * Declares UserQuizApiService, which as written defines no endpoint methods.
 */
package com.cyletix.lasting.data_source.remote.user_quiz

interface UserQuizApiService
