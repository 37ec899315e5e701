// Stand-in for the taxi server (not rebuilt); whoever runs it fills its fleet and favourite places.
package com.zenbelix.server

import android.location.Location
import com.zenbelix.locationSearch.PlacesData

object TaxiServer {
    var fleet = listOf<Location>()
    var favPlaces = listOf<PlacesData>()

    fun nearestDrivers(location: Location) = fleet.filter { it.distanceTo(location) <= 5000 }
}
