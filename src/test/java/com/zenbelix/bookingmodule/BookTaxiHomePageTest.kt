/*
 * Robolectric tests that seed a last known GPS fix, a one-driver fleet and one favourite place,
 * start HomeActivity, then drive the search page through a null driver result, a favourite click,
 * an offline broadcast and four dialog dismiss helpers.
 */
package com.zenbelix.bookingmodule

import android.app.*
import android.location.*
import android.view.*
import com.zenbelix.locationSearch.PlacesData
import com.zenbelix.server.TaxiServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class BookTaxiHomePageTest {
    // Built anew for each test, so seeding always precedes activity creation.
    private val activity = run {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", Location(""))
        // Both default locations sit at 0,0, so this driver is 0 m away, inside the 5000 m radius
        // of TaxiServer.nearestDrivers.
        TaxiServer.fleet = listOf(Location(""))
        TaxiServer.favPlaces = listOf(PlacesData("Home", "h", 0.0, 0.0, null, "1"))
        Robolectric.setupActivity(HomeActivity::class.java)
    }
    private val page = BookTaxiHomePage.searchPage

    @Test
    fun nearestDrivers() {
        assertEquals("1", page.carCount.text)
        page.nearest.value = null
        assertNotNull(ShadowToast.getLatestToast())
        ShadowLooper.runMainLooperToNextTask()
        assertEquals(View.GONE, page.progress.visibility)
        assertEquals("1", page.carCount.text)
    }

    @Test
    fun favouritePlace() {
        (page.view as ViewGroup).getChildAt(3).performClick()
        assertEquals("Home", page.pickup.text)
    }

    @Test
    fun offlineAlert() {
        // noConnectivity true is what NetworkStatus.onReceive turns into internet_available false.
        activity.sendBroadcast(android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", true))
        // Delivers the queued broadcast so the alert exists before it is read.
        ShadowLooper.idleMainLooper()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(Shadows.shadowOf(activity).nextStartedService)
        assertFalse(alert.isShowing)
    }

    @Test
    fun dismissHelpers() {
        // One shown dialog per helper, so each helper is checked alone.
        val dialogs = List(4) { Dialog(activity).apply { show() } }
        DismissDialogClickListener(dialogs[0]).onClick(View(activity))
        DismissDialogOnClick.onClick(dialogs[1], 0)
        DismissDialogOnClick2.onClick(dialogs[2], 0)
        DismissDialogOnClick3.onClick(dialogs[3], 0)
        assertTrue(dialogs.none { it.isShowing })
    }
}
