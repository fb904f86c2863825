/*
 * Repeats popBackStack(destination, inclusive) until a call reports failure, and returns true if
 * at least one call succeeded.
 */
package com.cyletix.lasting.v2.extensions

import androidx.navigation.NavController

fun NavController.popBackStackAllInstances(destination: Int, inclusive: Boolean): Boolean {
    var popSuccessful: Boolean
    var anyPopped = false

    do{
       popSuccessful = this.popBackStack(destination, inclusive)
       anyPopped = anyPopped || popSuccessful
    } while (popSuccessful)
    return anyPopped
}
