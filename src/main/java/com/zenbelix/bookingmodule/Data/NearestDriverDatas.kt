/*
 * Gives a list of platform Location values a shorter type name.
 */
package com.zenbelix.bookingmodule.Data

typealias NearestDriverDatas = List<android.location.Location>
