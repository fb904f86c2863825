/*
 * Collects the string constants used for analytics tracking in three nested objects: event names
 * in Events, property keys in Properties and property values in Values. The object holds no state
 * and runs no code, so there is no call order to keep. Each entry is a const val, which Kotlin
 * inlines into every place that reads it. A changed string therefore reaches a caller only when
 * that caller is recompiled. The exact text, including case, spacing and punctuation, is the whole
 * value.
 */
package com.cyletix.lasting.legacy.misc

object Segment {

    /**
     * Event names are readable phrases in title case with spaces, not code-style identifiers.
     */
    object Events {
        const val OPEN_APP = "Open App"
        const val RATE_APP = "Rating Modal Action"
        const val PUSH_NOTIFICATION_OPENED = "Push Notification Opened"
        const val PLAY_SESSION = "Play Session"
        const val COMPLETE_SESSION = "Complete Session"
        const val SESSION_FEEDBACK = "Session Feedback"
        const val REMINDER_ON = "Reminder On"
        const val REMINDER_OFF = "Reminder Off"
        const val OPEN_COMPLETED_SESSION = "Open Completed Session"
        const val KEY_CONCEPT_VIEWED = "Key Concept Viewed"
        /**
         * Holds the same text as ONBOARDING_INTERACTION, so either constant yields one identical
         * event name.
         */
        const val ONBOARDING = "Onboarding Interaction"
        const val PREMIUM_SCREEN_INTERACTION = "Premium Screen Interaction"
        const val LOGIN = "Login"
        const val SIGN_UP = "Sign Up"
        const val LOGOUT = "Logout"
        const val ONBOARDING_INTERACTION = "Onboarding Interaction"
        const val CANCEL_SUBSCRIPTION_INQUIRY = "Cancel Subscription Inquiry"
        const val UPGRADE_INITIATED = "Upgrade Initiated"
        const val UPGRADE_FINISHED = "Upgrade Finished"
        const val SHARE_LASTING_INTERACTION = "Share Lasting Interaction"
        const val WORKSHOP_BOOKED = "Workshop Booked"
        const val WORKSHOP_UNBOOKED = "Workshop Un-Booked"
        const val WORKSHOP_VIEWED = "Workshop Viewed"
        const val WORKSHOP_EXITED = "Workshop Exited"
        const val WORKSHOP_ADDED_TO_CALENDAR = "Workshop Added to Calendar"
        const val WORKSHOP_SHARE_BUTTON_CLICKED = "Workshop Share Button Clicked"
        const val WORKSHOP_SECTION_OPENED = "Workshop Section Opened"
        const val WORKSHOP_LIST_VIEWED = "Workshop List Viewed"
        const val WORKSHOP_RESERVATIONS_LIST_VIEWED = "Workshop Reservation List Viewed"
        const val COACHING_SESSION_STARTED = "Coaching Session Started"
        const val COACHING_SESSION_FINISHED = "Coaching Session Finished"
        const val LIVE_WORKSHOP_JOINED = "Live Workshop Joined"
        /**
         * The string reads "Workshop Recording Viewed", not "Joined", so the text differs from
         * what the constant's name says.
         */
        const val WORKSHOP_RECORDING_JOINED = "Workshop Recording Viewed"
        const val HOME_TAB_BANNER_TAPPED = "Home Tab Banner Tapped"
        const val ORDER_COMPLETED = "Order Completed"
    }

