package com.cyletix.lasting.workshops.models

/**
 * The action buttons of the workshop details info card.
 */
enum class WorkshopButtonType {
    CANCEL_RESERVATION,
    REMOVE_RESERVATION,
    SAVE,
    PLAY_ON_DEMAND,
    SHARE,
    ADD_TO_CAL,
    REMOVE_FROM_CAL
}
