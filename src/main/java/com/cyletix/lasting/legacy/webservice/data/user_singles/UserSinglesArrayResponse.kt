/*
 * Holds the parsed list of UserSession entries, used as parsed with no extra processing.
 */
package com.cyletix.lasting.legacy.webservice.data.user_singles

import com.cyletix.lasting.legacy.model.UserSession
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class UserSinglesArrayResponse : BaseResponse() {
    var userSingles: ArrayList<UserSession>? = null
}
