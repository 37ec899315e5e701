/*
 * Receives each nearest-driver result from the page's LiveData. A non-null result hides the
 * progress bar, resets the count and hands the data on, which restarts polling. Null is treated as
 * a failed call: polling stops, the count clears, an error toast appears and one retry is queued
 * for five seconds later.
 */
package com.zenbelix.bookingmodule

import android.os.Handler
import androidx.lifecycle.Observer
import com.zenbelix.R
import com.zenbelix.bookingmodule.Data.NearestDriverDatas
import com.zenbelix.features.CToast

class NearestDriverObserver(private val page: BookTaxiHomePage) : Observer<NearestDriverDatas> {
    override fun onChanged(datas: NearestDriverDatas?) {
        if (datas != null) {
            page.stopLineProgress()
            // The reset makes handlingNearestRes's addition show only this result's size.
            page.availablecarcount = 0
            page.handlingNearestRes(datas)
        } else {
            page.driverLiveMovement.removeDriverLiveMovementCallback()
            page.driverLiveMovement.removeDriverLiveMovement()
            page.stopLineProgressOnError()
            CToast.ShowToast(
                page.requireActivity(),
                page.getString(R.string.server_con_error)
            )
            // Retry the nearest-driver lookup after a delay while the page is still shown
            Handler().postDelayed({
                if (page.isResumed) page.getLastKnownLatlngForNearestApiCall(NEAREST_API)
            }, 5000)
        }
    }
}
