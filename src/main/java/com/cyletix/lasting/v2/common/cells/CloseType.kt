package com.cyletix.lasting.v2.common.cells

/**
 * How the header's close button looks: DEFAULT shows a close icon, CARET an arrow.
 */
enum class CloseType {
    DEFAULT,
    CARET
}
