/*
 * Lists the three subscription plan kinds as constants without fields or behaviour.
 */
package com.cyletix.lasting.settings.models

enum class SubscriptionType {
    ANNUAL_PLUS,
    MONTHLY_PLUS,
    MONTHLY_29
}
