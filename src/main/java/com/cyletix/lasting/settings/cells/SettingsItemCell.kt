/*
 * Holds the data for one settings row: its type, title, optional icon, value and notification
 * label, and an optional SettingsItemLayout.OnSettingsItemListener.
 */
package com.cyletix.lasting.settings.cells

import android.graphics.drawable.Drawable

import com.cyletix.lasting.settings.components.SettingsItemLayout

data class SettingsItemCell(
    val type: SettingsType? = null,
    val title: String,
    val icon: Drawable? = null,
    val value: String? = null,
    val notificationLabel: String? = null,
    val listener: SettingsItemLayout.OnSettingsItemListener? = null
)
