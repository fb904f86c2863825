/*
 * A sealed action type whose one case carries a Firebase instance token string.
 */
package com.cyletix.lasting.domain.firebase

import net.fenronix.redux.Action

sealed class FirebaseActions : Action {
    data class SetFirebaseInstanceId(val token: String) : FirebaseActions()
}
