/*
 * Contract for user data sources, whose results arrive through DataResult callbacks rather than
 * return values.
 */
package com.cyletix.lasting.data.user

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User

interface IUserSource {

    fun loadUser(resultHandler: DataResult<in User?, ErrorResult.Error>)

    fun initiateUserDataExport(resultHandler: DataResult<in Unit, ErrorResult.Error>)

    fun deleteUser(resultHandler: DataResult<in Unit, ErrorResult.Error>)

    /**
     * Unlike the other members, fetchNextSession takes no result handler, so callers get no
     * outcome.
     */
    fun fetchNextSession()
}
