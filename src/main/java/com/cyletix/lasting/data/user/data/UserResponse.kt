/*
 * Top-level user reply: wraps one optional UserDataResponse under data.
 */
package com.cyletix.lasting.data.user.data

import com.cyletix.lasting.data.common.data.BaseResponse

data class UserResponse(
    val data: UserDataResponse?
) : BaseResponse()
