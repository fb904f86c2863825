/*
 * Loads a single session from the remote API and turns its JSON:API-style response into a Session
 * model, which it hands to a result callback. Both public fetch methods take the same path. They
 * check connectivity, build a SessionApiService through BaseApiClient with the current authToken,
 * and pass the resulting Call to fetch. The body then goes to parseResponse. Each path ends in a
 * call to the handler's success or error. Any exception thrown inside the try, including those
 * from the !! checks in parseResponse, is logged and reported as an error rather than propagated.
 */
package com.cyletix.lasting.data.sources.session

import android.content.Context
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.session.ISessionSource
import com.cyletix.lasting.data.session.data.SessionDetailsResponse
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.data.sources.extensions.isConnected
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.session.models.Page
import com.cyletix.lasting.state.session.models.Session
import com.cyletix.lasting.state.session.models.SessionType

class SessionRemoteDataSource(context: Context, mAuthToken: String? = null) :
    BaseDataSource(context, mAuthToken), ISessionSource {

    override fun fetchSession(sessionId: Long, resultHandler: DataResult<in Session, ErrorResult.Error>) {
        // When offline, no request is made and a Network error goes to the handler at once.
        if (isConnected(context)) {
            try {
                // A new client and service are built on every call, so the request uses whatever
                // authToken holds at that moment.
                val remoteService = BaseApiClient(authToken).createService(SessionApiService::class.java)
                val result = remoteService.getSession(sessionId)
                val session = parseResponse(fetch(result))
                // A null session here means the response or its data section was absent, and it is
                // reported as an Unknown error with a message naming this request.
                if (session != null) resultHandler.success(session) else resultHandler.error(ErrorResult.Unknown("There was a problem trying to fetch the requested session"))
            } catch (e: Exception) {
                // This also catches the NullPointerException raised by the !! checks in
                // parseResponse when a required id is missing.
                resultHandler.error(getError(logException(e)))
            }
        } else {
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
        }
    }

    /**
     * This follows the same flow as fetchSession, but requests the next session and reports its
     * own failure message.
     */
    override fun fetchNextSession(resultHandler: DataResult<in Session, ErrorResult.Error>){
        if (isConnected(context)) {
            try {
                val remoteService = BaseApiClient(authToken).createService(SessionApiService::class.java)
                val result = remoteService.getNextSession()
                val session = parseResponse(fetch(result))
                if (session != null) resultHandler.success(session) else resultHandler.error(ErrorResult.Unknown("There was a problem trying to fetch the next session"))
            } catch (e: Exception) {
                resultHandler.error(getError(logException(e)))
            }
        } else {
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
        }
    }

    /**
     * Returns null only when the response or its data is null. Otherwise it builds a Session from
     * the data, its key-concept relationship and the included items, and it throws if a required
     * id is missing.
     */
    private fun parseResponse(response: SessionDetailsResponse?): Session? {
        if (response?.data != null) {
            val keyConcepts: MutableList<Long> = ArrayList()
            response.data?.relationships?.keyConcepts?.data?.forEach {
                // A key concept without an id makes this throw, and the callers' catch turns that
                // into an error result.
                keyConcepts.add(it.id!!)
            }
            val pages: MutableList<Page> = ArrayList()
            var sessionType: String? = null
            // Included items are split by type: session-types items only supply the type title,
            // and every other item becomes a Page, kept in response order.
            response.included?.forEach {
                if (it.type == "session-types") {
                    // If several session-types items are included, the title of the last one wins.
                    sessionType = it.attributes?.title
                } else {
                    // "start,end" gradient colors; only used when exactly two are given
                    val backgroundColorsSplit =
                        it.attributes?.backgroundColors?.split(",")?.toTypedArray()
                    val backgroundGradientStart: String?
                    val backgroundGradientEnd: String?
                    if (backgroundColorsSplit != null && backgroundColorsSplit.size == 2) {
                        backgroundGradientStart = backgroundColorsSplit[0]
                        backgroundGradientEnd = backgroundColorsSplit[1]
                    } else {
                        backgroundGradientStart = null
                        backgroundGradientEnd = null
                    }
                    pages.add(
                        Page(
                            it.id!!,
                            it.attributes?.type,
                            it.attributes?.title,
                            it.attributes?.subtitle,
                            it.attributes?.sessionId,
                            null,
                            it.attributes?.content,
                            it.attributes?.mediaUrl,
                            it.attributes?.cta,
                            it.attributes?.position,
                            backgroundGradientStart,
                            backgroundGradientEnd,
                            it.attributes?.textColor,
                            it.attributes?.ctaLabelColor,
                            it.attributes?.backgroundColors,
                            it.attributes?.ctaShadowColor,
                            it.attributes?.checkmarkColor,
                            it.attributes?.progressColor,
                            it.attributes?.backgroundImageUrl,
                            it.attributes?.allowedSelectNumber,
                            it.attributes?.heroImageUrl,
                            it.relationships?.keyConcept?.data?.id
                        )
                    )
                }
            }
            // The session id is required. isLastPageResults falls back to false when the attribute
            // is absent.
            val session = Session(
                response.data!!.id!!,
                response.data?.attributes?.thumbnailImageUrl,
                response.data?.attributes?.heroImageUrl,
                response.data?.attributes?.title,
                response.data?.attributes?.subtitle,
                response.data?.attributes?.description,
                response.data?.attributes?.position,
                response.data?.attributes?.minutes,
                response.data?.attributes?.backgroundColors,
                response.data?.attributes?.seriesId,
                response.data?.attributes?.seriesTitle,
                response.data?.attributes?.backgroundImageUrl,
                response.data?.attributes?.mediaUrl,
                response.data?.attributes?.researchCitations,
                response.data?.attributes?.isLastPageResults ?: false,
                pages,
                keyConcepts
            )
            // The type title is matched against the enum constant names, ignoring case. With no
            // session-types item, or a title that matches no constant, sessionType stays null.
            session.sessionType = SessionType.values().firstOrNull { s -> s.name.equals(sessionType, true) }
            return session
        }
        return null
    }
}
