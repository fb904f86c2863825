/*
 * Growth report card model, with showCard defaulting to false when it is not given.
 */
package com.cyletix.lasting.session.cells

import com.cyletix.lasting.session.components.GrowthReportLayout

data class GrowthReportCell(val listener: GrowthReportLayout.OnGrowthReportListener,
                            val showCard: Boolean = false)
