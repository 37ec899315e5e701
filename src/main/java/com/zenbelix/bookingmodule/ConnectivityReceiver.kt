/*
 * Reacts to connectivity broadcasts whose "internet_available" extra is false; a missing extra
 * counts as online and does nothing. When offline, and the shared NetworkStatus context is an
 * AppCompatActivity that is not finishing, it closes any showing NetworkStatus error dialog and
 * shows an offline alert on the page's activity. Tapping OK starts SOSService through the page,
 * then dismisses the alert.
 */
package com.zenbelix.bookingmodule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenbelix.R
import com.zenbelix.util.NC
import com.zenbelix.util.NetworkStatus
import com.zenbelix.util.Utility

class ConnectivityReceiver(private val page: BookTaxiHomePage) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.getBooleanExtra("internet_available", true)) {
            if (NetworkStatus.appContext != null && NetworkStatus.appContext is AppCompatActivity) {
                // Showing a dialog over an activity that is finishing can fail, so the alert is
                // skipped then.
                if (!(NetworkStatus.appContext as AppCompatActivity).isFinishing) {
                    // Closing the earlier error dialog stops two offline dialogs from stacking.
                    if (NetworkStatus.errorDialog != null && NetworkStatus.errorDialog.isShowing) {
                        NetworkStatus.errorDialog.dismiss()
                    }
                    Utility.alert_view_dialog(
                        page.requireActivity(),
                        "",
                        NC.getString(R.string.you_are_offline),
                        NC.getString(R.string.ok),
                        "",
                        true,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                page.startSOSService(context)
                                di.dismiss()
                            }
                        },
                        null,
                        ""
                    )
                }
            }
        }
    }
}
