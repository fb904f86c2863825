/*
 * Fetches the current coaching session from the remote API and turns the response into a
 * CoachingSession whose pages carry their quiz items. When connected, it builds an API client with
 * the auth token, sends the request, reads the main data record into the session, then walks the
 * included records, putting pages into a map keyed by id and quiz items into a list, and finally
 * appends each quiz item to its page. The session or any error reaches the caller through the
 * DataResult handler rather than as a return value.
 */
package com.cyletix.lasting.data.sources.coaching

import android.content.Context

import com.cyletix.lasting.data.coaching.ICoachingSource
import com.cyletix.lasting.data.coaching.data.CoachingRequest
import com.cyletix.lasting.data.coaching.data.CoachingResponse
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.sources.common.base.BaseApiClient
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.isConnected
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.sources.extensions.fetch
import com.cyletix.lasting.state.coaching.models.CoachPage
import com.cyletix.lasting.state.coaching.models.CoachQuizItem
import com.cyletix.lasting.state.coaching.models.CoachingSession
import com.cyletix.lasting.state.common.models.ErrorResult

class CoachingRemoteDataSource(context: Context, authToken: String? = null) : BaseDataSource(context, authToken),
    ICoachingSource {


    override fun fetchCurrentCoaching(
        request: CoachingRequest,
        resultHandler: DataResult<in CoachingSession, ErrorResult.Error>
    ) {
        // Offline, no request is made and a Network error is reported instead.
        if (context.isConnected()) {
            try {
                val response = BaseApiClient(authToken)
                    .createService(CoachingApiService::class.java).getCurrentCoachSession(request).fetch()
                // Both data and included must be present; otherwise the throw below is caught and
                // reported like any other failure.
                if (response?.data != null && response.included != null) {
                    // The id is forced non-null, so a record without one fails here and ends in
                    // the catch; missing complete and opened flags default to false.
                    val coachSession = CoachingSession(
                        response.data?.id!!,
                        response.data?.type,
                        response.data?.attributes?.position,
                        response.data?.attributes?.title,
                        response.data?.attributes?.isComplete ?: false,
                        response.data?.attributes?.isOpened ?: false
                    )
                    // Keyed by page id, so a repeated page id keeps only its last record.
                    val pagesMap: MutableMap<Long, CoachPage> = mutableMapOf()
                    val quizItemsList: MutableList<CoachQuizItem> = mutableListOf()
                    response.included?.forEach {
                        // Records lacking attributes or type are skipped, as are records of any
                        // type other than the three handled below.
                        if (it.attributes != null && it.type != null) {
                            if (it.type == "content-coaching-pages" || it.type == "quiz-coaching-pages") {
                                pagesMap[it.id!!] =
                                    CoachPage(
                                        it.id!!,
                                        it.type,
                                        it.attributes?.coachingSessionId,
                                        it.attributes?.title,
                                        it.attributes?.content,
                                        it.attributes?.cta,
                                        it.attributes?.position,
                                        it.attributes?.nextPageId
                                    )

                            } else if (it.type == "coaching-quiz-items") {
                                quizItemsList.add(
                                    CoachQuizItem(
                                        it.id!!,
                                        it.type,
                                        it.attributes?.title,
                                        it.attributes?.coachingPageId,
                                        it.attributes?.position,
                                        it.attributes?.nextPageId
                                    )
                                )
                            }
                        }
                    }
                    // Items are attached after the loop, so an item can come before its page in
                    // the response; an item whose page id matches no page is dropped. Two items
                    // for page 7 arriving in positions 2 then 1 end up in page 7's list in that
                    // arrival order, not sorted.
                    for (coachingQuizItem in quizItemsList) {
                        pagesMap[coachingQuizItem.coachingPageId]?.let { page ->
                            page.quizItems = (page.quizItems ?: emptyList()) + coachingQuizItem }
                    }
                    // mutableMapOf keeps insertion order, so pages follow the order in which each
                    // id first appeared, not their position field.
                    coachSession.pages = pagesMap.values.toList()
                    resultHandler.success(coachSession)
                } else {
                    throw IllegalStateException("Coaching response has no data")
                }
            } catch (e: Exception) {
                // Any exception, including the forced non-null failures and the missing-data
                // throw, is logged and mapped through getError before reaching the handler.
                resultHandler.error(getError(e.logException()))
            }
        } else
            resultHandler.error(ErrorResult.Network("No internet connection. Please reconnect to the internet then retry."))
    }

}
