/*
 * Adapts data-layer callbacks to domain-layer callbacks for user operations. Each method calls one
 * data source with an anonymous DataResult. That callback wraps a success in a UserActions result
 * type, or an ErrorResult.Error in UserActions.Error, and forwards it to the domain handler.
 * Loading reads from the local source, export and deletion go to the remote source, and no method
 * calls both.
 */
package com.cyletix.lasting.data.user

import com.cyletix.lasting.data.common.DataResult
import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.domain.user.data.IUserRepository
import com.cyletix.lasting.state.common.models.ErrorResult
import com.cyletix.lasting.state.user.models.User

/**
 * Both sources share the IUserSource type, so which one is local or remote depends only on
 * constructor argument order.
 */
class UserRepositoryImpl(
    private val mLocalDataSource: IUserSource,
    private val mRemoteDataSource: IUserSource
) :
    IUserRepository {

    override fun loadUser(resultHandler: DomainResult<in UserActions.Result, UserActions.Error>) {
        mLocalDataSource.loadUser(object : DataResult<User?, ErrorResult.Error> {
            override fun success(result: User?) {
                // A null User is passed through unchanged inside UserActions.Result.
                resultHandler.success(UserActions.Result(result))
            }

            override fun error(error: ErrorResult.Error) {
                resultHandler.error(UserActions.Error(error))
            }
        })
    }

    override fun exportUserData(resultHandler: DomainResult<in UserActions.Exported, UserActions.Error>) {
        mRemoteDataSource.initiateUserDataExport(object : DataResult<Unit, ErrorResult.Error> {
            override fun success(result: Unit) {
                resultHandler.success(UserActions.Exported())
            }

            override fun error(error: ErrorResult.Error) {
                resultHandler.error(UserActions.Error(error))
            }
        })
    }

    override fun deleteUser(resultHandler: DomainResult<in UserActions.Deleted, UserActions.Error>) {
        mRemoteDataSource.deleteUser(object : DataResult<Unit, ErrorResult.Error> {
            override fun success(result: Unit) {
                resultHandler.success(UserActions.Deleted())
            }

            override fun error(error: ErrorResult.Error) {
                resultHandler.error(UserActions.Error(error))
            }
        })
    }
}
