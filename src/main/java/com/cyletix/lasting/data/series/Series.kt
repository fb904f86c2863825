/*
 * A series as a mutable data class, with sessionIds, category and fullDetails set after
 * construction rather than passed in.
 */
package com.cyletix.lasting.data.series

import com.cyletix.lasting.data.common.BaseModel

/**
 * Only id and cvpBullets have no defaults, so every construction must supply both.
 */
data class Series(public override var id: Long,
                  var headerImageURLString: String? = null,
                  var thumbnailImageURL: String? = null,
                  var title: String? = null,
                  var description: String? = null,
                  var sessionCount: Int = 0,
                  var averageSessionLength: String? = null,
                  var buttonColorHex: String? = null,
                  var backgroundColorsHex: String? = null,
                  var lockColorHex: String? = null,
                  var iconUrl: String? = null,
                  var seriesIconColorHex: String? = null,
                  var checkMarkColorHex: String? = null,
                  var position: Int = 0,
                  var seriesCategoryId: Long = 0,
                  var cvpBullets: List<String>,
                  var ctaTextColorHex: String? = null,
                  var ctaShadowColorHex: String? = null) : BaseModel() {
    /**
     * Declared in the body, so this and the next two properties are left out of equals, hashCode,
     * copy and toString.
     */
    var sessionIds: List<Long>? = null
    var category: SeriesCategory? = null
    /**
     * Starts false on every new instance.
     */
    var fullDetails = false

}
