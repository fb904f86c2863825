package com.cyletix.lasting.workshops.cells

/**
 * Common type of every cell the workshop adapters show; each layout binds its own subclass.
 */
open class BaseWorkshopCell
