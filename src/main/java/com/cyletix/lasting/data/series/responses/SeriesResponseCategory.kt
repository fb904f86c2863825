/*
 * Category entry of a series list; id and type come from BaseDataResponse, while title and
 * description default to null and position to 0.
 */
package com.cyletix.lasting.data.series.responses

import com.cyletix.lasting.data.common.responses.BaseDataResponse

data class SeriesResponseCategory(
    val attributes: CategoryAttributes
): BaseDataResponse(){
    data class CategoryAttributes(
        var title: String? = null,
        var description: String? = null,
        var position: Int = 0
    )
}
