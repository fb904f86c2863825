package com.cyletix.lasting.state.user.models

/**
 * Throws if isPrimaryUser is null, or if it is false and partnerCodeUsed is null.
 */
fun User.isPaired(): Boolean {
    return isPrimaryUser!! || partnerCodeUsed!!
}

/**
 * Elvis binds tighter than ||, so a null flag counts as false.
 */
fun User.isPremium(): Boolean {
    return premium ?: false || hasFreeSubscription ?: false
}
