package com.cyletix.lasting.data.user

interface UserLocalRepository {

    /**
     * Null when no user is held.
     */
    var user: User?

    fun updateUser(user: User)
}
