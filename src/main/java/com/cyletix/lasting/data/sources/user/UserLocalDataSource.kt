/*
 * Reads the stored user object from app preferences under the key "user" and passes it to a
 * DataResult handler. Of the IUserSource methods, only loading is done here.
 */
package com.cyletix.lasting.data.sources.user

import android.content.Context
import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.data.sources.common.AppPreferences
import com.cyletix.lasting.data.sources.common.base.BaseDataSource
import com.cyletix.lasting.data.sources.extensions.logException
import com.cyletix.lasting.data.user.IUserSource
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User

/**
 * Interface with the user module data sources.
 */
class UserLocalDataSource(
    context: Context
) : BaseDataSource(context), IUserSource {

    override fun loadUser(resultHandler: DataResult<in User?, ErrorResult.Error>) {
        try {
            // A new AppPreferences is built on each call from the context held by BaseDataSource.
            val user = AppPreferences(context).getObject("user", User::class.java)
            resultHandler.success(user)
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException while reading is reported as success with null, so
            // callers must treat a null user as having no stored user rather than as a failure.
            resultHandler.success(null)
        } catch (e: Exception) {
            // Any other exception is logged and mapped by getError into the handler's error.
            resultHandler.error(getError(logException(e)))
        }
    }

    override fun initiateUserDataExport(resultHandler: DataResult<in Unit, ErrorResult.Error>) {
        // UserRemoteDataSource is the only source concerned with this
    }

    override fun deleteUser(resultHandler: DataResult<in Unit, ErrorResult.Error>) {
        // UserRemoteDataSource is the only source concerned with this
    }

    override fun fetchNextSession() {
        TODO("not implemented")
    }

}
