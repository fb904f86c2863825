/*
 * Wraps one Session, which may be null, as adapter cell data.
 */
package com.cyletix.lasting.legacy.adapters.data

import com.cyletix.lasting.legacy.model.Session

class SinglesCell(val singles: Session?)
