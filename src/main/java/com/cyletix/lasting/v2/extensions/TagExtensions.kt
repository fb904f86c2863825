package com.cyletix.lasting.v2.extensions

/**
 * The log tag of an object: its class's simple name.
 */
fun Any.TAG(): String = this::class.java.simpleName

@JvmName("tagOf")
fun TAG(any: Any): String = any.TAG()

/** The same tag read as a property, the third form the callers use. */
val Any.TAG: String get() = TAG()
