package location

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy

/**
 * Stand-in for a device's fused location provider (a Google Play services service), which Robolectric's device lacks:
 * the client answers the location that a test sets through the client's own mock calls (setMockMode(true), then
 * setMockLocation), and no location (no fix) before that. Its other calls fail, as nothing here answers them.
 */
@Implements(LocationServices::class)
class FusedLocationOnDevice {
    companion object {
        private var mockMode = false
        private var location: Location? = null

        private val client = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            when (method.name) {
                "getLastLocation", "getCurrentLocation" -> Tasks.forResult(location)
                "setMockMode" -> Tasks.forResult<Void>(null).also { mockMode = args[0] as Boolean }
                "setMockLocation" -> if (mockMode) Tasks.forResult<Void>(null).also { location = args[0] as Location } else Tasks.forException(SecurityException("not in mock mode"))
                else -> Tasks.forException<Any>(UnsupportedOperationException(method.name))
            }
        } as FusedLocationProviderClient

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client

        @JvmStatic
        @Resetter
        fun reset() {
            mockMode = false
            location = null
        }

        /** The test's own call: the device is at [latitude], [longitude], set through the client's mock calls. */
        fun setDeviceAt(context: Context, latitude: Double, longitude: Double): Task<Void> =
            LocationServices.getFusedLocationProviderClient(context).run {
                setMockMode(true)
                setMockLocation(Location("fused").apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })
            }
    }
}
