/*
 * Declares callback-based user operations: each method reports through the given handler, with
 * success typed to a UserActions result and failure to UserActions.Error.
 */
package com.cyletix.lasting.domain.user.data

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user.UserActions

interface IUserRepository {

    fun loadUser(resultHandler: DomainResult<in UserActions.Result, UserActions.Error>)

    fun deleteUser(resultHandler: DomainResult<in UserActions.Deleted, UserActions.Error>)

    fun exportUserData(resultHandler: DomainResult<in UserActions.Exported, UserActions.Error>)

}
