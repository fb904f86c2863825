/*
 * Wires two HTTP stacks into Koin, the default one and the Azure one, each built as auth
 * interceptor, then OkHttpClient, then Retrofit. Interceptors and clients are factories, so a new
 * one is built on every lookup. Each Retrofit is a single, so its client is built once, on first
 * use, and then kept. Every API service in this module resolves the "DefaultRetrofit" qualifier
 * and gets a Retrofit proxy from it. The qualifier strings must match exactly between where a
 * definition is declared and where it is looked up, or resolution fails at runtime.
 */
package com.cyletix.lasting.di

import com.cyletix.lasting.BuildConfig
import com.cyletix.lasting.data_source.common.GsonHelper
import com.cyletix.lasting.data_source.common.remote_config.RemoteConfig
import com.cyletix.lasting.data_source.remote.auth.AuthApiService
import com.cyletix.lasting.data_source.remote.coaching.CoachingApiService
import com.cyletix.lasting.data_source.remote.device.DeviceApiService
import com.cyletix.lasting.data_source.remote.interceptors.AuthInterceptor
import com.cyletix.lasting.data_source.remote.interceptors.AzureAuthInterceptor
import com.cyletix.lasting.data_source.remote.interceptors.LoggingInterceptor
import com.cyletix.lasting.data_source.remote.interceptors.TimberLoggingInterceptor
import com.cyletix.lasting.data_source.remote.key_concepts.KeyConceptApiService
import com.cyletix.lasting.data_source.remote.quiz_answers.QuizAnswersApiService
import com.cyletix.lasting.data_source.remote.reminders.RemindersApiService
import com.cyletix.lasting.data_source.remote.series.SeriesApiService
import com.cyletix.lasting.data_source.remote.session.SessionApiService
import com.cyletix.lasting.data_source.remote.user.UserApiService
import com.cyletix.lasting.data_source.remote.user_quiz.UserQuizApiService
import com.cyletix.lasting.data_source.remote.user_series.UserSeriesApiService
import com.cyletix.lasting.data_source.remote.user_session.UserSessionApiService
import com.cyletix.lasting.data_source.remote.utils.RetryCallAdapterFactory
import com.cyletix.lasting.data_source.remote.utils.RxErrorHandlingCallAdapterFactory
import com.cyletix.lasting.data_source.remote.workshops.WorkshopApiService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // A factory builds a new interceptor on each resolution. preferenceStorage is resolved by type
    // from a definition declared in another module.
    factory(named("DefaultAuth")) {
        AuthInterceptor(
            preferenceStorage = get()
        )
    }

    factory(named("AzureAuth")) {
        AzureAuthInterceptor(
            preferenceStorage = get()
        )
    }


    factory(named("DefaultOkHttpClient")) {
        // The explicit type plus qualifier picks the "DefaultAuth" definition. A plain get() would
        // look for an unqualified AuthInterceptor, and none is declared here.
        val authInterceptor = get<AuthInterceptor>(named("DefaultAuth"))
        // The static type AuthInterceptor selects the first provideOkHttpClient overload. Passing
        // null for both loggers means neither logging interceptor is added.
        provideOkHttpClient(
            authInterceptor,
            loggingInterceptor = null,
            timberLoggingInterceptor = null
        )
    }

    factory(named("AzureOkHttpClient")) {
        val azureAuthInterceptor = get<AzureAuthInterceptor>(named("AzureAuth"))
        // Because the argument is an AzureAuthInterceptor, this call resolves to the second
        // overload.
        provideOkHttpClient(
            azureAuthInterceptor,
            loggingInterceptor = null,
            timberLoggingInterceptor = null
        )
    }

    // Each service factory calls Retrofit.create again on the cached default Retrofit. So every
    // proxy shares the one OkHttpClient built for that Retrofit.
    factory {
        provideAuthApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideCoachingApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideDeviceApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideKeyConceptsApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideQuizAnswersApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideRemindersApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideSeriesApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideSessionApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideUserApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideUserQuizApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideUserSeriesApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideUserSessionApi(get(named("DefaultRetrofit")))
    }

    factory {
        provideWorkshopsApi(get(named("DefaultRetrofit")))
    }

    // A single is built on first resolution and reused for the life of the Koin container. The
    // factory client it pulls is therefore created only once for it.
    single(named("DefaultRetrofit")) {
        provideRetrofit(get(named("DefaultOkHttpClient")))
    }

    single(named("AzureRetrofit")) {
        provideAzureRetrofit(get(named("AzureOkHttpClient")))
    }

}


/**
 * Configure retrofit with all dependencies created from the above modules
 *
 * @return App specific retrofit instance
 */
fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {

        // Retrofit asks call adapter factories in the order they were added and uses the first one
        // that returns an adapter. This factory is therefore consulted before the retry factory.
        addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())

        // The flag is read only when this Retrofit is built. Because the instance is a single,
        // later flag changes do not affect it while the container lives.
        if (RemoteConfig.useRetryLogic)
            addCallAdapterFactory(RetryCallAdapterFactory.create())

        // Responses and request bodies are converted with the Gson configuration held by
        // GsonHelper.
        addConverterFactory(GsonConverterFactory.create(GsonHelper.gsonBuilder))
        // Retrofit throws IllegalArgumentException if the base URL's path does not end with a
        // slash.
        baseUrl(BuildConfig.SERVER_URL)
        client(okHttpClient)
    }.build()
}

