/*
 * Holds one user session record; every field but id is nullable, and the three flags default to
 * false rather than null.
 */
package com.cyletix.lasting.data.user_session

import com.cyletix.lasting.data.common.BaseModel
import java.io.Serializable
import java.util.Date

data class UserSession(
    public override var id: Long,
    var sessionId: Long? = null,
    var shared: Boolean? = false,
    var bothUsersShared: Boolean? = false,
    var partnerCodeUsed: Boolean? = false,
    var startAt: Date? = null,
    var resumedAt: Date? = null
): BaseModel(), Serializable {
}
