package com.cyletix.lasting.legacy.ui.base.events

/**
 * Posted on EventBus once the billing client has loaded the subscription details, so that the premium screens
 * can draw their prices.
 */
class BillingInitializedEvent
