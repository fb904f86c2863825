/*
 * Groups the app's fixed keys, routes, delays, counts, links and date patterns into nested objects
 * under one class, so callers reach them as AppConstants.IntentExtras.LOCATION_EXTRA and the like
 * without an instance. Nothing here runs logic; other code passes or compares these values, as
 * PlainActivity does with LOCATION_EXTRA. Most members are compile-time const vals, which are
 * inlined at each use. The Index and Http members are plain vars stored in their objects, so they
 * can be reassigned at run time and every reader sees the latest value.
 */
package com.cyletix.lasting.common

/**
 * Keeps unused-symbol warnings off for constants that have no reference.
 */
@Suppress("unused")
class AppConstants {

    /**
     * Keys for Intent extras; sender and receiver must use the same string, so changing a value
     * breaks any extra still put or read under the old one.
     */
    object IntentExtras {
        const val SESSION_ID_EXTRA = "SESSION_ID_EXTRA"
        const val PAGE_ID_EXTRA = "PAGE_ID_EXTRA"
        const val PREMIUM_EXTRA = "PREMIUM_EXTRA"
        const val DEEPLINK_EXTRA = "DEEPLINK_EXTRA"
        const val START_SERIES_EXTRA = "START_SERIES_EXTRA"
        const val WORKSHOP_ID_EXTRA = "WORKSHOP_ID_EXTRA"
        const val WORKSHOP_CATEGORY_ID_EXTRA = "WORKSHOP_CATEGORY_ID_EXTRA"
        const val SUBSCRIPTION_CODE_EXTRA = "SUBSCRIPTION_CODE_EXTRA"
        const val FROM_DEEPLINK_EXTRA = "FROM_DEEPLINK_EXTRA"
        const val AUTO_LOGGED_OUT_EXTRA = "AUTO_LOGGED_OUT_EXTRA"
        const val ACCOUNT_DELETED_EXTRA = "ACCOUNT_DELETED_EXTRA"
        /**
         * PlainActivity reads this extra and slides its screen in only when the value is exactly
         * "Home Tab".
         */
        const val LOCATION_EXTRA = "LOCATION_EXTRA"
        const val FROM_RECOMMENDATIONS_EXTRA = "FROM_RECOMMENDATIONS_EXTRA"
        const val FROM_ONBOARDING_EXTRA = "FROM_ONBOARDING_EXTRA"
        const val RESPONSE_NUMBER_EXTRA = "RESPONSE_NUMBER_EXTRA"
        const val OVERRIDE_SPLASH_ANIMATION_EXTRA = "OVERRIDE_SPLASH_ANIMATION_EXTRA"
        const val EDITING_EXTRA = "EDITING_EXTRA"
        const val KEY_CONCEPT_ID_EXTRA = "KEY_CONCEPT_ID_EXTRA"
        const val SKIP_VALIDATION_EXTRA = "SKIP_VALIDATION_EXTRA"
        const val REQUEST_CODE = "REQUEST_CODE"
        const val BODY_EXTRA = "BODY_EXTRA"
        const val TYPE_EXTRA = "TYPE_EXTRA"
        const val POSITION_EXTRA = "POSITION_EXTRA"
        const val COMPARISON_TYPE_EXTRA = "COMPARISON_TYPE_EXTRA"
        const val SHOW_MESSAGE = "SHOW_MESSAGE"
        const val SERIES_ID_EXTRA = "SESSION_ID_EXTRA"
    }

    /**
     * Parts of deep-link URIs, where hosts match a URI's host and paths match its path; the
     * settings paths carry a settings/ prefix, and SETTINGS_HOST holds the same value as
     * PlainActivity.SETTINGS, which that activity compares with the host.
     */
    object DeepLinks {
        const val SESSION_PATH = "session"
        const val SESSION_COMPLETED_PATH = "session_completed"
        const val SERIES_PATH = "series"
        const val SERIES_HOST = "series"
        const val PREMIUM_PATH = "premium"
        const val WORKSHOPS_PATH = "workshops"
        const val WORKSHOPS_HOST = "workshops"
        const val PURCHASED_WORKSHOPS_PATH = "purchased_workshops"
        const val SETTINGS_HOST = "settings"
        const val SETTINGS_NOTIFICATIONS_PATH = "settings/notifications"
        const val SETTINGS_MY_DATA_PATH = "settings/my_data"
        const val SETTINGS_ACCOUNT_PATH = "settings/account"
        const val APP_PATH = "app"
        const val APP_LINK_PATH = "applink"
        const val SCHEME = "getconnect"
        const val HTTPS_SCHEME = "https"
    }

    object Keys {
        const val NOTIFICATION_TYPE_KEY = "notification_type"
        const val MESSAGE_VARIANT_KEY = "message_variant"
        const val TITLE_KEY = "title"
        const val BODY_KEY = "body"
        const val CRASHLYTICS_KEY_TAG = "tag"
        const val CRASHLYTICS_KEY_PRIORITY = "priority"
        const val CRASHLYTICS_KEY_MESSAGE = "message"
        const val OKHTTP_KEY_TAG = "OkHttp"
        const val DATA_KEY = "data"
        const val DEEPLINK_URL_KEY = "deepLinkUrl"
    }

