package com.cyletix.lasting.workshops.listeners

/** Implemented by the Workshops tab so its pages can report loading and ask for the full list. */
interface WorkshopInteractionListener {
    fun onLoadingEvent(show: Boolean)
    fun onViewAllWorkshops()
}
