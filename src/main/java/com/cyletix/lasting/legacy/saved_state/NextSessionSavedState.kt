/*
 * Saves the next-session view's session id with the view's own state, and restores it through
 * CREATOR.
 */
package com.cyletix.lasting.legacy.saved_state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * The saved state of the home screen's next-session view: the id of the session it showed.
 */
class NextSessionSavedState : View.BaseSavedState {

    var sessionId: Int = 0

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // Reads in the same order writeToParcel writes: superclass state first, then the id.
        sessionId = source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(sessionId)
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field that Parcelable needs.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NextSessionSavedState> {
            override fun createFromParcel(source: Parcel) = NextSessionSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<NextSessionSavedState>(size)
        }
    }
}
