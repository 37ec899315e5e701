/*
 * Shows a short toast with the given text in one call.
 */
package com.zenbelix.features

import android.content.Context
import android.widget.Toast

object CToast {
    fun ShowToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
