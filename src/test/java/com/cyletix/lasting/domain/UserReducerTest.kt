/*
 * Runs the user reducer through the export sequence and then the delete sequence, starting from a
 * default UserState. Once export finishes, the exported flag must be true with loading off. Once
 * delete finishes, the deleted flag must be true. ClearDelete resets that flag to null rather than
 * false.
 */
package com.cyletix.lasting.domain

import com.cyletix.lasting.domain.user.UserActions
import com.cyletix.lasting.domain.user.UserReducer
import com.cyletix.lasting.state.user.UserState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The flags the My data and Delete account screens read are the ones the reducer sets. */
class UserReducerTest {

    private val reducer = UserReducer()

    @Test
    fun exportAndDeleteEndInTheFlagsTheScreensRead() {
        val exporting = reducer.reduce(UserState(), UserActions.Export())
        val exported = reducer.reduce(exporting, UserActions.Exported())
        assertEquals(true, exported.userDataExported)
        assertFalse(exported.isLoading)

        val deleted = reducer.reduce(reducer.reduce(exported, UserActions.Delete()), UserActions.Deleted())
        assertEquals(true, deleted.userDeleted)
        assertEquals(null, reducer.reduce(deleted, UserActions.ClearDelete()).userDeleted)
    }
}
