/*
 * Carries a header title, possibly null, as adapter cell data.
 */
package com.cyletix.lasting.legacy.adapters.data

class StickyHeaderCell(val title: String?)
