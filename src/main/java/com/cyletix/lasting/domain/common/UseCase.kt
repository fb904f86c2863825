package com.cyletix.lasting.domain.common

import com.cyletix.lasting.data.common.Result
import com.cyletix.lasting.data_source.extensions.TAG
import timber.log.Timber
import java.io.IOException

/**
 * One job of the domain layer. [execute] does it and throws on failure; [executeNow] runs it on the calling
 * thread and turns the outcome into a [Result]: a server error keeps its code and message, a transport failure
 * becomes [Result.Network], anything else [Result.Unknown].
 */
abstract class UseCase<in P, R> {

    abstract fun execute(parameters: P): R

    fun executeNow(parameters: P): Result<R> {
        return try {
            Result.Success(execute(parameters))
        } catch (e: Result.ServerException) {
            Result.Server(e.code, e.error)
        } catch (e: Result.NetworkException) {
            Result.Network(e.error)
        } catch (e: IOException) {
            Result.Network(e.message ?: "")
        } catch (e: Exception) {
            Timber.tag(TAG()).e(e)
            Result.Unknown(e.message ?: "")
        }
    }
}
