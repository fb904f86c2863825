/*
 * Synchronous local storage contract for a single User, read and written directly.
 */
package com.cyletix.lasting.data.user

interface UserLocalRepository {

    fun getUser(): User?

    fun setUser(user: User)

    fun updateUser(user: User)
}
