package com.cyletix.lasting.v2.presentation

import com.cyletix.lasting.v2.common.data.ViewError

/**
 * What a screen shows for one piece of data: loading (possibly with the last data), the data, or an error.
 */
data class ViewState<T>(
    val status: Status,
    val data: T? = null,
    val error: ViewError? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
