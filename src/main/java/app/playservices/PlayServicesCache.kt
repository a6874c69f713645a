/*
 * Records whether Google Play services report success on this device; isAvailable stays false
 * until checkPlayServices has run with a context.
 */
package app.playservices

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

abstract class PlayServicesCache {
  companion object {
    private var available:Boolean=false
    val isAvailable:Boolean get() = available
    fun checkPlayServices(context:Context):Unit {
      available =
          GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

  }
}
