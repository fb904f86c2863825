package com.cyletix.lasting.workshops.cells

/**
 * A row of a workshop's event dates; its layout (`cell_workshop_event`) reads nothing from it yet.
 */
class WorkshopEventCell : BaseWorkshopCell()
