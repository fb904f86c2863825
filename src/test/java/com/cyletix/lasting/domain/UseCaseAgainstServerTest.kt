/*
 * Calls use cases taken from a Koin container against a fresh stub server. setUp starts the
 * container with the preference, network, repository, local repository and use case modules.
 * Config swaps in the plain platform Application, so only the modules started here are wired.
 * Tear-down stops Koin before the server, so each test gets a new container. Each use case runs
 * through executeNow, and its Result is cast to Success or Server, so any other kind fails the
 * test. Tests that need an account token sign up first.
 */
package com.cyletix.lasting.domain

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.data.auth.requests.AuthenticateEmailRequest
import com.cyletix.lasting.data.auth.requests.CreateAccountEmailRequest
import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.di.localRepositoriesModule
import com.cyletix.lasting.di.networkModule
import com.cyletix.lasting.di.preferencesModule
import com.cyletix.lasting.di.repositoriesModule
import com.cyletix.lasting.di.useCaseModule
import com.cyletix.lasting.domain.auth.CreateAccountUseCase
import com.cyletix.lasting.domain.auth.EmailLoginUseCase
import com.cyletix.lasting.data.coaching.requests.CoachingRequest
import com.cyletix.lasting.data.user_series.requests.UserSeriesRequest
import com.cyletix.lasting.domain.coaching.FetchCoachingUseCase
import com.cyletix.lasting.domain.series.FetchSeriesByIdUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user_series.CompleteUserSessionUseCase
import com.cyletix.lasting.domain.user_series.FetchUserSeriesUseCase
import lastingstub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

/** The v2 data layer as Koin wires it (use case, repository, Retrofit, auth interceptor) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCaseAgainstServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(preferencesModule, networkModule, repositoriesModule, localRepositoriesModule, useCaseModule))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun signedUpUserFetchesOwnProfileWithTheKeptToken() {
        val koin = GlobalContext.get()
        // The test never passes a token on; the profile fetch below relies on the account creation
        // keeping it.
        val created = koin.get<CreateAccountUseCase>().executeNow(
            CreateAccountEmailRequest(CreateAccountEmailRequest.AuthUserRequest("ann@example.com", "secret1", null))
        )
        assertEquals("ann@example.com", (created as Result.Success).data.email)

        // the profile is only served to a request that carries the token of the new account
        val profile = koin.get<FetchUserUseCase>().executeNow(false)
        assertEquals("ann@example.com", (profile as Result.Success).data.email)
    }

    @Test
    fun wrongPasswordIsAServerErrorWithTheServersMessage() {
        val result = GlobalContext.get().get<EmailLoginUseCase>().executeNow(
            AuthenticateEmailRequest(AuthenticateEmailRequest.AuthRequest("nobody@example.com", "wrong"))
        )
        // The bare cast is the assertion that the failure is a server error, and the smart cast
        // then exposes its code and message.
        result as Result.Server
        // Bad credentials are expected to come back from the stub as 404, not 401, together with
        // the server's own message text.
        assertEquals(404, result.code)
        assertEquals("Invalid email or password", result.message)
    }

    /**
     * Shared sign-up with one fixed email, called at most once per test; the cast fails the test
     * if sign-up does not succeed.
     */
    private fun signUp() = GlobalContext.get().get<CreateAccountUseCase>().executeNow(
        CreateAccountEmailRequest(CreateAccountEmailRequest.AuthUserRequest("ben@example.com", "secret1", null))
    ) as Result.Success

    @Test
    fun completedSessionIsTheUsersOwnProgressNotThePartners() {
        signUp()
        val koin = GlobalContext.get()
        koin.get<CompleteUserSessionUseCase>().executeNow(UserSeriesRequest(UserSeriesRequest.UserSeries(seriesId = 1, sessionId = 101)))

        // single fails unless exactly one series has id 1; the Long literal matches the type of
        // seriesId.
        val series = (koin.get<FetchUserSeriesUseCase>().executeNow(false) as Result.Success).data.single { it.seriesId == 1L }
        assertTrue(series.isSessionComplete(101))
        // Null and empty both count as no partner progress.
        assertTrue(series.completedSessionByPartnerWithTimestamps.isNullOrEmpty())
    }

    @Test
    fun aFetchedSeriesListsItsSessions() {
        signUp()
        val fetched = GlobalContext.get().get<FetchSeriesByIdUseCase>().executeNow(1L) as Result.Success
        // The session ids must come back in this order, so any reordering by the stub or the
        // mapping fails the test.
        assertEquals(listOf(101L, 102L, 103L, 104L), fetched.data.series?.sessionIds)
    }

    @Test
    fun coachingQuizItemsBelongToTheirPage() {
        signUp()
        val coaching = GlobalContext.get().get<FetchCoachingUseCase>().executeNow(CoachingRequest("2026-12-17")) as Result.Success
        // Exactly one page of this type must exist, and its quiz items are compared by title, in
        // order.
        val quizPage = coaching.data.pages!!.single { it.type == "quiz-coaching-pages" }
        assertEquals(listOf("Make coffee", "Leave a note"), quizPage.quizItems?.map { it.title })
    }
}
