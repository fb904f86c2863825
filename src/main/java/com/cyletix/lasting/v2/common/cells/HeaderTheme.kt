/*
 * The two header color schemes; LIGHT is also applied when no theme is given.
 */
package com.cyletix.lasting.v2.common.cells

enum class HeaderTheme {
    LIGHT,
    DARK
}
