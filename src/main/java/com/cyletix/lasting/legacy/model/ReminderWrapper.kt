/*
 * A serializable holder that maps integer keys to sets of LocalReminder and keeps insertion order.
 */
package com.cyletix.lasting.legacy.model

import java.io.Serializable

class ReminderWrapper : Serializable {

    var reminderMap: MutableMap<Int, HashSet<LocalReminder>> = LinkedHashMap()

}
