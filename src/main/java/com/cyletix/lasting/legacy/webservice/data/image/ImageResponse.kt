/*
 * Holds one parsed profile image; nothing overrides doAdditionalProcessing, so it is used as
 * parsed.
 */
package com.cyletix.lasting.legacy.webservice.data.image

import com.cyletix.lasting.legacy.model.ProfileImage
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse

class ImageResponse : BaseResponse() {
    var profileImage: ProfileImage? = null
}