    /**
     * Property keys mix three styles: title case with spaces as in "Deep Link", camelCase from
     * ACTION through WORKSHOP_DURATION, and lowercase snake_case from ORDER_ID to APP_VERSION, so
     * each key must be copied exactly.
     */
    object Properties {
        /**
         * Same text as Values.LOCATION_DEEP_LINK, so this key and that value read identically.
         */
        const val DEEP_LINK = "Deep Link"
        const val SESSION_ID = "SessionID"
        const val DESCRIPTION = "Description"
        const val NUMBER = "Number"
        /**
         * Shares its text with Values.ACTION_TAP_SKIP_FOR_NOW, so both constants resolve to one
         * string.
         */
        const val ACTION_TAP_SKIP_FOR_NOW = "Tap Skip for now"
        const val TYPE = "Type"
        const val LABEL = "Label"
        const val VARIANT = "Variant"
        const val POSITION = "Position"
        const val STEP = "Step"
        const val SUBSCRIBED = "Subscribed"
        const val GENDER = "Gender"
        const val PARENTS = "Parents"
        const val MONTH_OF_SIGN_UP = "Month of sign up"
        const val WEEK_OF_SIGN_UP = "Week of sign up"
        const val CREATED_AT = "Created at"
        const val APP_STATE = "App State"
        const val SUBSCRIPTION_TYPE = "Subscription type"
        const val TITLE = "Title"
        const val SERIES = "Series"
        const val ORGANIZATION = "Organization"
        const val DURATION = "Duration"
        const val LOCATION = "Location"
        const val METHOD = "Method"
        const val ACTION = "action"
        const val SCREEN_NAME = "screenName"
        const val SECONDS_ELAPSED = "secondsElapsed"
        const val WORKSHOP_ID = "workshopId"
        const val WORKSHOP_TITLE = "workshopTitle"
        const val WORKSHOP_EVENT_ID = "workshopEventId"
        const val WORKSHOP_PREVIEW_TEXT = "workshopPreviewText"
        const val WORKSHOP_EVENT_START_TIME = "workshopEventStartTime"
        const val WORKSHOP_LIMIT = "workshopLimit"
        const val WORKSHOP_DURATION = "workshopDuration"
        const val ORDER_ID = "order_id"
        const val AFFILIATION = "affiliation"
        const val TOTAL = "total"
        const val COUPON = "coupon"
        const val CATEGORY = "category"
        const val CURRENCY = "currency"
        const val PRODUCTS = "products"
        const val PRODUCT_ID = "product_id"
        const val SKU = "sku"
        const val NAME = "name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val APP_VERSION = "app_version"
    }

    /**
     * Fixed property values, loosely grouped by the short comments inside. Entries with no comment
     * above them, such as FREE_INVITATION or the reply labels at the end, stand alone.
     */
    object Values {
        const val ACTION_TAP_TAKE_LATER = "Tap Take Later"
        const val ACTION_TAP_NEXT = "Tap Next"
        const val ACTION_TAP_START = "Tap Start"
        const val ACTION_NEXT = "Next"
        const val ACTION_DISMISS_BANNER = "Dismiss Banner"
        const val ACTION_TAP_BANNER = "Tap Banner"
        const val ACTION_TAP_X = "Tap X"
        const val ACTION_TAP_SKIP_FOR_NOW = "Tap Skip for now"

        /**
         * READ and UNREAD form a pair of opposite states, and SENDER_PUSH and SENDER_LOCAL below
         * form another pair.
         */
        const val READ = "Read"
        const val UNREAD = "Unread"

        const val SENDER_PUSH = "Push"
        const val SENDER_LOCAL = "Local"

        // location
        const val LOCATION_ONBOARDING = "Onboarding"
        const val LOCATION_ONBOARDING_WEB_FLOW = "Onboarding web flow"
        const val LOCATION_MY_WORKSHOPS_TAB = "My Workshops tab"
        const val LOCATION_HOME_TAB = "Home tab"
        const val LOCATION_WORKSHOP_DETAIL_PAGE = "Workshop Detail Page"
        const val LOCATION_WORKSHOP_SECTIONS = "Workshop Sections"
        const val LOCATION_DEEP_LINK = "Deep Link"

        // workshop sections
        const val POSITION_START_ASSESSMENT_SCREEN = "Start Assessment Screen"

        // workshop screens
        const val WORKSHOP_DETAILS = "Workshop Details"

        const val FREE_INVITATION = "Free Invitation"

        // product Type
        const val WORKSHOP_ON_DEMAND = "On Demand"

        // screen names
        const val SCREEN_PREMIUM = "Premium Screen"

        // Activity Feed
        const val ACTIVITY_FEED = "Activity Feed"
        /**
         * Screen-name strings resume here below ACTIVITY_FEED, in the same "... Screen" form as
         * SCREEN_PREMIUM.
         */
        const val SCREEN_ONBOARDING_INTRO = "Onboarding Intro Screen"
        const val SCREEN_WELCOME = "Welcome Screen"
        const val SCREEN_WORKSHOPS = "Workshops Screen"
        const val SCREEN_RECOMMENDATIONS = "Recommendations Screen"
        const val SCREEN_SESSION_INTRO = "Session Intro Screen"
        /**
         * The comma is part of the value, which joins a page name and a section in one string.
         */
        const val COMPLETED_SESSION_NEXT_UP = "Completed Session page, Next Up"

        const val COVID_19_PASS = "Covid-19 Pass"

        /**
         * These values tell a first reply to a partner apart from later replies, plus a first
         * note.
         */
        const val FIRST_REPLY_TO_PARTNER = "First Reply to Partner"
        const val SUBSEQUENT_REPLIES = "Subsequent Replies"
        const val FIRST_NOTE = "First Note"
    }
}
