/*
 * Next-up item model pairing title and description text with series and session ids and a
 * firstInstance flag.
 */
package com.cyletix.lasting.session.cells

import com.cyletix.lasting.session.components.NextUpLayout

data class NextUpCell(val listener: NextUpLayout.OnNextUpListener, val title: String, val description: String, val seriesId: Long,
                      val sessionId: Long, val firstInstance: Boolean)
