package com.zenbelix.bookingmodule

/**
 * These values must stay distinct so each code marks one action.
 */
private const val NEAREST_API = 100
private const val BOOK_NOW = 200
private const val BOOK_NOW_API = 201
private const val BOOK_LATER = 300
private const val MY_PERMISSIONS_REQUEST_CONTACTS = 222
