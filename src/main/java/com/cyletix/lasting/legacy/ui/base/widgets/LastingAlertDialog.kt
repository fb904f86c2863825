package com.cyletix.lasting.legacy.ui.base.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert: a title and a message, built and shown by AlertPopup and dismissed by BaseActivity when it pauses.
 */
class LastingAlertDialog(context: Context) : AlertDialog(context)
