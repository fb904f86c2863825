package com.cyletix.lasting.journey.models

/**
 * The head of a series journey: title, subtitle and, when there is one, the version label.
 */
data class SeriesJourneyHeaderCell(val title: String?, val subTitle: String?, val version: String?)
