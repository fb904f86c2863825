/*
 * Holds the parsed list of the partner's user series, with no extra processing.
 */
package com.cyletix.lasting.legacy.webservice.data.user_series

import com.cyletix.lasting.legacy.model.UserSeries
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class PartnerUserSeriesArrayResponse : BaseResponse() {
    var userSeries: ArrayList<UserSeries>? = null
}
