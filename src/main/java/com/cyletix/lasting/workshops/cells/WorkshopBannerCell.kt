/*
 * A workshop cell with no data, told apart only by its type.
 */
package com.cyletix.lasting.workshops.cells

class WorkshopBannerCell : BaseWorkshopCell()
