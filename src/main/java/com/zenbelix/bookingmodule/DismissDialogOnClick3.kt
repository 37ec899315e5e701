/*
 * Closes the calling dialog on any button, using one shared stateless instance.
 */
package com.zenbelix.bookingmodule

import android.content.DialogInterface

object DismissDialogOnClick3 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
