/*
 * Plain holder for a named place with coordinates and two nullable type strings.
 */
package com.zenbelix.locationSearch

class PlacesData(
    val placeName: String, val placeId: String, val lat: Double, val lng: Double, val placeType: String?, val favPlaceType: String?
)
