/*
 * Defines the user actions shared by the reducer and the side effect: requests to load, export or
 * delete, their outcomes, and clear actions that reset parts of the state.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User
import net.fenronix.redux.Action

sealed class UserActions : Action {
    /**
     * With useDelay set, the side effect waits 300 ms before loading.
     */
    data class Load(val useDelay: Boolean = false) : UserActions()
    open class Export : UserActions()
    open class Delete : UserActions()
    open class Exported : UserActions()
    open class Deleted : UserActions()
    data class Error(val error: ErrorResult.Error?) : UserActions()
    /**
     * A null user still counts as a result; the reducer records it with userExists false.
     */
    data class Result(val user: User?) : UserActions()

    open class Clear : UserActions()
    open class ClearExport : UserActions()
    open class ClearDelete : UserActions()
    open class ClearError : UserActions()
}
