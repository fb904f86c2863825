/*
 * A serializable state holding a single token, which defaults to null.
 */
package com.cyletix.lasting.state

import java.io.Serializable

data class FirebaseState(val token: String? = null) : Serializable
