package com.cyletix.lasting.legacy.adapters.data

/**
 * The cell bound to header_cell.
 */
class HeaderCell
