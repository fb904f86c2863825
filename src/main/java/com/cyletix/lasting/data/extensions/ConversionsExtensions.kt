/*
 * Provides a String extension that returns the given enum default, or null, without reading the
 * string.
 */
package com.cyletix.lasting.data.extensions

inline fun <reified T : Enum<T>> String.asEnumOrDefault(defaultValue: T? = null) = defaultValue
