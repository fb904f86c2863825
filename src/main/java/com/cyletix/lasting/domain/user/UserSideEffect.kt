/*
 * Does the repository work behind user request actions and feeds the outcomes back into the store.
 * For Load, Export and Delete it builds a handler that dispatches the success or error action to
 * the same dispatcher. It then calls the matching repository method, and the reducer turns those
 * outcomes into state. All other actions pass through with no work. A delayed Load calls the
 * repository from a timer thread instead of the dispatching one.
 */
package com.cyletix.lasting.domain.user

import com.cyletix.lasting.domain.common.DomainResult
import com.cyletix.lasting.domain.user.data.IUserRepository
import java.util.Timer
import java.util.TimerTask
import net.fenronix.redux.Action
import net.fenronix.redux.Dispatcher
import net.fenronix.redux.enhancers.SideEffect

class UserSideEffect(private val mUserRepository: IUserRepository) : SideEffect() {

    /**
     * The three checks are separate ifs, but an action can match only one of them, because Load,
     * Export and Delete are distinct subclasses.
     */
    override fun dispatch(state: () -> Any, action: Action, dispatcher: Dispatcher) {

        if (action is UserActions.Load) {
            val resultHandler = object : DomainResult<UserActions.Result, UserActions.Error> {
                override fun success(result: UserActions.Result) {
                    dispatcher.dispatch(result)
                }
                override fun error(error: UserActions.Error) {
                    dispatcher.dispatch(error)
                }
            }
            // With useDelay, loading starts after 300 ms on a new non-daemon Timer thread.
            // Otherwise the repository is called right away on the current thread.
            if (action.useDelay) {
                val timer = Timer("LoadUser", false)
                timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling its own timer lets this single run finish and then ends
                            // the timer thread, so one thread does not linger per delayed load.
                            timer.cancel()
                            mUserRepository.loadUser(resultHandler)
                        }
                    }, 300)
            } else {
                mUserRepository.loadUser(resultHandler)
            }
        }

        // Export and Delete call the repository straight away. Their handlers send Exported or
        // Deleted on success, or Error on failure, back through the dispatcher.
        if (action is UserActions.Export) {
            val resultHandler = object : DomainResult<UserActions.Exported, UserActions.Error> {
                override fun success(result: UserActions.Exported) {
                    dispatcher.dispatch(result)
                }
                override fun error(error: UserActions.Error) {
                    dispatcher.dispatch(error)
                }
            }
            mUserRepository.exportUserData(resultHandler)
        }

        if (action is UserActions.Delete) {
            val resultHandler = object : DomainResult<UserActions.Deleted, UserActions.Error> {
                override fun success(result: UserActions.Deleted) {
                    dispatcher.dispatch(result)
                }
                override fun error(error: UserActions.Error) {
                    dispatcher.dispatch(error)
                }
            }
            mUserRepository.deleteUser(resultHandler)
        }
    }
}
