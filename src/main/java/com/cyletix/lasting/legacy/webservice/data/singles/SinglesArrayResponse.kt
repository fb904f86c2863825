/*
 * Holds the parsed sessions of a singles list call, with no extra processing.
 */
package com.cyletix.lasting.legacy.webservice.data.singles

import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class SinglesArrayResponse : BaseResponse() {
    var sessions: ArrayList<Session>? = null
}
