/*
 * User response that holds one main user record plus an optional list of included user records.
 */
package com.cyletix.lasting.data.user.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class UserResponse(
    val data: UserData?,
    val included: List<UserData>?
) : BaseResponse()
