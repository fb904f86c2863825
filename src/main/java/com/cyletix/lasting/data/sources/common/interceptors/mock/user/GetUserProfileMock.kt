/*
 * Holds a canned user-profile payload as a compile-time string constant, laid out like JSON:API: a
 * top-level data resource plus an included array of related resources. The two user records refer
 * to each other by id and type, so code reading it must resolve relationships through included
 * rather than through nesting.
 */
package com.cyletix.lasting.data.sources.common.interceptors.mock.user

/**
 * A raw string with no trimIndent, so the leading newline and indentation are part of the value;
 * JSON parsers skip that whitespace. The primary record (id 962307, is-primary-user true) names
 * 962308 as secondary-user. The single included record, id 962308, points back through
 * primary-user, and its secondary-user data is null. Attribute keys are hyphenated, so a model
 * mapping them needs matching serialized names. The same field can be null in one record and a
 * string in the other, so parsers must accept both.
 */
const val getUserProfileJson = """
{
    "data": {
        "id": "962307",
        "type": "users",
        "attributes": {
            "email": "primary.user@mail.example",
            "first-name": null,
            "gender": "male",
            "last-name": null,
            "location": null,
            "photo-url": null,
            "image-url": null,
            "image-id": null,
            "premium": true,
            "partner-code": "JVW-7BV",
            "partner-code-used": true,
            "is-primary-user": true,
            "significant-other": null,
            "wedding-date": null,
            "allow-emails-flg": true,
            "receipt-data": null,
            "has-free-subscription": null,
            "organization": null,
            "canceled-at": null,
            "created-at": "2020-03-16T13:47:16.233-04:00",
            "allow-partner-notifications": true,
            "allow-daily-reflection-notifications-at": null,
            "allow-session-comparison-notifications": true,
            "allow-partner-message-notifications": true,
            "stripe-token": "cus_PLACEHOLDER",
            "device-platform": "Android"
        },
        "relationships": {
            "primary-user": {
                "data": null
            },
            "secondary-user": {
                "data": {
                    "id": "962308",
                    "type": "users"
                }
            }
        }
    },
    "included": [
        {
            "id": "962308",
            "type": "users",
            "attributes": {
                "email": "partner.user@mail.example",
                "first-name": "",
                "gender": "male",
                "last-name": "",
                "location": "",
                "photo-url": "",
                "image-url": null,
                "image-id": null,
                "premium": true,
                "partner-code": null,
                "partner-code-used": false,
                "is-primary-user": false,
                "significant-other": "",
                "wedding-date": null,
                "allow-emails-flg": true,
                "receipt-data": null,
                "has-free-subscription": true,
                "organization": "",
                "canceled-at": null,
                "created-at": "2020-03-16T13:50:01.722-04:00",
                "allow-partner-notifications": true,
                "allow-daily-reflection-notifications-at": "2000-01-01T13:00:00.000Z",
                "allow-session-comparison-notifications": true,
                "allow-partner-message-notifications": true,
                "stripe-token": null,
                "device-platform": "Android"
            },
            "relationships": {
                "primary-user": {
                    "data": {
                        "id": "962307",
                        "type": "users"
                    }
                },
                "secondary-user": {
                    "data": null
                }
            }
        }
    ]
}
"""
