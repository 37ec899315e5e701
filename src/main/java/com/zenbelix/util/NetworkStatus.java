/*
 * Relays each received connectivity broadcast as an app-specific broadcast carrying whether the
 * internet is available.
 */
package com.zenbelix.util;

import android.app.Dialog;
import android.content.*;

public class NetworkStatus extends BroadcastReceiver {
    public static final String ACTION = "com.zenbelix.NETWORK";
    /**
     * NC.getString reads this, so it must be assigned first.
     */
    public static Context appContext;
    public static Dialog errorDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing noConnectivity extra counts as connected.
        context.sendBroadcast(new Intent(ACTION).putExtra("internet_available", !intent.getBooleanExtra("noConnectivity", false)));
    }
}
