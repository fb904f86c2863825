/*
 * Adds a nullable list of Long ids to the fields inherited from BaseResponse.
 */
package com.cyletix.lasting.data.user_session.responses

import com.cyletix.lasting.data.common.responses.BaseResponse

data class UnreadSessionComparisonIdsResponse(val ids: List<Long>?) : BaseResponse()
