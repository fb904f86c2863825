package com.cyletix.lasting.v2.common.cells

/** A section title in a sticky-header grid: the same cell the sticky_header_cell layout binds. */
typealias StickyHeaderCell = com.cyletix.lasting.legacy.adapters.data.StickyHeaderCell
