/*
 * Looks up resource strings through a stored app context and builds, shows and returns an alert
 * dialog from labels and listeners.
 */
package com.zenbelix.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface.OnClickListener

object NC {
    /**
     * Fails if NetworkStatus.appContext was never assigned.
     */
    fun getString(id: Int) = NetworkStatus.appContext.getString(id)
}

object Utility {
    /**
     * The neutral button gets no listener, so clicking it only closes the dialog.
     */
    fun alert_view_dialog(
        context: Context, title: String, message: String, positive: String, negative: String,
        cancelable: Boolean, onPositive: OnClickListener?, onNegative: OnClickListener?, neutral: String
    ) = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).setNeutralButton(neutral, null).show()
}
