package com.cyletix.lasting.data_source.common

/**
 * The app's one Gson set-up, also known under this package.
 */
typealias GsonHelper = com.cyletix.lasting.data.sources.common.GsonHelper
