/*
 * A series category with plain fields exposed through JvmField, without accessors.
 */
package com.cyletix.lasting.legacy.model

class SeriesCategory {
    @JvmField
    var id: Int = 0
    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var position: Int = 0
}
