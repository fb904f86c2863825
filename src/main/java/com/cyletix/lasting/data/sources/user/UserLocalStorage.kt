/*
 * Holds the user as a single string-typed stored property.
 */
package com.cyletix.lasting.data.sources.user

interface UserLocalStorage {
    var user: String
}
