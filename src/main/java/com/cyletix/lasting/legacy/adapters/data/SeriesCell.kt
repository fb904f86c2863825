/*
 * Wraps a single Series as one cell of adapter data.
 */
package com.cyletix.lasting.legacy.adapters.data

import com.cyletix.lasting.legacy.model.Series

class SeriesCell(val series: Series)
