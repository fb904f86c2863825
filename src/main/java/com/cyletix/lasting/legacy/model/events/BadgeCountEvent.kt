package com.cyletix.lasting.legacy.model.events

/**
 * Posted when the count shown on a badge may have changed.
 */
class BadgeCountEvent
