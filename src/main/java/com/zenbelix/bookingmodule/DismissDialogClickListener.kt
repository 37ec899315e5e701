/*
 * Dismisses the given dialog whenever the view it is attached to is clicked.
 */
package com.zenbelix.bookingmodule

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
