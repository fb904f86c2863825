/*
 * Lists the kinds of settings rows; click handlers switch on these values to pick which screen to
 * open.
 */
package com.cyletix.lasting.settings.cells

enum class SettingsType {
    MY_ACCOUNT,
    SUBSCRIPTION,
    REFERRAL_CODE,
    FAQ,
    CONTACT_SUPPORT,
    FEEDBACK,
    TERMS_OF_SERVICE,
    PRIVACY_POLICY,
    ACCESSIBILITY,
    MY_DATA,
    MY_NAME,
    MY_EMAIL,
    MY_PASSWORD,
    MANAGE_SUBSCRIPTIONS,
    MANAGE_STRIPE_SUBSCRIPTIONS,
    CANCEL_SUBSCRIPTIONS
}
