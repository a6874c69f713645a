package location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for a device's Google Play services, which Robolectric's device lacks: GoogleApiAvailability answers that
 * they are there and up to date, as the app checks before its location screens (PlayServicesCache). Maps and the
 * fused location provider are still not there.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesOnDevice {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
