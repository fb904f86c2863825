package com.cyletix.lasting.state.session.models

/**
 * Matched by name, ignoring case, against the title of the session's type.
 */
enum class SessionType {
    ASSESSMENT,
    ASSESSMENT_1,
    EXERCISE,
    VISION,
    REFLECTION,
    ASSESSMENT_2,
    ASSESSMENT2
}