/**
 * Configure retrofit with all dependencies created from the above modules
 *
 * @return App specific retrofit instance
 */
fun provideAzureRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {


        addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())


        if (RemoteConfig.useRetryLogic)
            addCallAdapterFactory(RetryCallAdapterFactory.create())

        addConverterFactory(GsonConverterFactory.create(GsonHelper.gsonBuilder))
        // This is the only setting that differs from provideRetrofit: requests resolve against the
        // Azure server URL.
        baseUrl(BuildConfig.AZURE_SERVER_URL)
        client(okHttpClient)
    }.build()
}


/**
 * Each call starts from a new OkHttpClient, so every client built here gets its own connection
 * pool and dispatcher.
 */
fun provideOkHttpClient(
    authInterceptor: AuthInterceptor,
    loggingInterceptor: LoggingInterceptor?, timberLoggingInterceptor: TimberLoggingInterceptor?
): OkHttpClient {
    // Interceptors run in the order added: the Content-Type header is set before the auth
    // interceptor sees the request. Sending a body fails after 15 seconds, connecting or waiting
    // on a read after 30 seconds.
    return OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val original = chain.request()
            // Copies the incoming request so headers can be changed without touching the original.
            val request = original.newBuilder()
            // header() replaces any Content-Type already set, rather than adding a second value.
            // The header is sent even on requests with no body, such as GET.
            request.header("Content-Type", "application/json")
            // Keeps the original method and body. A null body stays null, which OkHttp allows for
            // GET.
            request.method(original.method, original.body)
            chain.proceed(request.build())
        }
        .addInterceptor(authInterceptor)
        .also {
            // A logger is added after the auth interceptor, so it sees the request as auth left
            // it. With the nulls passed in this module, nothing is added.
            loggingInterceptor?.let { loggingInterceptor ->
                it.addInterceptor(loggingInterceptor)
            }
            timberLoggingInterceptor?.let { timberLoggingInterceptor ->
                it.addInterceptor(timberLoggingInterceptor)
            }
        }.build()
}



/**
 * Same chain and timeouts as the overload above. Kotlin picks between the two by the static type
 * of the auth interceptor argument.
 */
fun provideOkHttpClient(
    authInterceptor: AzureAuthInterceptor,
    loggingInterceptor: LoggingInterceptor?, timberLoggingInterceptor: TimberLoggingInterceptor?
): OkHttpClient {
    return OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
            request.header("Content-Type", "application/json")
            request.method(original.method, original.body)
            chain.proceed(request.build())
        }
        .addInterceptor(authInterceptor)
        .also {
            loggingInterceptor?.let { loggingInterceptor ->
                it.addInterceptor(loggingInterceptor)
            }
            timberLoggingInterceptor?.let { timberLoggingInterceptor ->
                it.addInterceptor(timberLoggingInterceptor)
            }
        }.build()
}

/**
 * Creates the auth service from the given retrofit instance
 *
 * @param retrofit An instance of specified retrofit
 * @return Auth specific Retrofit Service
 */
fun provideAuthApi(retrofit: Retrofit): AuthApiService {
    // create returns a proxy for the interface. Retrofit checks each method's annotations on its
    // first call unless eager validation is enabled, so a bad annotation fails then, not here.
    return retrofit.create(AuthApiService::class.java)
}

fun provideCoachingApi(retrofit: Retrofit): CoachingApiService {
    return retrofit.create(CoachingApiService::class.java)
}

fun provideDeviceApi(retrofit: Retrofit): DeviceApiService {
    return retrofit.create(DeviceApiService::class.java)
}

fun provideKeyConceptsApi(retrofit: Retrofit): KeyConceptApiService {
    return retrofit.create(KeyConceptApiService::class.java)
}

fun provideQuizAnswersApi(retrofit: Retrofit): QuizAnswersApiService {
    return retrofit.create(QuizAnswersApiService::class.java)
}

fun provideRemindersApi(retrofit: Retrofit): RemindersApiService {
    return retrofit.create(RemindersApiService::class.java)
}

fun provideSeriesApi(retrofit: Retrofit): SeriesApiService {
    return retrofit.create(SeriesApiService::class.java)
}

fun provideSessionApi(retrofit: Retrofit): SessionApiService {
    return retrofit.create(SessionApiService::class.java)
}

fun provideUserApi(retrofit: Retrofit): UserApiService {
    return retrofit.create(UserApiService::class.java)
}

fun provideUserQuizApi(retrofit: Retrofit): UserQuizApiService {
    return retrofit.create(UserQuizApiService::class.java)
}

fun provideUserSeriesApi(retrofit: Retrofit): UserSeriesApiService {
    return retrofit.create(UserSeriesApiService::class.java)
}

fun provideUserSessionApi(retrofit: Retrofit): UserSessionApiService {
    return retrofit.create(UserSessionApiService::class.java)

}
/**
 * Like the other service providers, it takes whichever Retrofit the caller passes. In this module
 * that is always the default one.
 */
fun provideWorkshopsApi(retrofit: Retrofit): WorkshopApiService {
    return retrofit.create(WorkshopApiService::class.java)
}
