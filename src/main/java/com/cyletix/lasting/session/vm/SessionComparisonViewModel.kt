/*
 * Loads session comparison answers from the web service for the session in sessionId and reports
 * loading state, results and error messages through the ReactionListener it is built with.
 * refreshComparisonData is the only public entry point.
 */
package com.cyletix.lasting.session.vm

import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.common.base.BaseViewModel
import com.cyletix.lasting.data.common.data.BaseResponse
import com.cyletix.lasting.data.quiz_answers.data.SharedQuizAnswersResponseNew
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAlt
import com.cyletix.lasting.legacy.webservice.handlers.UserQuizHandler
import com.cyletix.lasting.state.ReduxAppState
import net.fenronix.redux.Subscriber

/**
 * The view model for [SessionComparisonFragment].
 *
 */
class SessionComparisonViewModel(private val mReactionListener: ReactionListener)
  : BaseViewModel() {
  var sessionId: Long? = null

  override fun onCreateSubscriber(): Subscriber<ReduxAppState>? {
    // Returning null supplies no store subscriber, so data reaches this view model only through
    // the web call.
    return null
  }

  fun refreshComparisonData() {
    loadSharedQuizAnswers()
  }

  /**
   * Load session comparison data.
   */
  private fun loadSharedQuizAnswers() {
    // With no session id nothing is requested and the loader is never shown.
    if (sessionId != null) {
      mReactionListener.showLoading(true)
      UserQuizHandler.getSessionComparisons(sessionId!!.toInt(), object :
        WebserviceResponseHandlerAlt {
        override fun handleResponse(response: BaseResponse?, error: ErrorResponse?) {
          // The loader is hidden before the branch, so it clears on both success and failure.
          mReactionListener.showLoading(false)
          if (response != null) {
            // Any non-null response is treated as this type; a response of another type would
            // throw ClassCastException here.
            val sqarn = response as SharedQuizAnswersResponseNew
            mReactionListener.onQuizAnswersLoaded(sqarn)
          } else {
            handleLegacyErrors(error)
          }
        }
      })
    }
  }

  private fun handleLegacyErrors(error: ErrorResponse?) {
    // Handle generic and legacy errors.
    if (error != null) {
      when (error.statusCode) {
        500 -> {
          mReactionListener.showError(
            ReduxLastingApplication.context
                .getString(R.string.no_connection_message)
          )
        }
        else -> {
          error.detail?.let {
            mReactionListener.showError(it)
          }
          ?: run {
            mReactionListener.showError(
              ReduxLastingApplication.context
                  .getString(R.string.error_try_again)
            )
          }
        }
      }
    }
  }

  interface ReactionListener {
    fun onQuizAnswersLoaded(quizAnswersResponse: SharedQuizAnswersResponseNew)
    fun showError(message: String)
    fun showLoading(isVisible: Boolean)
  }
}
