/*
 * Holds at most one user in memory; getUser returns null until setUser or updateUser stores one,
 * and both simply overwrite the previous value.
 */
package com.cyletix.lasting.data_source.local.user

import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.UserLocalRepository
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber

class UserLocalRepositoryImpl() : UserLocalRepository {

    //Cache
    private var cachedUser: User? = null

    override fun getUser(): User? {
        Timber.tag(this.TAG()).i("get user from local cache")
        return cachedUser
    }

    override fun setUser(user: User) {
        Timber.tag(this.TAG()).i("set user to local cache")
        cachedUser = user
    }

    /**
     * Behaves the same as setUser: the old user is replaced, not merged.
     */
    override fun updateUser(user: User) {
        Timber.tag(this.TAG()).i("update user in local cache")
        cachedUser = user
    }


}
