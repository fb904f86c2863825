/*
 * Holds one parsed session of a singles call, used as parsed.
 */
package com.cyletix.lasting.legacy.webservice.data.singles

import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class SinglesResponse : BaseResponse() {
    var session: Session? = null
}