    /**
     * Long values, ready for APIs that take a Long; the unit comes from the code that uses them.
     */
    object Delays {
        const val SPLASH_DELAY = 1500L
        const val VIEW_UPDATE_DELAY = 50L
    }

    object Values {
        const val SERIES_ROUNDED_VALUE = 10
    }

    object Notifications {
        const val CHANNEL_ID = "lasting_channel_id"
    }

    object Counts {
        const val MIN_PASSWORD_LENGTH = 6
        const val MAX_SUBSCRIPTION_FAILURE_COUNT = 10
        const val LIBRARY_PAGE_COUNT = 2
        const val WORKSHOPS_PAGE_COUNT = 2
        const val ONBOARDING_WEB_PAGE_COUNT = 3
        const val WORKSHOPS_SECTION_COUNT = 5
        const val EXPLORE_PAGE_COUNT = 2
        const val MAIN_PAGE_COUNT = 4
    }

    /**
     * Declared var rather than const, so each read fetches the current field value and any
     * assignment is seen app-wide.
     */
    object Index {
        var REMINDERS_POSITION = 1
        var SERIES_POSITION = 0
        var FOUNDATION_SERIES_POSITION = 1
        var FOUNDATION_FIRST_SESSION_ID = 93
    }

    object Durations {
        const val DEFAULT_INTRO_SESSION_MINUTES = 4
        const val DEFAULT_ANIMATION_DURATION = 400L
    }

    object Http {
        /**
         * 401 is the standard HTTP Unauthorized status.
         */
        var UNAUTHORISED = 401
    }

    object Routes {
        const val SHOW_JOURNEY = "SHOW_JOURNEY"
        const val SHOW_ROUTE_WELCOME = "ROUTE_WELCOME"
        const val SHOW_PREMIUM_BLOCKER = "SHOW_PREMIUM_BLOCKER"
        const val SHOW_PREMIUM_TRIAL = "SHOW_PREMIUM_TRIAL"
        const val SHOW_PREMIUM = "SHOW_PREMIUM"
        const val SHOW_PREMIUM_BOUGHT = "SHOW_PREMIUM_BOUGHT"
        const val SHOW_SERIES_DETAIL = "SHOW_SERIES_DETAIL"
        const val SHOW_KEY_CONCEPT_DETAIL = "SHOW_KEY_CONCEPT_DETAIL"
        const val SHOW_PROFILE_NAMES = "SHOW_PROFILE_NAMES"
    }

    /**
     * Results are told apart by request code, so codes used by one activity must differ; 58 and 59
     * do.
     */
    object RequestCodes {
        const val WORKSHOP_PURCHASE_REQUEST = 58
        const val CALENDAR_PERMISSION_REQUEST_CODE = 59
    }

    object ResultCodes {
        const val SERIES_DETAIL_RESULT = 123
    }

    object PendingSeriesInfo {
        const val PENDING_SERIES_ID = "PENDING_SERIES_ID"
    }

    object SessionActions {
        const val SET_PAGE = "SET_PAGE"
    }

    object Preferences {
        const val LOCAL_REMINDERS = "local_reminders"
        const val PREMIUM_DISCOUNT_DEEPLINK_TIMESTAMP = "PREMIUM_DISCOUNT_DEEPLINK_TIMESTAMP"
    }

    object Urls {
        const val TERMS = "http://www.app.example/terms"
        const val PRIVACY_POLICY = "http://www.app.example/privacy-policy"
        const val ACCESSIBILITY_URL = "https://app.example/accessibilitystatement"
        const val MANAGE_STRIPE_SUBSCRIPTION_URL = "http://buy.app.example/account"
        const val CANCEL_HELP_URL = "https://www.app.example/help#cancel"
    }

    object Emails {
        const val HELP_EMAIL = "help@app.example"
    }

    object OrganisationCodes

    object General {
        const val MONEY_MATTERS = "moneymatters"
        const val NVM = "nvm"
    }

    object DateFormats {
        /**
         * Pattern letters follow Java date formatting, where Z emits a numeric zone offset; the
         * MIX_PANEL variant differs only in the width of that offset pattern.
         */
        const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val MIX_PANEL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        const val COMPLETED_SESSION_DATE_TIME_FORMAT = "dd MMM, yyyy"
        const val REMINDER_TIME_FORMAT = "h:mm a"
        const val WEDDING_DATE_FORMAT = "MMMM d, yyyy"
        const val COACHING_SESSION_DATE_FORMAT = "yyyy-MM-dd"
        const val MESSAGE_DELIMITER_FORMAT = "MMMM dd"
        /**
         * The trailing 'Z' is quoted literal text, not a zone field, so the output is real UTC
         * only when the formatter's time zone is set to UTC.
         */
        const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * EEEE gives the full weekday name and E the short form, both in the formatter's locale.
         */
        const val FULL_DAY_FORMAT = "EEEE"
        const val SHORT_DAY_FORMAT = "E"
    }
}
