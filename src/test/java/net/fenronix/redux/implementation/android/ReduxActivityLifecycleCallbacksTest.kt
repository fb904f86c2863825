/*
 * Simulates process death for ReduxActivityLifecycleCallbacks under Robolectric. State changed
 * through one registered callbacks object is saved into a Bundle along with an activity. A second
 * callbacks object, starting from the default state, must take that state back when an activity is
 * created from the Bundle.
 */
package net.fenronix.redux.implementation.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cyletix.lasting.state.ReduxAppState
import com.cyletix.lasting.state.user.UserState
import net.fenronix.redux.Action
import net.fenronix.redux.Reducer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReduxActivityLifecycleCallbacksTest {

    /**
     * Keeps the whole state as one Serializable under KEY; a null Bundle gives null on restore and
     * is skipped on save.
     */
    private val listener = object : ReduxActivityLifecycleCallbacks.StatePersistenceListener<ReduxAppState> {
        override fun restoreState(savedInstanceState: Bundle?): ReduxAppState? =
            savedInstanceState?.getSerializable(KEY) as ReduxAppState?

        override fun saveState(outInstanceState: Bundle?, state: ReduxAppState) {
            outInstanceState?.putSerializable(KEY, state)
        }
    }

    /**
     * The reducer matches this object by identity, so only it sets userExists to true.
     */
    private val signIn = object : Action {}

    private fun registerCallbacks() = ReduxActivityLifecycleCallbacks(
        listener,
        ReduxAppState(),
        Reducer<ReduxAppState> { state, action -> if (action === signIn) state.copy(user = UserState(userExists = true)) else state },
        null
    ).also { RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(it) }

    @Test
    fun stateSavedWithAnActivityIsRestoredWhenTheFirstActivityIsRecreated() {
        val before = registerCallbacks()
        before.store.dispatch(signIn)
        val saved = Bundle()
        Robolectric.buildActivity(Activity::class.java).setup().saveInstanceState(saved)
        // Unregistering the first callbacks means the second activity's creation reaches only the
        // new one, so its state can come only from the Bundle.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(before)

        val after = registerCallbacks()
        assertEquals(ReduxAppState(), after.store.state)
        Robolectric.buildActivity(Activity::class.java).create(saved)

        assertEquals(before.store.state, after.store.state)
        assertEquals(true, after.store.state.user.userExists)
    }

    private companion object {
        const val KEY = "state"
    }
}
