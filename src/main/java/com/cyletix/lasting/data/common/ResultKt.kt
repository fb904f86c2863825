/*
 * Helpers that read a Result's state without callers having to cast it.
 */
@file:JvmName("ResultKt")

package com.cyletix.lasting.data.common

fun Result<*>.isLoading(): Boolean {
    return this is Result.Loading && this.isLoading
}

/**
 * A Success holding null does not count as succeeded.
 */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success<*> && this.data != null

val Result<*>.failed: Boolean
    get() = this is Result.Error
