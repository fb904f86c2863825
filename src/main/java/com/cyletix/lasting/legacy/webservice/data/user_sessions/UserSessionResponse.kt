/*
 * Parses the server's user-session payload into a UserSession model after the base response
 * processing has run. The attributes object becomes the model through the shared Gson instance,
 * and the top-level id is copied onto it. If relationships.session.data.id is present, it is
 * stored as sessionID. For example, relationships {"session":{"data":{"id":42}}} gives sessionID
 * 42, while "session": null leaves sessionID unchanged.
 */
package com.cyletix.lasting.legacy.webservice.data.user_sessions

import com.cyletix.lasting.data.sources.common.GsonHelper
import com.cyletix.lasting.legacy.model.UserSession
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class UserSessionResponse : BaseResponse() {

    /**
     * Filled only by doAdditionalProcessing; stays null when data or its attributes are absent.
     */
    var userSession: UserSession? = null
    var data: Data? = null

    /**
     * The base processing runs first, so anything it sets up is in place before the model is
     * built.
     */
    override fun doAdditionalProcessing() {
        super.doAdditionalProcessing()
        if (data!=null) {

            if (data?.attributes!=null) {
                // Gson returns null for JSON null attributes, so the block below is skipped in
                // that case.
                userSession = GsonHelper.getGsonBuilder().fromJson(data?.attributes, UserSession::class.java)
                if (userSession != null) {
                    // Get the User Session ID
                    userSession?.id = data?.id
                    var objSession : JsonObject? = null
                    if (data?.relationships != null) {
                        if (data?.relationships?.get("session") != null) {

                            val sessionElement = data?.relationships?.get("session")
                            val sessionJElement = data?.relationships?.get("session")
                            // A relationship that is explicitly JSON null shows up as
                            // JsonNull.INSTANCE rather than Kotlin null, so both checks are needed
                            // before calling asJsonObject.
                            if (sessionElement != JsonNull.INSTANCE && sessionJElement != null) {
                                objSession = sessionJElement.asJsonObject
                            }
                        }
                    }
                    if (objSession != null) {
                        val dataEl = objSession["data"]
                        // A missing "id" key returns Kotlin null, which passes the JsonNull check,
                        // and the safe-call chain below then sets sessionID to null.
                        if (dataEl != null && dataEl.isJsonObject && dataEl.asJsonObject["id"] != JsonNull.INSTANCE) {
                            userSession?.sessionID = data?.relationships?.get("session")?.asJsonObject?.get("data")?.asJsonObject?.get("id")?.asInt
                        }
                    }
                }
            }
        }
    }
}
