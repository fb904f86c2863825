/*
 * Holds the log tag that UpdateViewModel passes to Timber.
 */
@file:JvmName("UpdateViewModelKt")

package com.cyletix.lasting.home.vm

const val TAG = "UpdateViewModel"
