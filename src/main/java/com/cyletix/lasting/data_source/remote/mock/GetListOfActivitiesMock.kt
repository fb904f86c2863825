/*
 * Defines two compile-time string constants holding JSON text shaped like a JSON:API list response
 * for activity records. One has no data at all and the other has a populated data array. Nothing
 * here parses or builds anything. Callers get raw text and must run it through their own
 * deserializer, so any change to keys or value types here must still match what that deserializer
 * reads.
 */
package com.cyletix.lasting.data_source.remote.mock

/**
 * An empty JSON object with no data key at all, which is not the same input as a data array
 * holding zero items.
 */
const val getEmptyListOfActivitiesJson = "{}"

/**
 * Raw triple-quoted string, so it starts and ends with a newline and keeps its indentation, which
 * JSON parsers skip as whitespace; it holds no dollar signs, so no template substitution happens.
 * The data array holds ten records, each with a string id, a plural kebab-case type and an
 * attributes object whose own type field names the same kind in PascalCase. Records are ordered
 * neither by id (236 first, 25 last) nor by created-at, and assessment-reminder-activities occurs
 * twice. Only id 187 has a non-null read-at and only id 236 a non-null session-id (390). Four
 * records carry a link and the rest have null. Timestamps are ISO-8601 with milliseconds and a
 * -05:00 offset, and several descriptions mark words with asterisks.
 */
const val getListOfActivitiesJson = """
{
  "data": [
        {
          "id": "236",
          "type": "partner-viewed-comparison-activities",
          "attributes": {
            "session-id": 390,
            "description": "Alex *viewed* the comparison for Conflict: Session 6.",
            "read-at": null,
            "created-at": "2019-12-11T13:44:22.097-05:00",
            "updated-at": "2019-12-11T13:44:22.097-05:00",
            "link": "getlasting://series/3/session/390",
            "type": "PartnerViewedComparisonActivity"
          }
        },
        {
          "id": "187",
          "type": "feedback-activities",
          "attributes": {
            "session-id": null,
            "description": "FeedbackActivity -> How can we make this activity feed more valuable? We would love your feedback",
            "read-at": "2019-12-04T16:50:13.441-05:00",
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": null,
            "type": "FeedbackActivity"
          }
        },
        {
          "id": "77",
          "type": "announcement-activities",
          "attributes": {
            "session-id": null,
            "description": "AnnouncementActivity -> How can we make this activity feed more valuable? We would love your feedback",
            "read-at": null,
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": null,
            "type": "AnnouncementActivity"
          }
        },
        {
          "id": "73",
          "type": "assessment-reminder-activities",
          "attributes": {
            "session-id": null,
            "description": "You're *almost done* with Repair, Session 1. Finish it now.",
            "read-at": null,
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": null,
            "type": "AssessmentReminderActivity"
          }
        },
        {
          "id": "71",
          "type": "comparison-unlocked-activities",
          "attributes": {
            "session-id": null,
            "description": "*Comparision available* for Appreciation, Session 14.",
            "read-at": null,
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": null,
            "type": "ComparisonUnlockedActivity"
          }
        },
        {
          "id": "57",
          "type": "completed-session-celebration-activities",
          "attributes": {
            "session-id": null,
            "description": "*Comparision available* for Appreciation, Session 14.",
            "read-at": null,
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": "getlasting://series/1/session/564",
            "type": "CompletedSessionCelebrationActivity"
          }
        },
        {
          "id": "74",
          "type": "paired-with-partner-activities",
          "attributes": {
            "session-id": null,
            "description": "Congratulations! You just *paired* with partner@mail.example",
            "read-at": null,
            "created-at": "2019-12-03T20:25:00.454-05:00",
            "updated-at": "2019-12-04T16:50:13.443-05:00",
            "link": null,
            "type": "PairedWithPartnerActivity"
          }
        },
        {
          "id": "61",
          "type": "partner-added-series-to-home-activities",
          "attributes": {
            "session-id": null,
            "description": "Jordan *added* the Appreciation Series.",
            "read-at": null,
            "created-at": "2019-12-11T13:44:22.097-05:00",
            "updated-at": "2019-12-11T13:44:22.097-05:00",
            "link": null,
            "type": "PartnerAddedSeriesToHomeActivity"
          }
        },
        {
          "id": "16",
          "type": "partner-completed-session-activities",
          "attributes": {
            "session-id": null,
            "description": "Jordan *completed* Appreciation, Session 1. Start this session!",
            "read-at": null,
            "created-at": "2019-12-11T13:44:22.097-05:00",
            "updated-at": "2019-12-11T13:44:22.097-05:00",
            "link": "getlasting://series/80/session_completed/1648",
            "type": "PartnerCompletedSessionActivity"
          }
        },
        {
          "id": "25",
          "type": "assessment-reminder-activities",
          "attributes": {
            "session-id": null,
            "description": "You're *almost done* with Foundation, Session 2. Finish it now.",
            "read-at": null,
            "created-at": "2020-01-28T20:25:00.454-05:00",
            "updated-at": "2020-01-28T16:50:13.443-05:00",
            "link": "getlasting://series/1/session/565",
            "type": "AssessmentReminderActivity"
          }
        }
    ]
}
"""
