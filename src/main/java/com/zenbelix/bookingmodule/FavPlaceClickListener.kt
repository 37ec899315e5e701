/*
 * Handles taps on favourite-place rows. It reads the PlacesData from the view's tag and passes it
 * to the current searchPage as pickup data (type 0). The fav argument is "1" when favPlaceType is
 * "1" and "0" otherwise.
 */
package com.zenbelix.bookingmodule

import android.view.View
import com.zenbelix.locationSearch.PlacesData

object FavPlaceClickListener : View.OnClickListener {


    override fun onClick(view: View) {
        // The tag must hold PlacesData or the cast throws; the rows built in onCreateView set it.
        val data = view.tag as PlacesData
        if (data.favPlaceType == "1") {
            BookTaxiHomePage.searchPage.setPickupDropData(
                0,
                data.lat, data.lng,
                data.placeName, data.placeId, data.placeType ?: "", "1"
            )
        } else {
            BookTaxiHomePage.searchPage
                .setPickupDropData(
                    0,
                    data.lat, data.lng,
                    data.placeName, data.placeId, data.placeType ?: "", "0"
                )
        }

    }

}
