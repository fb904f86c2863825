package com.cyletix.lasting.extensions

import android.widget.EditText

/** The text typed in (as a property). */
val EditText.value: String get() = getValue()
