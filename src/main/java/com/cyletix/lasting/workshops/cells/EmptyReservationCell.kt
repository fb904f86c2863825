package com.cyletix.lasting.workshops.cells

/**
 * Shown in My workshops when nothing is reserved.
 */
class EmptyReservationCell : BaseWorkshopCell()
