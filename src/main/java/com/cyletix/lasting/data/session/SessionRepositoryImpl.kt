/*
 * Adapts callback results from an ISessionSource into SessionActions results for
 * ISessionRepository. Each fetch hands the source an anonymous DataResult. On success a non-null
 * session is wrapped in FetchResult or FetchNextSessionResult, and a null session becomes an
 * Unknown error with a fixed message. On failure a non-null error is wrapped in
 * SessionActions.Error. The class keeps no state beyond the source, so the two fetches need no
 * call order.
 */
package com.cyletix.lasting.data.session

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.session.SessionActions
import com.cyletix.lasting.domain.session.data.ISessionRepository
import com.cyletix.lasting.state.common.models.ErrorResult

class SessionRepositoryImpl(private val mSessionSource: ISessionSource) : ISessionRepository {

    override fun fetchSession(
        sessionId: Long,
        resultHandler: DomainResult<in SessionActions.FetchResult, SessionActions.Error>
    ) {

        mSessionSource.fetchSession(sessionId, object : DataResult<com.cyletix.lasting.state.session.models.Session, ErrorResult.Error> {

            override fun success(result: com.cyletix.lasting.state.session.models.Session?) {
                // A null success result is reported to resultHandler as an error, so a success
                // call always reaches it.
                result?.let {
                    resultHandler.success(SessionActions.FetchResult(it))
                }
                        ?: resultHandler.error(SessionActions.Error(ErrorResult.Unknown("There was a problem trying to fetch the requested session")))
            }

            // A null error leaves resultHandler uncalled.
            override fun error(error: ErrorResult.Error?) {
                error?.let {
                    resultHandler.error(SessionActions.Error(it))
                }
            }
        })
    }

    override fun fetchNextSession(resultHandler: DomainResult<in SessionActions.FetchNextSessionResult, SessionActions.Error>) {
        mSessionSource.fetchNextSession(object : DataResult<com.cyletix.lasting.state.session.models.Session, ErrorResult.Error> {

            override fun success(result: com.cyletix.lasting.state.session.models.Session?) {
                result?.let {
                    resultHandler.success(SessionActions.FetchNextSessionResult(it))
                }
                        ?: resultHandler.error(SessionActions.Error(ErrorResult.Unknown("There was a problem trying to fetch the next session")))
            }

            // Same handling as in fetchSession: a null error produces no callback at all.
            override fun error(error: ErrorResult.Error?) {
                error?.let {
                    resultHandler.error(SessionActions.Error(it))
                }
            }
        })
    }
}
