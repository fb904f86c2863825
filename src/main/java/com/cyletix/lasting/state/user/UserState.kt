/*
 * Immutable snapshot of user screen state: the loaded user, three nullable result flags left null
 * by default, a loading flag and an optional error.
 */
package com.cyletix.lasting.state.user

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User
import java.io.Serializable

data class UserState(
    val user: User? = null,
    val userExists: Boolean? = null,
    val userDataExported: Boolean? = null,
    val userDeleted: Boolean? = null,
    val isLoading: Boolean = false,
    val error: ErrorResult.Error? = null,
) : Serializable
