/*
 * Pins how the legacy webservice handlers deliver results. A single-object body is stored in
 * DataController before the callback runs, a list body is not posted on EventBus, and an empty 204
 * body arrives as a non-null response. Failures carry the HTTP status, or
 * ErrorResponse.NO_INTERNET when the server is gone. Each test starts with no current user and a
 * fresh StubServer. Every call is awaited with await, which drains the main looper until the
 * callback sets done; legacy adapts the older two-argument callback into the same Result.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import android.os.Looper
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.model.Series
import com.cyletix.lasting.legacy.webservice.data.auth.AuthResponse
import com.cyletix.lasting.legacy.webservice.data.base.BaseResponse
import com.cyletix.lasting.legacy.webservice.data.base.ErrorResponse
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.series.SeriesDataResponse
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesRequest
import com.cyletix.lasting.legacy.webservice.data.user_series.UserSeriesResponse
import com.cyletix.lasting.BuildConfig
import lastingstub.StubServer
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contract of the legacy callbacks, against the stub server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class BaseHandlerTest {

    /**
     * Nullable because the offline test stops the server mid-test and sets this to null, which
     * stopServer then skips.
     */
    private var server: StubServer? = null

    @Before
    fun startServer() {
        // Each test starts with no current user.
        DataController.shared().setCurrentUser(null)
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Filled by a callback; done is the flag await polls, and response and error hold whatever the
     * callback was given.
     */
    private class Result<T> {
        var done = false
        var response: T? = null
        var error: ErrorResponse? = null
    }

    /**
     * Polls for up to 10 s. Each pass runs pending main-looper tasks so callbacks posted there can
     * execute, then sleeps 10 ms. On timeout the assertion fails with "no answer" rather than
     * returning a result with nothing in it.
     */
    private fun <T> await(result: Result<T>): Result<T> {
        val end = System.currentTimeMillis() + 10_000
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", result.done)
        return result
    }

    private fun legacy(call: (com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler) -> Unit): Result<BaseResponse> {
        val result = Result<BaseResponse>()
        // The lambda is the SAM form of the legacy handler; done is set last, after both fields
        // are stored.
        call { response, error -> result.response = response; result.error = error; result.done = true }
        return await(result)
    }

    @Test
    fun singleBodyReachesDataControllerBeforeTheHandler() {
        val result = Result<Series>()
        SeriesHandler.getSeriesById(1, false, object : WebserviceResponseHandlerAzure<SeriesDataResponse> {
            override fun handleResponse(response: SeriesDataResponse?, error: ErrorResponse?) {
                // The callback reads DataController, not the response, so a series with id 1 there
                // proves it was stored before the handler ran.
                result.response = DataController.shared().getSeriesWithDetail(1)
                result.done = true
            }
        })
        assertEquals(1, await(result).response?.id)
    }

    /**
     * Records every List posted on the default bus while it is registered.
     */
    class ListRecorder {
        val lists = mutableListOf<Any>()

        @Subscribe
        fun onList(list: List<*>) {
            lists.add(list)
        }
    }

    @Test
    fun listBodyIsNotPosted() {
        val recorder = ListRecorder()
        EventBus.getDefault().register(recorder)
        val result = Result<List<SeriesDataResponse>>()
        SeriesHandler.getSeries(object : WebserviceResponseHandlerAzure<List<SeriesDataResponse>> {
            override fun handleResponse(response: List<SeriesDataResponse>?, error: ErrorResponse?) {
                result.response = response
                result.done = true
            }
        })
        assertTrue(await(result).response!!.isNotEmpty())
        // Unregistered only after the callback has run, so any post made while the request was
        // handled has already been recorded.
        EventBus.getDefault().unregister(recorder)
        assertTrue(recorder.lists.isEmpty())
    }

    @Test
    fun emptyBodyOf204IsHandedOnAsAResponse() {
        // A new user is signed up and made current before the user-series calls.
        val signUp = legacy { UserHandler.createUser(CreateUserRequest.make("a204@example.com", "secret1", false, null), it) }
        DataController.shared().setCurrentUser((signUp.response as AuthResponse).user)
        val added = legacy { UserSeriesHandler.createUserSeries(UserSeriesRequest.createUserSeries(1), it) }
        val userSeriesId = (added.response as UserSeriesResponse).userSeries!!.id

        // Removal answers 204 with no body, and the handler must still pass a non-null response
        // and a null error.
        val removed = legacy { UserSeriesHandler.removeUserSeries(userSeriesId, it) }
        assertNull(removed.error)
        assertNotNull(removed.response)
    }

    @Test
    fun errorsCarryTheStatusAnd500WithoutConnection() {
        // An id the server does not have gives a null response and 404 in statusCode.
        val missing = legacy { SessionsHandler.getSession(999_999, it) }
        assertNull(missing.response)
        assertEquals(404, missing.error?.statusCode)

        // Stopping the server makes the next call fail to connect; nulling it lets stopServer skip
        // it.
        server?.stop()
        server = null
        val offline = legacy { SessionsHandler.getSession(101, it) }
        assertNull(offline.response)
        // A failed connection reports ErrorResponse.NO_INTERNET as its status.
        assertEquals(ErrorResponse.NO_INTERNET, offline.error?.statusCode)
    }
}
