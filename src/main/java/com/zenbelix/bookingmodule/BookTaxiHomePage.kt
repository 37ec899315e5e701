/*
 * The home screen fragment shows a progress bar, an available-car count, a pickup label and one
 * row for each favourite place from TaxiServer. On resume it registers two broadcast receivers and
 * asks TaxiServer for the nearest drivers at the last known GPS fix. The result goes into the
 * nearest LiveData, whose observer hides the progress bar and updates the count. Each successful
 * result makes DriverLiveMovement schedule the same lookup ten seconds later, which forms a
 * polling loop. onPause cancels that loop and unregisters the receivers. The companion searchPage
 * lets static click listeners reach the page.
 */
package com.zenbelix.bookingmodule

import android.app.Fragment
import android.app.Service
import android.content.*
import android.location.LocationManager
import android.os.*
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zenbelix.bookingmodule.Data.NearestDriverDatas
import com.zenbelix.server.TaxiServer
import com.zenbelix.util.NetworkStatus

const val NEAREST_API = 100
private const val BOOK_NOW = 200
private const val BOOK_NOW_API = 201
private const val BOOK_LATER = 300
private const val MY_PERMISSIONS_REQUEST_CONTACTS = 222

class BookTaxiHomePage : Fragment() {
    companion object {
        /**
         * Assigned in onCreateView, so reading it before the first view is created throws because
         * it is uninitialized.
         */
        lateinit var searchPage: BookTaxiHomePage
    }

    /**
     * NearestDriverObserver resets this to 0 before handlingNearestRes adds to it, so it shows the
     * size of the latest result rather than a running total.
     */
    var availablecarcount = 0
    val driverLiveMovement = DriverLiveMovement(this)
    /**
     * observeForever is not tied to the fragment lifecycle, so the observer receives every value
     * set here, even while the page is paused.
     */
    val nearest = MutableLiveData<NearestDriverDatas>().apply { observeForever(NearestDriverObserver(this@BookTaxiHomePage)) }
    /**
     * Each receiver is registered for its paired action in onResume and unregistered in onPause,
     * so the two calls must stay balanced.
     */
    private val receivers = mapOf(NetworkStatus() to "android.net.conn.CONNECTIVITY_CHANGE", ConnectivityReceiver(this) to NetworkStatus.ACTION)
    val progress by lazy { ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) }
    val carCount by lazy { TextView(activity) }
    val pickup by lazy { TextView(activity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = LinearLayout(activity).apply {
        searchPage = this@BookTaxiHomePage
        orientation = LinearLayout.VERTICAL
        for (view in listOf(progress, carCount, pickup)) addView(view)
        for (place in TaxiServer.favPlaces) addView(TextView(activity).apply { text = place.placeName; tag = place; setOnClickListener(FavPlaceClickListener) })
    }

    override fun onResume() {
        super.onResume()
        for ((receiver, action) in receivers) activity.registerReceiver(receiver, IntentFilter(action))
        getLastKnownLatlngForNearestApiCall(NEAREST_API)
    }

    override fun onPause() {
        super.onPause()
        for (receiver in receivers.keys) activity.unregisterReceiver(receiver)
        driverLiveMovement.removeDriverLiveMovementCallback()
    }

    fun getLastKnownLatlngForNearestApiCall(requestCode: Int) {
        // With no last known GPS fix this returns before any lookup, so nothing reschedules the
        // poll until the next onResume.
        val location = activity.getSystemService(LocationManager::class.java)!!.getLastKnownLocation("gps") ?: return
        progress.visibility = View.VISIBLE
        // Setting the value on the main thread runs the observer at once, so the progress bar is
        // hidden again inside this call on success.
        nearest.value = TaxiServer.nearestDrivers(location)
    }

    fun handlingNearestRes(datas: NearestDriverDatas) {
        // For example, after the observer's reset a result holding 3 drivers shows "3".
        availablecarcount += datas.size
        carCount.text = "$availablecarcount"
        driverLiveMovement.start()
    }

    fun stopLineProgress() {
        progress.visibility = View.GONE
    }

    fun stopLineProgressOnError() = stopLineProgress()

    /**
     * Only type 0 changes the label, which is set to the place name.
     */
    fun setPickupDropData(type: Int, lat: Double, lng: Double, name: String, id: String, placeType: String, fav: String) {
        if (type == 0) pickup.text = name
    }

    fun requireActivity() = activity!!

    fun startSOSService(context: Context) = context.startService(Intent(context, SOSService::class.java))
}

/**
 * The no-argument Handler binds to the Looper of the creating thread, which is the fragment's
 * thread because it is built as a field initializer.
 */
class DriverLiveMovement(private val page: BookTaxiHomePage) : Handler() {
    private val lookUp = Runnable { page.getLastKnownLatlngForNearestApiCall(NEAREST_API) }

    fun start() {
        // Clearing any pending lookup first keeps at most one lookUp queued when results arrive
        // back to back.
        removeDriverLiveMovementCallback()
        postDelayed(lookUp, 10000)
    }

    fun removeDriverLiveMovementCallback() = removeCallbacks(lookUp)

    /**
     * Used on failure so that a stale count is not left on screen.
     */
    fun removeDriverLiveMovement() {
        page.carCount.text = ""
    }
}

class SOSService : Service() {
    override fun onBind(intent: Intent?) = null
}

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetworkStatus.appContext = this
        fragmentManager.beginTransaction().replace(android.R.id.content, BookTaxiHomePage()).commit()
    }
}
